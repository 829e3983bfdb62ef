// Stand-in for the WebRTC wrapper's LogHandler: receives WebRTC's log lines.
package io.github.crow_misia.webrtc.log;

public interface LogHandler {
  void log(int priority, String tag, Throwable throwable, String message, Object... args);
}
