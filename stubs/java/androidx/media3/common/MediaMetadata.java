// Stand-in for media3's MediaMetadata: the title of what plays.
package androidx.media3.common;

public final class MediaMetadata {
  public static final MediaMetadata EMPTY = new MediaMetadata(null);
  public final CharSequence title;

  public MediaMetadata(CharSequence title) { this.title = title; }
}
