/*
 * Wraps a DataSource so that read stops at an absolute position, limit, and size reports limit;
 * position, map, transferTo and close go straight to the wrapped source without the cap.
 */
package mp4.boxes;

import com.googlecode.mp4parser.DataSource;

import util.TaskUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class LimitedDataSource implements DataSource {
  public final long limit;
  public final DataSource source;

  @Override
  public long position() throws IOException {
    return source.position();
  }

  @Override
  public void position(long l) throws IOException {
    source.position(l);
  }

  public LimitedDataSource(long l, DataSource dataSource) {
    limit = l;
    source = dataSource;
  }

  @Override
  public void close() throws IOException {
    source.close();
  }

  @Override
  public ByteBuffer map(long position, long size) throws IOException {
    return source.map(position, size);
  }

  @Override
  public int read(ByteBuffer byteBuffer) throws IOException {
    // At exactly limit the source counts as exhausted and -1 is returned.
    if (source.position() == this.limit) {
      return -1;
    }

    // When the buffer has room for more than is left, reads into a temporary buffer sized to the
    // remainder and copies it in; with limit 100, position 90 and 32 bytes free, that is a 10-byte
    // read.
    if (byteBuffer.remaining() > this.limit - source.position()) {
      ByteBuffer tmp = ByteBuffer.allocate(TaskUtils.toInt(this.limit - source.position()));
      int bytesRead = source.read(tmp);
      byteBuffer.put((ByteBuffer) ((Buffer) tmp).flip());
      return bytesRead;
    } else {
      return source.read(byteBuffer);
    }
  }

  @Override
  public long size() {
    return limit;
  }

  @Override
  public long transferTo(long position, long count, WritableByteChannel target)
      throws IOException {
    return source.transferTo(position, count, target);
  }
}
