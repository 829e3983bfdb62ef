// Stand-in for the WebRTC wrapper's logger holder (named LogHandlerRegistry by its callers): the
// handler WebRTC's log lines go to.
package webrtclog;

import io.github.crow_misia.webrtc.log.LogHandler;

public class LogHandlerRegistry {
  public static LogHandler handler;
}
