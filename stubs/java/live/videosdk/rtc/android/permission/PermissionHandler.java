// Stand-in for the SDK's PermissionHandler: told whether the asked permissions are held.
package live.videosdk.rtc.android.permission;

import android.content.Context;
import java.util.ArrayList;

public abstract class PermissionHandler {
  public abstract void onGranted();

  /** The permissions not held; the default does nothing more. */
  public void onDenied(Context context, ArrayList<String> deniedPermissions) {}
}
