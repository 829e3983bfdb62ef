// Stand-in for media3's Player: a player of one media item, its state and its listeners.
package androidx.media3.common;

public interface Player {
  int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
  int REPEAT_MODE_OFF = 0, REPEAT_MODE_ONE = 1, REPEAT_MODE_ALL = 2;
  int EVENT_PLAYBACK_STATE_CHANGED = 4, EVENT_PLAY_WHEN_READY_CHANGED = 5, EVENT_IS_PLAYING_CHANGED = 7,
      EVENT_REPEAT_MODE_CHANGED = 8, EVENT_MEDIA_ITEM_TRANSITION = 1;

  /** The events of one round of changes. */
  final class Events {
    private final FlagSet flags;

    public Events(FlagSet flags) { this.flags = flags; }

    public boolean contains(int event) { return flags.contains(event); }
  }

  interface Listener {
    default void onEvents(Player player, Events events) {}

    default void onPlaybackStateChanged(int playbackState) {}

    /** Deprecated form, still called: play-when-ready and state together. */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onPlayerError(PlaybackException error) {}
  }

  void addListener(Listener listener);

  void removeListener(Listener listener);

  void setMediaItem(MediaItem mediaItem);

  MediaItem getCurrentMediaItem();

  void prepare();

  void play();

  void pause();

  void stop();

  void release();

  void seekTo(long positionMs);

  long getCurrentPosition();

  int getPlaybackState();

  boolean getPlayWhenReady();

  boolean isPlaying();

  void setRepeatMode(int repeatMode);

  int getRepeatMode();
}
