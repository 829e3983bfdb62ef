/*
 * Handles the send button of a request popup in the room chat screen. Mode 0 sends an update
 * request for the activity's room, and every other mode sends an add request. Both paths disable
 * the layout, require non-empty input, keep the text in activity.requestMessage and dismiss the
 * popup. They then call the chat room service with the current user's getUserCodeParrainage value,
 * or hand over to Utils.getCurrentUserNotif under the matching tag when that value is null.
 */
package my.game.sntat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceChatRoom;

public final class MessageSendClickListener implements View.OnClickListener {
    /**
     * 0 selects sendRequetteUpdate; any other value selects sendRequetteAdd.
     */
    public final int mode;
    public final RoomChattingActivity activity;
    public final LinearLayout layout;
    public final EditText input;
    public final PopupWindow popup;

    public MessageSendClickListener(RoomChattingActivity activity, LinearLayout layout, EditText input, PopupWindow popup, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
        this.input = input;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popup = this.popup;
        EditText input = this.input;
        View layout = this.layout;
        RoomChattingActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The layout is disabled before the input is checked, which blocks repeat taps.
                // This method re-enables it only when the input is empty; on the send path it
                // stays disabled here.
                layout.setEnabled(false);
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    activity.requestMessage = input.getText().toString();
                    popup.dismiss();
                    // Without a code nothing is enqueued here; getCurrentUserNotif is called with
                    // the tag sendRequetteUpdate instead.
                    if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                        Utils.getCurrentUserNotif(activity.getApplicationContext(), "sendRequetteUpdate");
                    } else {
                        // Enqueued through ApiCallHelper with id 7, while the add path uses 6, so
                        // the two requests go out under different ids. The text sent is the stored
                        // requestMessage.
                        ApiCallHelper.enqueue(activity, 7,
                                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity.getApplicationContext()))
                                        .sendRequetteUpdate(activity.roomName, Utils.getCurrentUser().getUserCodeParrainage(), activity.requestMessage));
                    }
                } else {
                    // Empty input re-enables the layout so the user can try again, keeps the popup
                    // open, and shows a long toast.
                    layout.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0643\u062a\u0627\u0628\u0629 \u0631\u0633\u0627\u0644\u0629 \u0644\u0644\u0639\u0631\u0636",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                layout.setEnabled(false);
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    activity.requestMessage = input.getText().toString();
                    popup.dismiss();
                    if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                        // Same null-code rule as mode 0, with the tag sendRequetteAdd.
                        Utils.getCurrentUserNotif(activity.getApplicationContext(), "sendRequetteAdd");
                    } else {
                        FileUploadServiceChatRoom room = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity.getApplicationContext());
                        String userCodeParrainage = Utils.getCurrentUser().getUserCodeParrainage();
                        ApiCallHelper.enqueue(activity, 6, room.sendRequetteAdd(activity.roomName, userCodeParrainage, activity.requestMessage));
                    }
                } else {
                    layout.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0643\u062a\u0627\u0628\u0629 \u0631\u0633\u0627\u0644\u0629 \u0644\u0644\u0639\u0631\u0636",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
