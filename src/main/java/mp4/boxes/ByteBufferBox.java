/*
 * Box whose content is already held in a ByteBuffer: getBox writes it to a channel, parse throws,
 * and parent, size and type are fixed at construction.
 */
package mp4.boxes;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class ByteBufferBox implements Box {
  public final ByteBuffer buffer;
  public final long size;
  public final BoxContainer parent;

  public ByteBufferBox(BoxContainer boxContainer, long size, ByteBuffer buffer) {
    this.parent = boxContainer;
    this.size = size;
    this.buffer = buffer;
  }

  @Override
  public void parse(
      DataSource readableByteChannel,
      ByteBuffer header,
      long contentSize,
      BoxParser boxParser) {
    throw new RuntimeException("NotImplemented");

  }

  @Override
  public Container getParent() {
    return parent;
  }

  @Override
  public long getOffset() {
    return 0;
  }

  @Override
  public void setParent(Container container) {
    // Compares by reference: only the container given at construction is accepted, and any other
    // container throws AssertionError.
    if (container != parent) {
      throw new AssertionError("you cannot diswown this special box");
    }
  }

  @Override
  public long getSize() {
    // Returns the constructor's size, not one measured from the buffer.
    return size;
  }

  @Override
  public String getType() {
    return "----";
  }

  @Override
  public void getBox(WritableByteChannel writableByteChannel)
          throws IOException {
    ((Buffer)buffer).rewind();
    writableByteChannel.write(this.buffer);
  }
}
