/*
 * Handles the result of a CometChat text-message call for a RoomChattingActivity. On success the
 * message goes to the UI thread as a RoomChatRunnable with selector 8; an error is acted on only
 * when its code is ERR_NOT_A_MEMBER.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.TextMessage;

public final class CometChatMessageListener extends CometChat.CallbackListener<TextMessage> {

    public final RoomChattingActivity activity;

    public CometChatMessageListener(RoomChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(CometChatException e) {
        // Any other error code is ignored. For a non-member, the stored mic number, the music flag
        // and the room state are cleared before the room service is stopped.
        if(e.getCode().equals("ERR_NOT_A_MEMBER")) {
            RoomChattingActivity activity = this.activity;
            Utils.setUserMicroNumber("", activity.getApplicationContext());
            Utils.thereIsMusic = false;
            activity.micNumber = "";
            activity.roomHelper.leaveRoom(activity.roomId);
            activity.stopService(new Intent(activity.getApplicationContext(), RoomChattingService.class));
        }
    }

    @Override
    public final void onSuccess(TextMessage msg) {
        activity.runOnUiThread(new com.journeyapps.barcodescanner.camera.RoomChatRunnable(8, this, msg));
    }
}
