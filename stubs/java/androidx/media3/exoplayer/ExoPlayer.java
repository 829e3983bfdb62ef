// Stand-in for media3's ExoPlayer: the in-memory player of SimpleBasePlayer, made by its Builder.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public interface ExoPlayer extends Player {
  final class Builder {
    private boolean built;

    public Builder(Context context) {}

    public Builder(Context context, DefaultRenderersFactory renderersFactory) {}

    /** A new player; a builder makes one only. */
    public ExoPlayer build() {
      if (built) throw new IllegalStateException("build() already called");
      built = true;
      return new Impl();
    }
  }

  /** The player a Builder makes. */
  final class Impl extends SimpleBasePlayer implements ExoPlayer {}
}
