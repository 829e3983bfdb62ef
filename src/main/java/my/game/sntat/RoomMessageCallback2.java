/*
 * Handles the result of sending a room text message. On success the message goes to a
 * RoomChatRunnable on the UI thread; a not-a-member error resets the user's room state and stops
 * the room service.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.TextMessage;

public final class RoomMessageCallback2 extends CometChat.CallbackListener {

    public final RoomChattingActivity activity;

    public RoomMessageCallback2(RoomChattingActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onSuccess(Object msg) {
        // The cast assumes the sent message is a TextMessage.
        TextMessage message = (TextMessage) msg;
          activity.runOnUiThread(new com.journeyapps.barcodescanner.camera.RoomChatRunnable(7,this,message));
    }

    @Override
    public final void onError(CometChatException e) {
        // Only ERR_NOT_A_MEMBER is acted on, and every other error is ignored. The reset repeats
        // the leave branch of CommentClickHandler, without the unbind or the button and loader
        // changes.
        if(e.getCode().equals("ERR_NOT_A_MEMBER")){
            RoomChattingActivity activity = this.activity;
            Utils.setUserMicroNumber("", activity.getApplicationContext());
            Utils.thereIsMusic = false;
            activity.microNumber = "";
            activity.chatRoomClient.leaveRoom(activity.roomId);
            activity.stopService(new Intent(activity.getApplicationContext(), RoomChattingService.class));
        }
    }
}
