package mp4.boxes;

import com.googlecode.mp4parser.BasicContainer;

/**
 * A plain list of boxes, the parent a ByteBufferBox is written under.
 */
public class BoxContainer extends BasicContainer {
}
