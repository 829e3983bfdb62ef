// Stand-in for the SDK's Singleton: the meeting's shared state (store, client, listeners, main
// thread handler).
package live.videosdk.rtc.android;

import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import live.videosdk.rtc.android.character.CharacterEventHandler;
import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.lv.RoomStore;

public class Singleton {
  public static RoomStore roomStore;
  public static RoomClient roomClient;
  public static boolean isUserInMeeting;
  private static final List<RoomEventListener> listeners = new CopyOnWriteArrayList<>();
  private static final List<CharacterEventHandler> characterEventHandlers = new CopyOnWriteArrayList<>();
  private static Handler mainHandler;

  public static synchronized Handler getMainHandler() {
    if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    return mainHandler;
  }

  /** Every listener hears SDK-wide errors; the current room client also reports its room events to it. */
  public static void addRoomEventListener(RoomEventListener listener) {
    listeners.add(listener);
    if (roomClient != null) roomClient.addRoomEventListener(listener);
  }

  public static List<RoomEventListener> getListeners() { return listeners; }

  public static void addCharacterEventHandler(CharacterEventHandler handler) { characterEventHandlers.add(handler); }

  public static List<CharacterEventHandler> getCharacterEventHandlers() { return characterEventHandlers; }
}
