// Stand-in for the SDK's permission result (named PermissionResult by its callers): whether the
// permissions a room step asked for are held.
package messages;

public class PermissionResult {
  public final boolean granted;

  public PermissionResult(boolean granted) { this.granted = granted; }
}
