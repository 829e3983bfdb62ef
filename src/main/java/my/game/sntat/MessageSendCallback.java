/*
 * Handles the result of sending a CometChat message from the story viewer and gets the story
 * moving again afterwards. On success it shows a toast. If the current item is a video, it starts
 * the holder's player and attaches the adapter's listener. Any other item posts the adapter's
 * advanceTask after 15 seconds. On failure it logs the error and shows an error toast only when
 * the SDK message says the user does not exist.
 */
package my.game.sntat;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.TextMessage;

import toast.ToastHelper;

public final class MessageSendCallback extends CometChat.CallbackListener {

    public final StoryAdapter sender;

    public final StoryViewHolder2 playerHolder;

    public MessageSendCallback(StoryAdapter sender, StoryViewHolder2 playerHolder) {
        this.sender=sender;
        this.playerHolder = playerHolder;
    }

    @Override
    public void onSuccess(Object o) {
        TextMessage textMessage = (TextMessage) o;

        Context context = sender.context;

        ToastHelper.makeToast(context, "تم إرسال الرسالة", AppCompatResources.getDrawable(context, 2131231569), ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.defaultTextColor), 1000,  false).show();

        // The current item is found from the adapter's currentIndex and the static
        // Utils.currentPosition. Both must still point at the same story item when this callback
        // arrives, or the wrong item's type decides the branch.
        if (sender.stories.get(sender.currentIndex).items.get(Utils.currentPosition).type.equals("video") ||
                sender.stories.get(sender.currentIndex).items.get(Utils.currentPosition).type.equals("videoText")) {

            // The player can be absent, and then nothing is resumed for a video item.
            if (playerHolder.videoView.getPlayer() != null) {
                playerHolder.videoView.getPlayer().play();
                playerHolder.videoView.getPlayer().addListener(sender.playerListener);
            }

        } else if (sender.handler != null){
            // 15000 ms means a non-video item moves on 15 seconds after the send. Nothing is
            // scheduled when the adapter has no handler.
            sender.handler.postDelayed(sender.advanceTask, 15000);
        }
    }

    @Override
    public void onError(CometChatException e) {

        Log.d("ContentValues", "Message sending failed with exception: " + e.getMessage());

        // The check matches a substring of the SDK's error text. Any other failure is only logged.
        if(e.getMessage().contains("does not exist, please make sure you have created a user"))
        {
            ToastHelper.makeErrorToast(sender.context, R.string.userNotUpdated).show();
        }
    }
}
