// Stand-in for media3's Tracks: the tracks of what plays (none are decoded here).
package androidx.media3.common;

public final class Tracks {
  public static final Tracks EMPTY = new Tracks();

  public boolean isEmpty() { return true; }
}
