/*
 * Handles taps on the room chat screen's menu entries and on the sub-popups those entries open.
 * Each listener carries the activity, the popup it sits in and an action code. onClick switches on
 * the code and usually dismisses that popup first. It then opens another activity, shows a further
 * popup or dialog, or sends a request through a ServiceFactory service whose result goes to an
 * ActivityCallback with its own code. Popups built here attach new instances of this class with
 * codes 13, 14 and 15, so one class drives both the main menu and its nested choices. Several
 * branches take the chosen member from Utils.friendClickCodeParrainage and room fields from the
 * activity.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

public final class RoomMenuClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 14 select the entries below. Every other value runs the default branch, which
     * sends the room message delete request.
     */
    public final int action;
    public final RoomChattingActivity activity;
    /**
     * The popup the tapped entry belongs to. Every branch dismisses it, and branch 12 also
     * dismisses the activity's memberDialog.
     */
    public final PopupWindow popup;

    public RoomMenuClickListener(RoomChattingActivity roomChattingActivity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = roomChattingActivity;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PopupWindow popupWindow = this.popup;
        RoomChattingActivity roomChattingActivity = this.activity;
        // The action code selects which room menu entry was clicked
        switch (i) {
            case 0:
                // The invitation goes from the current user to the selected member, with its reply
                // handled by ActivityCallback code 17. The popup is closed and sendInvitOk is
                // shown right after enqueueing, before any reply arrives.
                String str = Utils.friendClickCodeParrainage;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(roomChattingActivity.getApplicationContext())).sendInvitation(Utils.getCurrentUser().getUserId(), str).enqueue(new ActivityCallback(roomChattingActivity, 17));
                popupWindow.dismiss();
                Toast.makeText(roomChattingActivity.getApplicationContext(), R.string.sendInvitOk, Toast.LENGTH_LONG).show();
                return;
            case 1:
                popupWindow.dismiss();
                // Music is marked as not stopped and the activity prepares to leave before the
                // private chat is started.
                roomChattingActivity.savePreference("stopMusic", "false");
                roomChattingActivity.prepareToLeave();
                Intent intent = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so the room's name,
                // owner, image, background and date are carried to the private chat in extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("visited_user_id", Utils.friendClickCodeParrainage);
                intent.putExtra("thisDateGmt", roomChattingActivity.thisDateGmt);
                intent.putExtra("roomName", roomChattingActivity.roomName);
                intent.putExtra("roomNameName", roomChattingActivity.roomNameName);
                intent.putExtra("roomUserId", roomChattingActivity.roomUserId);
                intent.putExtra("roomImage", roomChattingActivity.roomImage);
                intent.putExtra("roomBackground", roomChattingActivity.roomBackground);
                // SharedHelpers.putExtraAndStart receives the intent, the isMuted flag and the
                // tapped view. The room activity is finished only after this call.
                SharedHelpers.putExtraAndStart(intent, "isMuted", roomChattingActivity.isMuted, view, intent);
                roomChattingActivity.finish();
                return;
            case 2:
                popupWindow.dismiss();
                String str2 = Utils.friendClickCodeParrainage;
                // The room owner cannot be blocked: if the selected member id equals roomUserId, a
                // dontBlockAdmin toast ends the branch.
                if (roomChattingActivity.roomUserId.equals(str2)) {
                    UiHelper.showToast(roomChattingActivity, R.string.dontBlockAdmin, Toast.LENGTH_LONG);
                    return;
                } else if (SharedHelpers.isOwnReferralCode(roomChattingActivity.roomUserId)) {
                    View inflate = LayoutInflater.from(roomChattingActivity).inflate(R.layout.confirm_block_member, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(roomChattingActivity);
                    builder.setView(inflate);
                    TextView textView = (TextView) inflate.findViewById(R.id.okBlock);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.noBlock);
                    builder.setCancelable(true);
                    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    roomChattingActivity.blockDialog = builder.create();
                    // This dialog-level setCancelable(false) comes after create(), so it overrides
                    // the builder's setCancelable(true) and only the two buttons can close the
                    // dialog.
                    roomChattingActivity.blockDialog.setCancelable(false);
                    SharedHelpers.setWindowColor(roomChattingActivity.blockDialog.getWindow(), Color.TRANSPARENT);
                    roomChattingActivity.blockDialog.show();
                    // The dialog is stored on the activity before the buttons are wired. noBlock
                    // goes to RoomChattingClickListener code 4, and okBlock goes to
                    // ChatClickListener code 0 with the selected member id.
                    textView2.setOnClickListener(new RoomChattingClickListener(roomChattingActivity, 4));
                    textView.setOnClickListener(new ChatClickListener(roomChattingActivity, textView, str2, 0));
                    return;
                } else {
                    // A one-element array lets the observer change a flag that persists across
                    // emissions; a plain boolean passed into the constructor would be copied.
                    final boolean[] zArr = {false};
                    // The LiveData is observed with the activity as lifecycle owner. The observer
                    // gets the flag and the selected member id under code 2.
                    roomChattingActivity.roomViewModel.loadAdminByIdRoom(roomChattingActivity.roomName).observe(roomChattingActivity, new CollectionChangeObserver(roomChattingActivity, zArr, str2, 2));
                    return;
                }
            case 3:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(RoomBackgroundActivity.class);
                return;
            case 4:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(RoomAdminActivity.class);
                return;
            case 5:
                popupWindow.dismiss();
                // Only the exact stored string "false" leads to onRoomMessageOff; any other stored
                // value calls onRoomMessageOn.
                if (Utils.getRoomMessage().equals("false")) {
                    roomChattingActivity.onRoomMessageOff();
                    return;
                } else {
                    roomChattingActivity.onRoomMessageOn();
                    return;
                }
            case 6:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(BlockUserRoomActivity.class);
                return;
            case 7:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(ListBlockUserActivity.class);
                return;
            case 8:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(UpdatePasswordActivity.class);
                return;
            case 9:
                popupWindow.dismiss();
                roomChattingActivity.openActivity(ListOfferMicroActivity.class);
                return;
            case 10:
                popupWindow.dismiss();
                // The roulette layout is inflated against rootLayout and shown in a focusable
                // WRAP_CONTENT popup (-2, -2, true). It appears at Gravity.CENTER, which is 17, on
                // a transparent background.
                View inflate2 = ((LayoutInflater) roomChattingActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_option_roulette_room, roomChattingActivity.rootLayout);
                PopupWindow popupWindow2 = new PopupWindow(inflate2, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow2);
                popupWindow2.showAtLocation(inflate2, 17, 0, 0);
                RelativeLayout relativeLayout = (RelativeLayout) inflate2.findViewById(R.id.startGame);
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate2.findViewById(R.id.priseGame);
                RelativeLayout relativeLayout3 = (RelativeLayout) inflate2.findViewById(R.id.closeGame);
                // Exactly one of startGame and closeGame is visible: start when the stored game
                // state is "closed", and close for any other state.
                if (Utils.getGameInRoomState().equals("closed")) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout3.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout3.setVisibility(View.VISIBLE);
                }
                // The price and start entries reuse this class on the new popup with codes 13 and
                // 14. closeGame goes to CommentClickHandler code 4.
                relativeLayout2.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow2, 13));
                relativeLayout.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow2, 14));
                relativeLayout3.setOnClickListener(new CommentClickHandler(roomChattingActivity, relativeLayout3, popupWindow2, 4));
                return;
            case 11:
                // The check request for the room is sent as the popup opens, and its reply goes to
                // ActivityCallback code 5.
                popupWindow.dismiss();
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(roomChattingActivity.getApplicationContext())).sendRequetteCheck(roomChattingActivity.roomName).enqueue(new ActivityCallback(roomChattingActivity, 5));
                View inflate3 = ((LayoutInflater) roomChattingActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_message_in_room, roomChattingActivity.rootLayout);
                PopupWindow popupWindow3 = new PopupWindow(inflate3, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow3);
                // Gravity 1 is CENTER_HORIZONTAL, so this popup sits at the top centre rather than
                // in the middle like the roulette popup.
                popupWindow3.showAtLocation(inflate3, 1, 0, 0);
                LinearLayout linearLayout = (LinearLayout) inflate3.findViewById(R.id.addMessage);
                LinearLayout linearLayout2 = (LinearLayout) inflate3.findViewById(R.id.deleteMessage);
                LinearLayout linearLayout3 = (LinearLayout) inflate3.findViewById(R.id.updateMessage);
                EditText editText = (EditText) inflate3.findViewById(R.id.message);
                // The string "false" means there is no room message, and then only addMessage
                // shows. Any other value is placed in the edit box, and delete and update are
                // shown instead.
                if (!Utils.getMessageInRoom().equals("false")) {
                    editText.setText(Utils.getMessageInRoom());
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout3.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout3.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // Delete uses code 15, which lands in the default branch. Update and add pass the
                // edit box to MessageSendClickListener with codes 0 and 1.
                linearLayout2.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow3, 15));
                linearLayout3.setOnClickListener(new MessageSendClickListener(roomChattingActivity, linearLayout3, editText, popupWindow3, 0));
                linearLayout.setOnClickListener(new MessageSendClickListener(roomChattingActivity, linearLayout, editText, popupWindow3, 1));
                return;
            case 12:
                // memberDialog must already exist, otherwise this line throws before the popup is
                // closed.
                roomChattingActivity.memberDialog.dismiss();
                popupWindow.dismiss();
                String str3 = Utils.friendClickCodeParrainage;
                // The report goes from the current user about the selected member, and its reply
                // is handled under ActivityCallback code 18.
                UiHelper.enqueueWithActivityCallback(roomChattingActivity, 18, ((FileUploadServiceSntat) ServiceFactory.createSntatService(roomChattingActivity.getApplicationContext())).signaleruser(Utils.getCurrentUser().getUserId(), str3));
                return;
            case 13:
                popupWindow.dismiss();
                View inflate4 = ((LayoutInflater) roomChattingActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_add_game_price, roomChattingActivity.rootLayout);
                PopupWindow popupWindow4 = new PopupWindow(inflate4, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow4);
                popupWindow4.showAtLocation(inflate4, 1, 0, 0);
                TextView textView3 = (TextView) inflate4.findViewById(R.id.savePrice);
                EditText editText2 = (EditText) inflate4.findViewById(R.id.priceGameED);
                // gamePrice is shown through toString(), so it must be non-null.
                // DialogClickListener code 25 receives the save button, the edit box and this
                // popup.
                editText2.setText(roomChattingActivity.gamePrice.toString());
                textView3.setOnClickListener(new DialogClickListener(roomChattingActivity, textView3, editText2, popupWindow4, 25));
                return;
            case 14:
                // startGame is called only when the state is "closed". Otherwise a fixed toast
                // text is shown instead.
                if (Utils.getGameInRoomState().equals("closed")) {
                    popupWindow.dismiss();
                    roomChattingActivity.startGame();
                    return;
                }
                popupWindow.dismiss();
                Toast.makeText(roomChattingActivity.getApplicationContext(), "يوجد لعبة مفتوحة", Toast.LENGTH_LONG).show();
                return;
            default:
                popupWindow.dismiss();
                // If the current user has no referral code, the delete is not sent, and
                // Utils.getCurrentUserNotif is called with "sendRequetteDelete" instead. Otherwise
                // the room's delete request goes out with ActivityCallback code 8.
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(), "sendRequetteDelete");
                    return;
                } else {
                    UiHelper.enqueueWithActivityCallback(roomChattingActivity, 8, ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(roomChattingActivity.getApplicationContext())).sendRequetteDelete(roomChattingActivity.roomName, Utils.getCurrentUser().getUserCodeParrainage()));
                    return;
                }
        }
    }
}
