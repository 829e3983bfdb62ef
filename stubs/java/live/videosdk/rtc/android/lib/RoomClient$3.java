// Stand-in for the SDK's signalling listener of a RoomClient (named by its binary name): the
// server's requests and notifications. The in-memory room sends none, so it accepts what comes.
package live.videosdk.rtc.android.lib;

import messages.PermissionResult;
import messages.ServerRequest;
import org.protoojs.droid.Peer$ServerRequestHandler;

class RoomClient$3 {
  final RoomClient roomClient;

  RoomClient$3(RoomClient roomClient) { this.roomClient = roomClient; }

  public static void handleServerRequest(RoomClient$3 listener, ServerRequest request, Peer$ServerRequestHandler handler) {
    handler.accept("{}");
  }

  public static void handlePermissionResult(RoomClient$3 listener, PermissionResult result) {}

  // Connection steps (open, fail, disconnect, close); nothing to do in memory.
  public static void runObjectTaskCase0(RoomClient$3 listener) {}

  public static void runObjectTaskCase1(RoomClient$3 listener) {}

  public static void runObjectTaskCase2(RoomClient$3 listener) {}

  public static void runObjectTaskCase3(RoomClient$3 listener) {}
}
