// Stand-in for media3's DefaultRenderersFactory: keeps the renderer settings a player is built with.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public class DefaultRenderersFactory {
  public static final int EXTENSION_RENDERER_MODE_OFF = 0, EXTENSION_RENDERER_MODE_ON = 1, EXTENSION_RENDERER_MODE_PREFER = 2;
  /**
   * Both settings are only stored and nothing here reads them, and the context is ignored; media3
   * builds its renderers from them.
   */
  private int extensionRendererMode = EXTENSION_RENDERER_MODE_OFF;
  private MediaCodecSelector mediaCodecSelector = MediaCodecSelector.DEFAULT;

  public DefaultRenderersFactory(Context context) {}

  public DefaultRenderersFactory setExtensionRendererMode(int mode) {
    extensionRendererMode = mode;
    return this;
  }

  public DefaultRenderersFactory setMediaCodecSelector(MediaCodecSelector selector) {
    mediaCodecSelector = selector;
    return this;
  }
}
