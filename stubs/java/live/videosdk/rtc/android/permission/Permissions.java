// Stand-in for the SDK's Permissions: checks which of the asked permissions the app holds and
// tells the handler. It shows no dialog, so rationale and options change nothing.
package live.videosdk.rtc.android.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;

public class Permissions {
  /** How a real request would word its dialogs; none is shown here. */
  public static class Options {}

  public static void check(Context context, String[] permissions, String rationale, Options options,
      PermissionHandler handler) {
    ArrayList<String> denied = new ArrayList<>();
    for (String p : permissions) {
      if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
    }
    if (denied.isEmpty()) handler.onGranted();
    else handler.onDenied(context, denied);
  }
}
