/*
 * CometChat text-message callback for RoomChattingActivity. It ignores success, and when the error
 * code says the user is not a member, it tears down the room state.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.TextMessage;

public final class RoomChatListener extends CometChat.CallbackListener<TextMessage> {
    public final RoomChattingActivity activity;


    public RoomChatListener(RoomChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TextMessage textMessage) {

    }

    @Override
    public void onError(CometChatException e) {

        RoomChattingActivity activity = this.activity;
        if (e.getCode().equals("ERR_NOT_A_MEMBER")) {

            // The steps run in order inside one try. An exception, for example from
            // roomSession.stop, skips the rest, including stopping RoomChattingService, and is
            // swallowed.
            try {

                Utils.setUserMicroNumber("", activity.getApplicationContext());

                Utils.thereIsMusic = false;
                activity.currentRoomId="";
                activity.roomSession.stop(activity.roomSessionListener);
                activity.stopService(new Intent(activity.getApplicationContext(), RoomChattingService.class));
            } catch (Exception t) {

            }


        }
    }
}
