package my.game.sntat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cometchat.chat.core.CometChat;

import java.util.Timer;

import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.VideoSDK;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.DAO.MessageRoomDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;

import org.json.JSONObject;

/**
 * Bound service that holds the open room: its voice meeting, its chat group listeners, the room
 * socket and the token poll. RoomChattingActivity (and RoomAuctionActivity) bind it through
 * ActivityServiceConnection and set its fields when the binding arrives.
 */
public class RoomChattingService extends Service {

    /** Log tag, also read by the dispose actions. */
    public static final String TAG = "RoomChattingService";
    public static String sharedText = TAG;
    /** Room whose listeners this service runs; static, so the last binding wins. */
    public static String currentRoomId;

    public final LocalBinder binder = new LocalBinder(this);
    public final SocketManager socketManager = new SocketManager();
    /** Payload sent on the room socket; ActivityServiceConnection puts eventData under "data". */
    public final JSONObject eventPayload = new JSONObject();
    public JSONObject eventData = new JSONObject();

    public AppDatabase database;
    public MessageRoomDao messageDao;
    public AllRoomsDao roomDao;
    public AdminRoomDao adminRoomDao;
    public Thread messageThread;
    public Thread pingThread;
    public Timer tokenTimer;
    public RoomTokenClient tokenClient;
    public AuthJsonRequest roomRequest;
    public String tokenMicro;
    /** The room's voice meeting while joined; RoomMeetingListener clears it when left. */
    public Meeting meeting;

    @Override
    public void onCreate() {
        super.onCreate();
        this.database = AppDatabase.getInstance(getApplicationContext());
        this.adminRoomDao = this.database.adminRoomDao();
        this.roomDao = this.database.roomDao();
        this.messageDao = this.database.messageDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        if (this.tokenTimer != null) {
            this.tokenTimer.cancel();
            this.tokenTimer = null;
        }
        if (this.pingThread != null) {
            this.pingThread.interrupt();
        }
        leaveMeeting();
        if (this.socketManager.socket != null) {
            this.socketManager.socket.close(1000, null);
        }
        super.onDestroy();
    }

    /** Sends the payload, tagged with the event name, on the room socket when it is open. */
    public void sendEvent(String event, JSONObject payload) throws Exception {
        payload.put("event", event);
        if (this.socketManager.socket != null && this.socketManager.connected) {
            this.socketManager.socket.send(payload.toString());
        }
    }

    /**
     * The room's seats changed: asks for the room attributes again. ApiCallback 24 stores them and
     * broadcasts RESULT_CHANNEL_ATTRIBUTE with the meeting id.
     */
    public void refreshRoomAttributes(String roomId) {
        ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext()))
                .checkChannelAttributes(roomId, roomId).enqueue(new ApiCallback(this, 24));
    }

    /** A member left, was kicked or banned: the room screen drops it from its member lists. */
    public void removeRoomMember(String groupId, String uid) {
        Intent intent = new Intent("REMOVE_ROOM_MEMBER");
        intent.putExtra("idRoom", groupId);
        intent.putExtra("codeParrainage", uid);
        Utils.getLocalBroadcastManager(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Joins the room's voice meeting as participantId ("room" + the user's code, which
     * RoomMeetingListener strips again). The meeting token is the room's micro token; without one,
     * or with an already joined meeting, nothing happens.
     */
    public void joinMeeting(String meetId, String name, String participantId) {
        String token = this.tokenMicro != null ? this.tokenMicro : Utils.getTokenMicro(getApplicationContext());
        if (this.meeting != null || meetId == null || meetId.equals("empty") || token == null || token.isEmpty()) {
            return;
        }
        VideoSDK.config(token);
        this.meeting = VideoSDK.initMeeting(this, meetId, name, true, false, participantId, null, false, null, null);
        this.meeting.addEventListener(new RoomMeetingListener(this));
        this.meeting.join();
    }

    public void leaveMeeting() {
        if (this.meeting != null) {
            this.meeting.leave();
            this.meeting = null;
        }
    }

    /** Mutes or unmutes the user's microphone in the meeting, if joined. */
    public void setMicOn(boolean on) {
        if (this.meeting != null) {
            if (on) {
                this.meeting.unmuteMic();
            } else {
                this.meeting.muteMic();
            }
        }
    }

    /**
     * Leaves the room: its chat listeners and group go, the meeting is left, and USER_EXIT_ROOM is
     * broadcast as LeaveRoomCallback does.
     */
    public void leaveRoom(String roomId) {
        CometChat.removeMessageListener(roomId);
        CometChat.removeGroupListener(roomId);
        CometChat.leaveGroup(roomId, new SilentCallback());
        leaveMeeting();
        if (this.pingThread != null) {
            this.pingThread.interrupt();
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).sendBroadcast(new Intent("USER_EXIT_ROOM"));
    }
}
