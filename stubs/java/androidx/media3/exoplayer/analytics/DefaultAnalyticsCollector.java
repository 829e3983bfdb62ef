// Stand-in for media3's DefaultAnalyticsCollector: hands player events to analytics listeners, in
// the form its callers name.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
  /** The output surface changed size. */
  public static void T(AnalyticsListener.EventTime eventTime, int width, int height, AnalyticsListener listener) {
    listener.onSurfaceSizeChanged(eventTime, width, height);
  }
}
