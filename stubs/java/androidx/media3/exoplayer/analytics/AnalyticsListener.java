// Stand-in for media3's AnalyticsListener: playback analytics, each with the time it happened.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
  /** When an analytics event happened: real time and playback position, in ms. */
  final class EventTime {
    public final long realtimeMs, currentPlaybackPositionMs;

    public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
      this.realtimeMs = realtimeMs;
      this.currentPlaybackPositionMs = currentPlaybackPositionMs;
    }
  }

  default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {}
}
