// Stand-in for media3's MediaCodecInfo: a decoder by name and the MIME type it takes.
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
  public final String name, mimeType;
  public final boolean hardwareAccelerated;

  public MediaCodecInfo(String name, String mimeType, boolean hardwareAccelerated) {
    this.name = name;
    this.mimeType = mimeType;
    this.hardwareAccelerated = hardwareAccelerated;
  }
}
