/*
 * Handles three buttons on the private chat screen, picked by the mode given at construction. Mode
 * 0 sends the typed text as a chat message, mode 1 opens the image dialog, and any other mode
 * stops the recording.
 */
package my.game.sntat;

import android.text.TextUtils;
import android.view.View;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ChattingPrivateActivity activity;

    public ChatClickListener2(ChattingPrivateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        ChattingPrivateActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The input is read when the click happens, so the text sent is what is in the
                // field at that moment.
                String text = activity.messageInput.getText().toString();
                // An empty field sends nothing and keeps the field as it is.
                if (!TextUtils.isEmpty(text)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", "msgPV");
                        // The border value is read from shared preferences, with "false" when the
                        // key is absent. The empty catch means a failed put still sends the
                        // message, just with less metadata.
                        object.put("border", Utils.sharedPreferencesTelNew.getString("cadre", "false"));
                    } catch (JSONException e1) {
                    }
                    TextMessage textMessage = new TextMessage(activity.visitedUserId, text, "user");
                    textMessage.setMetadata(object);
                    CometChat.sendMessage(textMessage, new PrivateMessageCallback(activity));
                    // The field is cleared right after the send is queued, before the callback
                    // reports the result.
                    activity.messageInput.setText("");
                }
                break;
            case 1:
                // The button is disabled before the dialog opens, so a second tap does nothing
                // while the dialog is up.
                activity.sendImageButton.setEnabled(false);
                activity.showSendImageDialog();
                return;
            default:
                int flag = ChattingPrivateActivity.DEFAULT_FLAG;
                activity.stopRecording();
                return;
        }
    }
}
