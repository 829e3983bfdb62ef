/*
 * Handles clicks on the room chat screen with one listener class whose constructor-fixed actionId
 * picks the behaviour in a switch. Each branch works through the shared fields and methods of the
 * RoomChattingActivity it was built with: dismissing its dialogs, joining seats, building the
 * music dialog, sending a CometChat text message, opening the room and micro popups, leaving for
 * the friends list, and starting game or auction requests. Many branches first read the current
 * user from Utils and, when required fields are null, call Utils.getCurrentUserNotif with a tag
 * naming the action instead of acting. Popup and dialog branches pass their child views on to
 * further listener classes, each keyed by its own small integer id.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import my.game.sntat.Model.FileUploadServiceAuction;
import my.game.sntat.Model.FileUploadServiceMusic;

import org.json.JSONObject;

import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RoomClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 have their own case, and any other
     * value falls to the default branch, which joins seat "4".
     */
    public final int actionId;
    /**
     * The room screen whose dialogs, views and state every branch reads or changes. The listener
     * keeps no state of its own beyond these two final fields.
     */
    public final RoomChattingActivity activity;

    /**
     * One instance is made per clickable control and paired with a fixed action. Both fields are
     * final, so a control's action never changes after creation.
     */
    public RoomClickListener(RoomChattingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * The view argument is read only by case 20, for its screen position. Every other case acts on
     * the activity alone.
     */
    @Override
    public final void onClick(View view) {
        RoomChattingActivity roomChattingActivity = activity;
        switch (actionId) {
            // Cases 0 to 3 each close one of four dialogs held by the activity. The matching
            // dialog field must already be set, or dismiss() throws a NullPointerException.
            case 0:
                roomChattingActivity.firstDialog.dismiss();
                break;
            case 1:
                roomChattingActivity.secondDialog.dismiss();
                break;
            case 2:
                roomChattingActivity.thirdDialog.dismiss();
                break;
            case 3:
                roomChattingActivity.fourthDialog.dismiss();
                break;
            case 4:
                // Seat join: actionId 4 maps to seat "9". When the CommonHelpers.isNetworkConnected check fails, only the
                // verifConnexion toast is shown and no profile check runs.
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserImage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserDateLogin() != null) {
                        roomChattingActivity.joinMicro("9");
                    } else {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro9");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            // Same seat-join pattern as case 4 with the test inverted: if any of the six profile
            // fields is null, the "joinDeclineMicro10" tag is sent, otherwise seat "10" is
            // requested. Cases 6 and 7 repeat this for seats "11" and "12".
            case 5:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro10");
                    } else {
                        roomChattingActivity.joinMicro("10");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 6:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro11");
                    } else {
                        roomChattingActivity.joinMicro("11");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 7:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro12");
                    } else {
                        roomChattingActivity.joinMicro("12");
                    }
                } else {

                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            // The music dialog opens only for the room owner (the current user's referral code
            // equals ownerCode), for any room whose roomType is "second", or when the principal
            // code contains the user's referral code. Otherwise a long toast is shown. The user
            // here comes from getCurrentUserNotif with the "service" tag, and its referral code
            // must be non-null or equals() throws.
            case 8:
                if (Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "service").getUserCodeParrainage().equals(roomChattingActivity.ownerCode)
                        || roomChattingActivity.roomType.equals("second")
                        || Utils.getPrincipalCode(roomChattingActivity.getApplicationContext()).contains(Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "service").getUserCodeParrainage())) {

                    LayoutInflater inflater = LayoutInflater.from(roomChattingActivity);
                    View childView = inflater.inflate(R.layout.activity_list_music, null, false);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(roomChattingActivity);
                    alertDialog.setView(childView);
                    // A cancelable dialog lets Back or a tap outside close the music list without
                    // any of its controls.
                    alertDialog.setCancelable(true);
                    // The two WRAP_CONTENT values are passed to SharedHelpers.sizeAndFindChild together with the view and
                    // the id. The result is cast to ListView.
                    ListView listViewMusic = (ListView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, childView, R.id.listViewMusic);
                    ImageView uploadSong = childView.findViewById(R.id.uploadSong);
                    ImageView playMusic = childView.findViewById(R.id.playMusicList);
                    ImageView stopMusic = childView.findViewById(R.id.stopMusicList);
                    Button pauseMusic = childView.findViewById(R.id.pauseMusicList);

                    // The new dialog is stored on the activity as musicDialog so other code can
                    // reach it. Its window is made transparent before show() is called.
                    roomChattingActivity.musicDialog = alertDialog.create();
                    SharedHelpers.setWindowColor(roomChattingActivity.musicDialog.getWindow(), Color.TRANSPARENT);
                    if (roomChattingActivity.musicDialog != null  && roomChattingActivity.musicDialog.isShowing()) {
                        roomChattingActivity.musicDialog.dismiss();
                    }

                    roomChattingActivity.musicDialog.show();

                    // The adapter is built over the activity's musicItems before that list is
                    // cleared and notified, so the list view starts empty. The same list and
                    // adapter are later handed to ApiResponseCallback6 together with the four
                    // control views.
                    MusicListAdapter musicListAdapter = new MusicListAdapter(roomChattingActivity.getApplicationContext(), roomChattingActivity.musicDialog, roomChattingActivity, roomChattingActivity.musicItems, roomChattingActivity.roomId);
                    roomChattingActivity.musicItems.clear();
                    musicListAdapter.notifyDataSetChanged();
                    listViewMusic.setAdapter(musicListAdapter);
                    // Upload, play and stop share MusicControlClickListener with ids 1, 2 and 3.
                    // Pause is a Button that receives touch events through counter.TouchListener
                    // with id 3 instead of a click listener.
                    uploadSong.setOnClickListener(new MusicControlClickListener(roomChattingActivity, uploadSong, 1));
                    playMusic.setOnClickListener(new MusicControlClickListener(roomChattingActivity, playMusic, 2));
                    stopMusic.setOnClickListener(new MusicControlClickListener(roomChattingActivity, stopMusic, 3));
                    // The request that follows asks the music service for a listing keyed by the
                    // "adapter"-tagged user's referral code and roomId. Its reply goes to
                    // ApiResponseCallback6, which is passed the activity, the shared musicItems
                    // list, every control and the adapter.
                    pauseMusic.setOnTouchListener(new counter.TouchListener(roomChattingActivity, 3));
                    ((FileUploadServiceMusic) ServiceFactory.createMusicService(roomChattingActivity.getApplicationContext())).getListMusic(Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "adapter").getUserCodeParrainage(), roomChattingActivity.roomId).enqueue(new ApiResponseCallback6(roomChattingActivity, roomChattingActivity.musicItems, playMusic, stopMusic, pauseMusic, uploadSong, musicListAdapter));

                } else {
                    // On this refused path nothing is inflated, and musicDialog keeps whatever
                    // value it had.
                    SharedHelpers.toast(roomChattingActivity, "خاصية غير متاحة", Toast.LENGTH_LONG);
                }
                break;
            // Delegates entirely to the activity's refreshRoom method.
            case 9:
                roomChattingActivity.refreshRoom();
                break;
            // Sending a message needs only the referral code, image and name. Unlike the seat
            // joins, the id, token and login date are not checked here.
            case 10:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null) {
                    //User not connected
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "sendMessageClickListener");
                } else {
                    // Whitespace-only input counts as empty: the reply bar is closed, the box is
                    // cleared and given its hint, and nothing is sent.
                    if (TextUtils.isEmpty(roomChattingActivity.roomMessageInput.getText().toString().trim())) {
                        roomChattingActivity.replyLayout.setVisibility(View.GONE);
                        roomChattingActivity.roomMessageInput.setText("");
                        roomChattingActivity.roomMessageInput.setHint("أكتب شئ ...");
                    } else {
                        // Splitting on CRLF, CR or LF counts the lines, and Java's split drops
                        // trailing empty strings. For example, "a\nb" gives 2 and "a\n\n\n" gives
                        // 1. More than 10 lines is refused with a toast, and the text stays in the
                        // box.
                        String[] lines = roomChattingActivity.roomMessageInput.getText().toString().split("\r\n|\r|\n");
                        if (lines.length > 10) {
                            SharedHelpers.toast(roomChattingActivity, "تجاوزت الحد الأقصى للرسالة", Toast.LENGTH_LONG);
                        } else {
                            //If message is not empty
                            roomChattingActivity.sendButton.setEnabled(false);
                            // With the send button disabled just above, Android ignores further
                            // taps on it. Its image switches to the send_loading drawable, and a
                            // CountdownTickHandler is started with 5000 ms and id 4.
                            Glide.with(roomChattingActivity.getApplicationContext()).load(R.drawable.send_loading).into(roomChattingActivity.sendButton);
                            new CountdownTickHandler(roomChattingActivity, 5000L, 4).start();
                            // The timezone is set to GMT before fromDate is formatted, so the
                            // timestamp in the metadata is in GMT whatever the device zone is.
                            roomChattingActivity.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            // The full input is read again and sent as is, untrimmed. It matches
                            // the text that was split above, since nothing changed it in between.
                            String textTo = roomChattingActivity.roomMessageInput.getText().toString();
                            // The message is addressed to the group whose id is roomId, with the
                            // receiver type "group".
                            TextMessage textMessage = new TextMessage(roomChattingActivity.roomId, textTo, "group");
                            JSONObject setDate = new JSONObject();
                            try {
                                // Any exception while building the metadata is swallowed. The
                                // object is still attached with whatever keys were added before
                                // the failure.
                                setDate.put("msgType", "texto");
                                setDate.put("fromDate", roomChattingActivity.dateFormat.format(new Date()));
                                // The border value comes from the "cadre" preference and defaults
                                // to the string "false" when it is absent.
                                setDate.put("border", Utils.sharedPreferencesTelNew.getString("cadre", "false"));
                                // Reply fields are added only while the reply bar is visible. This
                                // check must stay before the bar is hidden after sending, or
                                // replies would never be attached.
                                if (roomChattingActivity.replyLayout.getVisibility() == View.VISIBLE) {
                                    setDate.put("userToReply", roomChattingActivity.replyUserText.getText().toString());
                                    setDate.put("bodyToReply", roomChattingActivity.replyBodyText.getText().toString());
                                }
                                setDate.put("fromTop", roomChattingActivity.fromTop);
                            } catch (Exception ignored) {
                            }
                            textMessage.setMetadata(setDate);
                            // RoomMessageCallback2 receives the activity to handle the send
                            // result. The reply bar and input are cleared right after the call,
                            // without waiting for that result.
                            CometChat.sendMessage(textMessage, new RoomMessageCallback2(roomChattingActivity));
                            roomChattingActivity.replyLayout.setVisibility(View.GONE);
                            roomChattingActivity.roomMessageInput.setText("");
                        }
                    }
                }

                break;
            // refreshMenuState runs first. Then one of two labels is chosen for the chat option:
            // one when Utils.getRoomMessage() equals "false", the other for any other value.
            case 11:
                // Open menu action
                roomChattingActivity.refreshMenuState();
                String pChat = (Utils.getRoomMessage().equals("false")) ? "فتح الدردشة" : "غلق الدردشة";
                LayoutInflater layoutInflater = (LayoutInflater) roomChattingActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_room_option, roomChattingActivity.optionsParent);
                TextView pChatOpt = popupView.findViewById(R.id.openCloseChat);
                pChatOpt.setText(pChat);
                LinearLayout clearChat = popupView.findViewById(R.id.layou1);
                LinearLayout blockUserChat = popupView.findViewById(R.id.layout2);
                LinearLayout shareRoomExternal = popupView.findViewById(R.id.layout3);
                LinearLayout shareRoomChat = popupView.findViewById(R.id.layout4);
                LinearLayout openOrClosePrivateChat = popupView.findViewById(R.id.layout5);
                LinearLayout blackList = popupView.findViewById(R.id.layout6);
                LinearLayout quitRoom = popupView.findViewById(R.id.layout7);
                LinearLayout updateRoom = popupView.findViewById(R.id.layout8);
                LinearLayout deleteRoom = popupView.findViewById(R.id.layout9);
                LinearLayout resetPointRoom = popupView.findViewById(R.id.layout10);
                LinearLayout backForMenu = popupView.findViewById(R.id.backForMenu);

                // Trimming applies only when UiHelper.listContainsReferralCode is false for the
                // principal code and roomType is "second". A super admin ("true") then loses
                // block, quit, update and reset. Anyone else keeps only the two share entries and
                // gets a different background on backForMenu.
                if (!UiHelper.listContainsReferralCode(Utils.getPrincipalCode(roomChattingActivity.getApplicationContext())) && roomChattingActivity.roomType.equals("second")) {
                    if (Utils.getIsSuperAdmin(roomChattingActivity.getApplicationContext()).equals("true")) {
                        blockUserChat.setVisibility(View.GONE);
                        quitRoom.setVisibility(View.GONE);
                        updateRoom.setVisibility(View.GONE);
                        resetPointRoom.setVisibility(View.GONE);
                    } else {
                        backForMenu.setBackgroundResource(2131231880);
                        clearChat.setVisibility(View.GONE);
                        openOrClosePrivateChat.setVisibility(View.GONE);
                        blockUserChat.setVisibility(View.GONE);
                        blackList.setVisibility(View.GONE);
                        quitRoom.setVisibility(View.GONE);
                        updateRoom.setVisibility(View.GONE);
                        deleteRoom.setVisibility(View.GONE);
                        resetPointRoom.setVisibility(View.GONE);
                    }
                }
                // This runs after the trimming above, so when SharedHelpers.isOwnReferralCode returns true, update is shown
                // and reset is hidden regardless of the earlier rules.
                if (SharedHelpers.isOwnReferralCode(roomChattingActivity.ownerCode)) {
                    updateRoom.setVisibility(View.VISIBLE);
                    resetPointRoom.setVisibility(View.GONE);
                }
                // Creating object of a popup window
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);

                // Popup window coordinates
                popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 50, 50);
                // The menu entries map to RoomMenuClickListener ids 3 to 11, in the order clear,
                // block, black list, share outside, share in chat, private chat, quit, update and
                // delete. Each listener is also given the popup window.
                clearChat.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 3));
                blockUserChat.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 4));
                blackList.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 5));
                shareRoomExternal.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 6));
                shareRoomChat.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 7));
                openOrClosePrivateChat.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 8));
                quitRoom.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 9));
                updateRoom.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 10));
                deleteRoom.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow, 11));
                break;
            // Gifts require six profile fields, including the point balance. The account must then
            // also be verified, which means the "hasInfo" preference equals "true". A missing
            // value defaults to the empty string and fails.
            case 12:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserMontantPoint() == null || Utils.getCurrentUser().getUserNom() == null) {
                    //User not connected
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "sendGiftClickListener");

                } else {
                    if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                        roomChattingActivity.openGiftDialog();
                    } else {
                        ToastHelper.makeText(roomChattingActivity.getApplicationContext(), "الرجاء توثيق الحساب", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Before leaving, a "stopMusic" command with "false" is sent through sendCommand and
            // the local player is stopped.
            case 13:
                roomChattingActivity.sendCommand("stopMusic", "false");
                roomChattingActivity.stopMusicPlayer();
                // The friends-list screen receives the GMT date, both mute states and five room
                // extras copied from the Intent that started this activity. getExtras() must be
                // non-null here, or this branch throws.
                Intent intent = new Intent();
                intent.setClass(roomChattingActivity.getApplicationContext(), ListChatFriendActivity.class);
                intent.putExtra("thisDateGmt", roomChattingActivity.thisDateGmt);
                intent.putExtra("isMuted", roomChattingActivity.isMuted);
                intent.putExtra("isMeMuted", roomChattingActivity.isMeMuted);
                intent.putExtra("roomName", roomChattingActivity.getIntent().getExtras().getString("roomName"));
                intent.putExtra("roomNameName", roomChattingActivity.getIntent().getExtras().getString("roomNameName"));
                intent.putExtra("roomUserId", roomChattingActivity.getIntent().getExtras().getString("roomUserId"));
                intent.putExtra("roomImage", roomChattingActivity.getIntent().getExtras().getString("roomImage"));
                intent.putExtra("roomBackground", roomChattingActivity.getIntent().getExtras().getString("roomBackground"));
                roomChattingActivity.startActivity(intent);
                // finish() closes the room screen right after the next one starts, so Back does
                // not return to it.
                roomChattingActivity.finish();
                break;
            // Cancels a pending reply: the bar is hidden and both texts are cleared, so the next
            // send in case 10 adds no reply fields.
            case 14:
                roomChattingActivity.replyLayout.setVisibility(View.GONE);
                roomChattingActivity.replyUserText.setText("");
                roomChattingActivity.replyBodyText.setText("");
                break;
            // The favorites actions in cases 15 and 16 check only the referral code. When it is
            // null, the tag names which popup was asked for.
            case 15:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "openPopupfav");
                } else {
                    roomChattingActivity.showFavoritesPopup();
                }
                break;
            case 16:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "openPopupDeletefav");
                } else {
                    roomChattingActivity.showDeleteFavoritesPopup();
                }
                break;
            // Nothing happens when roomIdView already shows the current roomId. Otherwise goButton
            // is disabled, and a non-cancelable dialog forces a choice between its two entries.
            // These go to RoomChattingClickListener id 5 (dontGoToRoom) and id 6 (goToRoom).
            case 17:
                if (!roomChattingActivity.roomId.equals(roomChattingActivity.roomIdView.getText().toString())) {
                    roomChattingActivity.goButton.setEnabled(false);
                    LayoutInflater inflater = LayoutInflater.from(roomChattingActivity);
                    View childView = inflater.inflate(R.layout.popup_go_from_pub, null);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(roomChattingActivity);
                    alertDialog.setView(childView);
                    alertDialog.setCancelable(false);
                    TextView go = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, childView, R.id.goToRoom);
                    TextView dontGo = childView.findViewById(R.id.dontGoToRoom);

                    // The dialog is kept on the activity as goDialog so those listeners can reach
                    // it. Its window is made transparent before show() is called.
                    roomChattingActivity.goDialog = alertDialog.create();
                    SharedHelpers.setWindowColor(roomChattingActivity.goDialog.getWindow(), Color.TRANSPARENT);

                    roomChattingActivity.goDialog.show();

                    dontGo.setOnClickListener(new RoomChattingClickListener(roomChattingActivity, 5));
                    go.setOnClickListener(new RoomChattingClickListener(roomChattingActivity, 6));
                }
                break;
            case 18:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "roomPhotoClickListener");
                } else {
                    roomChattingActivity.openRoomPhoto();
                }
                break;
            // Toggles the members list. Opening it is refused with a toast while members is empty,
            // and the list then stays hidden.
            case 19:
                if (roomChattingActivity.membersList.getVisibility() == View.VISIBLE) {
                    roomChattingActivity.membersList.setVisibility(View.GONE);
                } else {
                    if (roomChattingActivity.members.isEmpty()) {
                        SharedHelpers.toast(roomChattingActivity, "لا يوجد أعضاء في الغرفة", Toast.LENGTH_LONG);
                    } else {
                        roomChattingActivity.membersList.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The micro popup is placed from the tapped view's screen position. For a view at
            // (200, 900), it opens at (270, 850): 70 px to the right and 50 px up.
            case 20:
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int buttonX = location[0];
                int buttonY = location[1];
                String typeS;
                LayoutInflater layoutInflaterMicro = (LayoutInflater) roomChattingActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupViewMicro = layoutInflaterMicro.inflate(R.layout.popup_action_micro, roomChattingActivity.optionsParent);
                LinearLayout myMicroMuted = popupViewMicro.findViewById(R.id.muteMyMicro);
                LinearLayout otherMicroMuted = popupViewMicro.findViewById(R.id.muteOtherMicro);
                LinearLayout myMicroUnMuted = popupViewMicro.findViewById(R.id.playMyMicro);
                LinearLayout otherMicroUnMuted = popupViewMicro.findViewById(R.id.playOtherMicro);
                PopupWindow popupWindowMicro = new PopupWindow(popupViewMicro, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindowMicro.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindowMicro.showAtLocation(popupViewMicro, Gravity.NO_GRAVITY, buttonX + 70, buttonY - 50);
                // A null isMuted is repaired to "false" and treated as unmuted, which shows the
                // mute-others row. Only the exact value "true" shows the unmute-others row.
                typeS = roomChattingActivity.isMuted;
                if (typeS != null) {
                    if (typeS.equals("true")) {
                        otherMicroUnMuted.setVisibility(View.VISIBLE);
                        otherMicroMuted.setVisibility(View.GONE);
                    } else {
                        otherMicroUnMuted.setVisibility(View.GONE);
                        otherMicroMuted.setVisibility(View.VISIBLE);
                    }
                } else {
                    roomChattingActivity.isMuted = "false";
                    otherMicroUnMuted.setVisibility(View.GONE);
                    otherMicroMuted.setVisibility(View.VISIBLE);
                }
                // The same rule applies to the user's own micro state in audioActive.
                if (roomChattingActivity.audioActive != null) {
                    if (roomChattingActivity.audioActive.equals("true")) {
                        myMicroUnMuted.setVisibility(View.VISIBLE);
                        myMicroMuted.setVisibility(View.GONE);
                    } else {
                        myMicroUnMuted.setVisibility(View.GONE);
                        myMicroMuted.setVisibility(View.VISIBLE);
                    }
                } else {
                    roomChattingActivity.audioActive = "false";
                    myMicroUnMuted.setVisibility(View.GONE);
                    myMicroMuted.setVisibility(View.VISIBLE);
                }
                // Each row's listener receives the popup, an id from 0 to 3 and a pair of rows.
                // Rows 0 and 2 concern the user's own micro, and rows 1 and 3 concern the others.
                myMicroMuted.setOnClickListener(new RoomMenuClickListener2(roomChattingActivity, myMicroUnMuted, myMicroMuted, popupWindowMicro, 0));
                otherMicroMuted.setOnClickListener(new RoomMenuClickListener2(roomChattingActivity, otherMicroUnMuted, otherMicroMuted, popupWindowMicro, 1));
                myMicroUnMuted.setOnClickListener(new RoomMenuClickListener2(roomChattingActivity, myMicroMuted, myMicroUnMuted, popupWindowMicro, 2));
                otherMicroUnMuted.setOnClickListener(new RoomMenuClickListener2(roomChattingActivity, otherMicroUnMuted, otherMicroMuted, popupWindowMicro, 3));
                break;
            case 21:
                // Opens the top-users list through the activity's openActivity method.
                roomChattingActivity.openActivity(ListTopUsersActivity.class);
                break;
            // The join button is disabled before joinGame, so Android ignores further taps on it
            // until something enables it again.
            case 22:
                roomChattingActivity.joinButton.setEnabled(false);
                roomChattingActivity.joinGame();
                break;
            // The loaded flag is cleared and Utils.listGameurs is replaced by a new empty list,
            // both before resetGameurList runs.
            case 23:
                roomChattingActivity.gameursLoaded = false;
                Utils.listGameurs = new ArrayList<>();
                roomChattingActivity.resetGameurList();
                break;
            // Seats "1", "2" and "3" are joined by cases 24, 27 and 28. Each uses the same network
            // check and six-field profile check as the other seat cases, each with its own decline
            // tag.
            case 24:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro1");
                    } else {
                        roomChattingActivity.joinMicro("1");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 25:
                // As in case 22, the auction button is disabled before joinAuctionRoom is called.
                roomChattingActivity.auctionButton.setEnabled(false);
                roomChattingActivity.joinAuctionRoom();
                break;
            // Joins the auction with the current user's referral code. AuctionStatusCallback
            // receives the reply together with the activity, and auctionJoinButton stays disabled
            // from this tap on.
            case 26:
                roomChattingActivity.auctionJoinButton.setEnabled(false);
                FileUploadServiceAuction fileUploadService1 = (FileUploadServiceAuction) ServiceFactory.createAuctionService(roomChattingActivity.getApplicationContext());
                fileUploadService1.joinRoomAuction(Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new AuctionStatusCallback(roomChattingActivity));
                break;
            case 27:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro2");
                    } else {
                        roomChattingActivity.joinMicro("2");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 28:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro3");
                    } else {
                        roomChattingActivity.joinMicro("3");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            // Any actionId without its own case, such as 29 or -1, lands here and joins seat "4".
            // The six profile fields are checked in a different order, but the condition is the
            // same as in the other seat cases.
            default:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    //Join micro
                    if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        //User not connected
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "joinDeclineMicro4");
                    } else {
                        roomChattingActivity.joinMicro("4");
                    }
                } else {
                    ToastHelper.makeText(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
        }
    }
}
