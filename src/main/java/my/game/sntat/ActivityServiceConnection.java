/*
 * Connects a bound Android service to whichever activity requested it. The connectionType given at
 * construction picks both the activity subclass the stored activity is cast to and the binder
 * class expected. onServiceConnected stores the binder's service on the activity and starts that
 * screen's work. For room chat (type 0), this means resolving the admin role, wiring DAOs, a group
 * listener, a message thread and token polling, then sending an event and requesting room details.
 * onServiceDisconnected clears the stored reference for the same type.
 */
package my.game.sntat;

import android.content.Context;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Timer;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONException;
import org.json.JSONObject;

import text.TextConcat;
import androidx.media3.exoplayer.upstream.experimental.RoomDetailsListener;

/**
 * One instance serves one bind. If the activity passed in does not match connectionType, the cast
 * in either callback throws ClassCastException.
 */
public final class ActivityServiceConnection implements ServiceConnection {

    /**
     * The handled values are 0, 1, 2, 3, 6, 7, 8, 9 and 10. Any other value, including 4 and 5,
     * falls to the default branch, which treats the activity as RoomAuctionActivity.
     */
    public final int connectionType;

    public final AppCompatActivity activity;

    public ActivityServiceConnection(AppCompatActivity activity, int i) {
        this.connectionType = i;
        this.activity = activity;
    }

    /**
     * Each branch casts the binder to its own class (LocalBinder, ServiceBinder or
     * ChatServiceBinder). Where the service is kept, it is stored on the activity before any use,
     * because later steps read it back through the activity fields.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        int i = this.connectionType;
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                final RoomChattingActivity roomChattingActivity = (RoomChattingActivity) activity;
                roomChattingActivity.roomChattingService = ((LocalBinder) iBinder).service;


                // An intent carrying thisDateGmt opens the room in non-live mode: messages are
                // only refreshed, and the role, listener, thread and token setup is skipped. The
                // event send and room details request after this if/else still run in both modes.
                if (roomChattingActivity.getIntent().hasExtra("thisDateGmt")) {

                    roomChattingActivity.refreshMessages();
                    roomChattingActivity.setLiveMode(false);

                } else {

                    roomChattingActivity.roomChattingService.tokenMicro = ((Utils.getTokenMicro(roomChattingActivity.getApplicationContext())));
                    // Only the cached room whose roomId matches sets the role here. If none
                    // matches, role is left as it was; if several match, the last one wins.
                    for (RoomItem roomItem : Utils.setAllRoom) {
                        if (roomItem.roomId.equals(roomChattingActivity.roomId)) {
                            // isAdmin is compared as the string "true". Any other value clears the
                            // role and hides the admin view.
                            if (roomItem.isAdmin.equals("true")) {
                                Utils.setRoleAdmin("second");
                                roomChattingActivity.role = "second";
                                roomChattingActivity.adminView.setVisibility(View.VISIBLE);

                                // The admin row is inserted only when none exists for the current
                                // user's code in this room, so rebinding adds no duplicate. The same jId goes
                                // to both handlers and to LiveVar, so the subscription is
                                // registered under one id.
                                if (LiveVar.getAdminRoomByUserId(Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "adapter").getUserCodeParrainage(), roomChattingActivity.roomId) == null) {
                                    final long jId = DisposableTaskInfo.nextId();
                                    // The insert is scheduled through SharedHelpers.onIoThread and
                                    // its outcome is observed on the main thread, where the
                                    // handlers run.
                                    LiveVar.addDisposableTaskInfo(SharedHelpers.onIoThread(roomChattingActivity.adminRoomDao.add(new AdminRoom(roomChattingActivity.roomId, Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "adapter").getUserCodeParrainage())))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DisposeTaskAction(jId, 1), new DisposeErrorConsumer(jId, 1)), jId);
                                }
                            } else {
                                Utils.setRoleAdmin("");
                                roomChattingActivity.role = "";
                                roomChattingActivity.adminView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // These checks run in sequence and later ones override earlier ones. A
                    // non-empty principal code found by UiHelper.listContainsReferralCode sets
                    // role to first even if the room loop chose second or empty.
                    if (!Utils.getPrincipalCode(roomChattingActivity.getApplicationContext()).isEmpty() && UiHelper.listContainsReferralCode(Utils.getPrincipalCode(roomChattingActivity.getApplicationContext()))) {

                        Utils.setRoleAdmin("first");
                        roomChattingActivity.role = "first";
                        roomChattingActivity.adminView.setVisibility(View.VISIBLE);

                    }


                    if (Utils.getCurrentUser().getUserCodeParrainage() != null) {

                        // When the current user's code equals the room's ownerCode, the role also
                        // becomes first.
                        if (Utils.getCurrentUser().getUserCodeParrainage().equals(roomChattingActivity.ownerCode)) {

                            Utils.setRoleAdmin("first");
                            roomChattingActivity.role = "first";
                            roomChattingActivity.adminView.setVisibility(View.VISIBLE);

                        }

                        // Restrictions apply to users who are neither the owner, per
                        // SharedHelpers.isOwnReferralCode, nor super admin. They are skipped only
                        // when the principal code is non-empty and listed. An empty principal code
                        // takes the else branch and gets the same restrictions.
                        if (!SharedHelpers.isOwnReferralCode(roomChattingActivity.ownerCode) && Utils.getIsSuperAdmin(roomChattingActivity.getApplicationContext()).equals("false")) {

                            if (!Utils.getPrincipalCode(roomChattingActivity.getApplicationContext()).isEmpty()) {
                                if (!UiHelper.listContainsReferralCode(Utils.getPrincipalCode(roomChattingActivity.getApplicationContext()))) {

                                    // Room messages are disabled only when the flag is exactly
                                    // "false".
                                    if (Utils.getRoomMessage().equals("false")) {
                                        roomChattingActivity.disableRoomMessages();
                                    }

                                    // "closed" and "played" each have their own view. Any other
                                    // state value shows the waiting view.
                                    if (Utils.getGameInRoomState().equals("closed")) {
                                        roomChattingActivity.showGameClosed();
                                    } else if (Utils.getGameInRoomState().equals("played")) {
                                        roomChattingActivity.showGamePlayed();
                                    } else {
                                        roomChattingActivity.showGameWaiting();
                                    }

                                }
                            } else {
                                if (Utils.getRoomMessage().equals("false")) {
                                    roomChattingActivity.disableRoomMessages();
                                }

                                if (Utils.getGameInRoomState().equals("closed")) {
                                    roomChattingActivity.showGameClosed();
                                } else if (Utils.getGameInRoomState().equals("played")) {
                                    roomChattingActivity.showGamePlayed();
                                } else {
                                    roomChattingActivity.showGameWaiting();
                                }
                            }

                        }
                    }


                    // The database and both DAOs are assigned on the service before the group
                    // listener and message thread that receive roomService are created.
                    final RoomChattingService roomService = roomChattingActivity.roomChattingService;
                    final String currentRoomId = roomChattingActivity.roomId;
                    roomService.database = AppDatabase.getInstance(roomService.getApplicationContext());
                    roomService.messageDao = roomService.database.messageDao();
                    roomService.roomDao = roomService.database.roomDao();
                    // This is a static field, so it is shared by every RoomChattingService
                    // instance; the last room connected overwrites it.
                    RoomChattingService.currentRoomId = currentRoomId;
                    // The room id doubles as the listener id, so registering again under the same
                    // room reuses that id.
                    CometChat.addGroupListener(currentRoomId, new RoomGroupListener(roomService, currentRoomId));
                    roomService.messageThread = new Thread(new com.journeyapps.barcodescanner.camera.RoomChatRunnable(9, roomService, currentRoomId));
                    roomService.messageThread.setName("messageRoomThread");
                    // start() executes the task on the created thread
                    roomService.messageThread.start();


                    // Live mode is switched on only after the message thread has been started.
                    roomChattingActivity.setLiveMode(true);

                    // Token polling starts only when the stored room token is non-null, non-empty
                    // and not the literal "empty". Utils.getTokenRoom is called again for each
                    // check.
                    if (Utils.getTokenRoom(roomChattingActivity.getApplicationContext()) != null && !Utils.getTokenRoom(roomChattingActivity.getApplicationContext()).equals("") && !Utils.getTokenRoom(roomChattingActivity.getApplicationContext()).equals("empty")) {
                        final RoomChattingService tokenService = roomChattingActivity.roomChattingService;
                        final String tokenValue = Utils.getTokenRoom(roomChattingActivity.getApplicationContext());
                        tokenService.tokenClient = new RoomTokenClient();
                        // An existing Timer is reused, so a later connect adds another
                        // TokenPollTask to the same timer.
                        if (tokenService.tokenTimer == null) {
                            tokenService.tokenTimer = new Timer();
                        }
                        // The first run is immediate (delay 0 ms), then it repeats every 5000 ms,
                        // which is 12 runs a minute.
                        tokenService.tokenTimer.schedule(new TokenPollTask(tokenService, tokenValue), 0L, 5000L);
                    }

                }


                // Both the live and non-live paths reach this point.
                final RoomChattingService tService = roomChattingActivity.roomChattingService;
                final String tRoomId = roomChattingActivity.roomId;
                try {
                    // eventData is added under "data" only when that key is absent, so a payload
                    // that already carries data is sent unchanged. Any exception from put or
                    // sendEvent is swallowed, and the details request below still runs.
                    if (tService.eventPayload.has("data") == false) {
                        tService.eventPayload.put("data", tService.eventData);
                    }
                    tService.sendEvent("none", tService.eventPayload);
                }catch (Exception ex){}

                // The URL is the chatroom base URL joined with a fixed path segment.
                final String chatroomUrl = TextConcat.join(new StringBuilder(), Utils.baseURLChatroom, "659D0F950B5B3F6E012E9805");
                JSONObject jsonObject = new JSONObject();
                // The body holds only the room id under one fixed key. If put fails, the request
                // is sent with an empty body.
                try {
                    jsonObject.put("RGD52SX4D88FD5R", tRoomId);
                } catch (JSONException e2) {
                }
                // The current time in milliseconds serves as the task id handed to
                // RoomDetailsListener.
                final long idTask1 = System.currentTimeMillis();
                tService.roomRequest = new AuthJsonRequest(tService, chatroomUrl, jsonObject, new RoomDetailsListener(tService, idTask1), new ErrorIgnoringListener(7), jsonObject);
                // The policy is a 10000 ms initial timeout with up to 2 retries. With Volley's
                // default multiplier of 1.0, each retry doubles the timeout, so attempts run at 10
                // s, 20 s and 40 s.
                tService.roomRequest.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        2,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.getRequestQueue().add(tService.roomRequest);

                break;
            case 1:
                AcceuilActivity acceuilActivity = (AcceuilActivity) activity;
                acceuilActivity.acceuilService = ((ServiceBinder) iBinder).service;

                final AcceuilService boundService = acceuilActivity.acceuilService;
                // CometChat setup is skipped only when Utils.chatPrive is exactly "false".
                if (!Utils.chatPrive.equals("false")) {
                    if (!CometChat.isInitialized()) {
                        // The app id is read from the AppId preferences, and that preferences
                        // object is also stored in Utils.sharedPreferencesAppId.
                        boundService.initCometChat((Utils.sharedPreferencesAppId = boundService.getSharedPreferences("AppId", Context.MODE_PRIVATE)).getString("KAJQBHDKJEZBKJCE", null));
                    }
                    // Removing and then adding under the user's code as the listener id keeps a
                    // single message listener across repeated connects.
                    CometChat.removeMessageListener(Utils.getCurrentUserNotif(boundService.getApplicationContext(), "service").getUserCodeParrainage());
                    CometChat.addMessageListener(Utils.getCurrentUserNotif(boundService.getApplicationContext(), "service").getUserCodeParrainage(), new ServiceMessageListener(boundService));
                    boundService.initCometChat((Utils.sharedPreferencesAppId = boundService.getSharedPreferences("AppId", Context.MODE_PRIVATE)).getString("KAJQBHDKJEZBKJCE", null));
                    CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback(boundService));
                }

                ((FileUploadServiceActuality) ServiceFactory.createActualityService(acceuilActivity.acceuilService.getApplicationContext())).getMyStory(Utils.getCurrentUserNotif(acceuilActivity.acceuilService.getApplicationContext(), "service").getUserCodeParrainage()).enqueue(new BroadcastResponseCallback(acceuilActivity.acceuilService, 1));

                // Stories and actuality both load from the start ("0" and 0), using the activity's
                // cursor.
                acceuilActivity.acceuilService.loadStories("0");
                acceuilActivity.acceuilService.loadActuality(0, acceuilActivity.cursor);
                break;
            case 2:
                AcceuilChatRoomActivity am = (AcceuilChatRoomActivity) activity;
                am.chatRoomService = ((ChatServiceBinder) iBinder).service;
                // init runs before the user lookup and room fetch that use this service.
                am.chatRoomService.init();

                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(am.chatRoomService.getApplicationContext())).getUserByIdInPopup(Utils.getCurrentUserNotif(am.chatRoomService.getApplicationContext(), "service").getUserId(), "fdgftfh").enqueue(new ResponseCallback5(am.chatRoomService, 6));


                // Rooms are fetched only when Utils.getiHaveRoom is empty.
                if (Utils.getiHaveRoom().isEmpty()) {
                    am.chatRoomService.fetchRooms();
                }

                break;
            case 3:
                ChattingPrivateActivity cp = (ChattingPrivateActivity) activity;
                // The service is read into a local only; nothing is stored on the activity for
                // this type.
                AcceuilService privateChatService = ((ServiceBinder) iBinder).service;
                break;
            case 6:
                ListActualityActivity listActualityActivity = (ListActualityActivity) activity;
                listActualityActivity.acceuilService = ((ServiceBinder) iBinder).service;
                if (listActualityActivity.getIntent().hasExtra("globalList")) {
                    Bundle b = listActualityActivity.getIntent().getExtras();
                    b.getBoolean("globalList");
                }

                // Each list screen loads its first page from offset 0 with its own cursor.
                listActualityActivity.acceuilService.loadActuality(0, listActualityActivity.cursor);
                break;
            case 7:
                ListChatFriendActivity listChatFriendActivity = (ListChatFriendActivity) activity;
                AcceuilService friendChatService = ((ServiceBinder) iBinder).service;
                break;
            case 8:
                ListMyPublicationActivity listMyPublicationActivity = (ListMyPublicationActivity) activity;
                listMyPublicationActivity.acceuilService = ((ServiceBinder) iBinder).service;

                listMyPublicationActivity.acceuilService.loadMyPublications(0, listMyPublicationActivity.cursor);
                break;
            case 9:
                ListTrendActivity listTrendActivity = (ListTrendActivity) activity;
                listTrendActivity.acceuilService = ((ServiceBinder) iBinder).service;

                listTrendActivity.acceuilService.loadTrends(0, listTrendActivity.cursor);
                break;
            case 10:
                ListVideoActualityActivity listVideoActualityActivity = (ListVideoActualityActivity) activity;
                listVideoActualityActivity.acceuilService = ((ServiceBinder) iBinder).service;

                listVideoActualityActivity.acceuilService.loadVideos(0, listVideoActualityActivity.cursor);
                break;
            default:
                RoomAuctionActivity r = (RoomAuctionActivity) activity;
                // This branch uses the same binder class as room chat, but the service is kept
                // only in locals, not on the activity.
                RoomChattingService rcs = ((LocalBinder) iBinder).service;
                r.getClass();

                final RoomChattingService auctionService = rcs;
                // The auction id from Utils plays the role of the room id for the message
                // runnable.
                final String auctionId = Utils.getAuctionId();
                auctionService.messageThread = new Thread(new com.journeyapps.barcodescanner.camera.RoomChatRunnable(9, auctionService, auctionId));
                auctionService.messageThread.setName("messageRoomThread");
                auctionService.messageThread.start();
        }

    }

    /**
     * Each branch clears the field its connect branch set. Types 3, 7 and default stored nothing,
     * so they only cast.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.connectionType;
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                ((RoomChattingActivity) activity).roomChattingService = null;
                return;
            case 1:
                ((AcceuilActivity) activity).acceuilService = null;
                return;
            case 2:
                ((AcceuilChatRoomActivity) activity).chatRoomService = null;
                return;
            case 3:
                ((ChattingPrivateActivity) activity).getClass();
                return;
            case 6:
                ((ListActualityActivity) activity).acceuilService = null;
                return;
            case 7:
                ((ListChatFriendActivity) activity).getClass();
                return;
            case 8:
                ((ListMyPublicationActivity) activity).acceuilService = null;
                return;
            case 9:
                ((ListTrendActivity) activity).acceuilService = null;
                return;
            case 10:
                ((ListVideoActualityActivity) activity).acceuilService = null;
                return;
            default:
                ((RoomAuctionActivity) activity).getClass();
                return;
        }
    }
}
