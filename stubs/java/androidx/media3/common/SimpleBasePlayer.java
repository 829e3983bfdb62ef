// Stand-in for media3's SimpleBasePlayer: a player kept in memory. It keeps its item, state,
// play-when-ready, repeat mode and position and tells its listeners of each change; nothing is
// decoded, so a prepared item is ready at once and never ends by itself.
package androidx.media3.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SimpleBasePlayer implements Player {
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();
  private MediaItem item;
  private int state = STATE_IDLE, repeatMode = REPEAT_MODE_OFF;
  private boolean playWhenReady, released;
  private long positionMs;

  @Override
  public void addListener(Listener listener) { if (!released) listeners.add(listener); }

  @Override
  public void removeListener(Listener listener) { listeners.remove(listener); }

  @Override
  public void setMediaItem(MediaItem mediaItem) {
    item = mediaItem;
    positionMs = 0;
    // No onEvents call with EVENT_MEDIA_ITEM_TRANSITION follows here, while media3 reports each
    // transition in onEvents as well.
    for (Listener l : listeners) l.onMediaItemTransition(mediaItem, 3);
    if (state != STATE_IDLE) setState(mediaItem == null ? STATE_ENDED : STATE_READY);
  }

  @Override
  public MediaItem getCurrentMediaItem() { return item; }

  @Override
  public void prepare() { if (!released) setState(item == null ? STATE_ENDED : STATE_READY); }

  @Override
  public void play() { setPlayWhenReady(true); }

  @Override
  public void pause() { setPlayWhenReady(false); }

  /** Back to idle, keeping the item and position; prepare() readies it again. */
  @Override
  public void stop() { setState(STATE_IDLE); }

  @Override
  public void release() {
    stop();
    released = true;
    listeners.clear();
  }

  @Override
  public void seekTo(long positionMs) { this.positionMs = Math.max(0, positionMs); }

  @Override
  public long getCurrentPosition() { return positionMs; }

  @Override
  public int getPlaybackState() { return state; }

  @Override
  public boolean getPlayWhenReady() { return playWhenReady; }

  @Override
  public boolean isPlaying() { return playWhenReady && state == STATE_READY; }

  @Override
  public void setRepeatMode(int repeatMode) {
    if (this.repeatMode == repeatMode) return;
    this.repeatMode = repeatMode;
    for (Listener l : listeners) l.onRepeatModeChanged(repeatMode);
    events(EVENT_REPEAT_MODE_CHANGED);
  }

  @Override
  public int getRepeatMode() { return repeatMode; }

  private void setState(int newState) {
    if (state == newState) return;
    boolean wasPlaying = isPlaying();
    state = newState;
    for (Listener l : listeners) {
      l.onPlaybackStateChanged(newState);
      l.onPlayerStateChanged(playWhenReady, newState);
    }
    playingChanged(wasPlaying, EVENT_PLAYBACK_STATE_CHANGED);
  }

  private void setPlayWhenReady(boolean value) {
    if (playWhenReady == value || released) return;
    boolean wasPlaying = isPlaying();
    playWhenReady = value;
    for (Listener l : listeners) l.onPlayerStateChanged(value, state);
    playingChanged(wasPlaying, EVENT_PLAY_WHEN_READY_CHANGED);
  }

  private void playingChanged(boolean wasPlaying, int event) {
    if (wasPlaying == isPlaying()) {
      events(event);
      return;
    }
    for (Listener l : listeners) l.onIsPlayingChanged(isPlaying());
    events(event, EVENT_IS_PLAYING_CHANGED);
  }

  private void events(int... flags) {
    FlagSet set = new FlagSet(flags);
    for (Listener l : listeners) l.onEvents(this, new Events(set));
  }
}
