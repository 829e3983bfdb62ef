// Stand-in for media3's MediaItem: what a player plays, by address.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
  public final String mediaId;
  public final Uri uri;

  private MediaItem(Uri uri) {
    this.uri = uri;
    // The id is the address here, where media3's fromUri leaves the default id.
    this.mediaId = uri == null ? "" : uri.toString();
  }

  public static MediaItem fromUri(String uri) { return new MediaItem(uri == null ? null : Uri.parse(uri)); }

  public static MediaItem fromUri(Uri uri) { return new MediaItem(uri); }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaItem && java.util.Objects.equals(uri, ((MediaItem) o).uri);
  }

  @Override
  public int hashCode() { return java.util.Objects.hashCode(uri); }
}
