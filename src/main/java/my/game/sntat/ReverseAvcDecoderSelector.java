/*
 * Supplies ExoPlayer with decoder lists and passes the default order through unchanged, except for
 * H.264 ("video/avc"). That list is reversed, so the decoder ranked last by default is tried
 * first.
 */
package my.game.sntat;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReverseAvcDecoderSelector implements MediaCodecSelector {

    public ReverseAvcDecoderSelector() {
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType,
                requiresSecureDecoder, requiresTunnelingDecoder);
        if ("video/avc".equals(mimeType)) {
            // Copying before reversing leaves the default selector's list untouched, and allows
            // reversal even when that list is read-only.
            decoderInfos = new ArrayList<>(decoderInfos);
            Collections.reverse(decoderInfos);
        }
        return decoderInfos;
    }
}
