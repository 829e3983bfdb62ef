// Stand-in for media3's MediaCodecUtil: the device's decoders for a MIME type, from MediaCodecList.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecList;
import java.util.ArrayList;
import java.util.List;

public final class MediaCodecUtil {
  public static class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) { super("Failed to query underlying media codecs", cause); }
  }

  /** The decoders that take the type (secure and tunneling ones only when asked for). */
  public static List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
      throws DecoderQueryException {
    List<MediaCodecInfo> list = new ArrayList<>();
    try {
      // MediaCodecList is queried again on every call here, where media3 caches the decoder list
      // for each query.
      for (android.media.MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
        if (info.isEncoder()) continue;
        for (String type : info.getSupportedTypes()) {
          if (!type.equalsIgnoreCase(mimeType)) continue;
          android.media.MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
          if (secure && !caps.isFeatureSupported(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) continue;
          if (tunneling && !caps.isFeatureSupported(android.media.MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) continue;
          list.add(new MediaCodecInfo(info.getName(), mimeType, info.isHardwareAccelerated()));
        }
      }
    } catch (RuntimeException e) {
      throw new DecoderQueryException(e);
    }
    return list;
  }
}
