/*
 * Supplies ExoPlayer's decoder choices by taking the default selector's list and, for H.264
 * ("video/avc") only, reversing it. As a result, the decoder the default lists last is offered
 * first; other MIME types pass through unchanged.
 */
package my.game.sntat;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DecoderSelector implements MediaCodecSelector {

    public final int mode;

    public DecoderSelector(int mode){
        this.mode=mode;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(
            String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        switch (mode){
            case 0:
        List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(
                mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if ("video/avc".equals(mimeType)) {
            // A new ArrayList is reversed instead of the default list, which leaves that list
            // untouched and works even if it cannot be modified; for example, [A, B, C] becomes
            // [C, B, A].
            ArrayList<MediaCodecInfo> decoderInfosReversed = new ArrayList<>(decoderInfos);
            Collections.reverse(decoderInfosReversed);
            decoderInfos = decoderInfosReversed;
        }

        return decoderInfos;
                default:
        List<MediaCodecInfo> decoderInfos2 = MediaCodecSelector.DEFAULT.getDecoderInfos(
                mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if ("video/avc".equals(mimeType)) {
            ArrayList<MediaCodecInfo> decoderInfosReversed = new ArrayList<>(decoderInfos2);
            Collections.reverse(decoderInfosReversed);
            decoderInfos2 = decoderInfosReversed;
        }

        return decoderInfos2;

        }
    }
}
