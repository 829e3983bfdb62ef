package box;

import com.googlecode.mp4parser.AbstractContainerBox;

/**
 * An MP4 box of a given four-letter type that may hold child boxes, on the isoparser's container
 * box: it parses its children and writes its header and children back.
 */
public abstract class BaseBox extends AbstractContainerBox {
    public BaseBox(String type) {
        super(type);
    }
}
