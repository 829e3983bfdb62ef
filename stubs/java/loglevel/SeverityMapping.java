// Stand-in for the WebRTC wrapper's severity mapping (named SeverityMapping by its callers): a
// WebRTC severity as an android.util.Log priority, or null for LS_NONE (nothing is logged).
package loglevel;

import android.util.Log;
import org.webrtc.Logging;

public class SeverityMapping {
  public static Integer toPriority(Logging.Severity severity) {
    switch (severity) {
      case LS_VERBOSE: return Log.VERBOSE;
      case LS_INFO: return Log.INFO;
      case LS_WARNING: return Log.WARN;
      case LS_ERROR: return Log.ERROR;
      default: return null;
    }
  }
}
