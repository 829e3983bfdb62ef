// Stand-in for media3's BinarySearchSeeker: how a seek time maps to the value it searches on.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
  public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
  }
}
