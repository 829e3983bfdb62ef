/*
 * Converts a batch of CometChat messages into MessageRm rows for RoomChattingActivity. For each
 * text or media message it reads optional color, gift and reply fields from the message metadata.
 * It keeps the message only if the sender's metadata signature verifies. Each kept message is
 * added through LiveVar.addMessageRmList, and the activity is refreshed after every one. Other
 * message types, and messages that fail a required read, are skipped.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import java.util.List;

import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Entity.MessageRm;

public final class RoomMessageCallback extends CometChat.CallbackListener {

    public final RoomChattingActivity activity;

    public RoomMessageCallback(RoomChattingActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are dropped, so a failed call leaves the stored list and the screen unchanged.
     */
    @Override public final void onError(CometChatException cometChatException) { }

    @Override public final void onSuccess(Object newMessages) {
        // The result must be a List of BaseMessage. color and guested are declared inside the
        // loop, so each message starts again from their defaults.
        for (BaseMessage msg : (List<BaseMessage>) newMessages) {
            String color = "";
            String guested = "false";
            if (msg instanceof TextMessage) {
                // These defaults stay in place when a metadata key is missing, because getString
                // throws and the catch leaves the value unchanged.
                String giftImage = "";
                String giftNumber = "";
                String userToReply = "";
                String bodyToReply = "";
                // gift fields are only read when a color is present
                try {
                    color = msg.getMetadata().getString("color");
                    try {
                        giftImage = msg.getMetadata().getString("giftImage");
                        giftNumber = msg.getMetadata().getString("giftNumber");
                    } catch (Exception ignored) { }
                } catch (Exception ignored) { }
                // the reply body is only read when a reply user is present
                try {
                    userToReply = msg.getMetadata().getString("userToReply");
                    try {
                        bodyToReply = msg.getMetadata().getString("bodyToReply");
                    } catch (Exception ignored) { }
                } catch (Exception ignored) { }
                try {
                    // The sender's metadata, without its signature, is checked against the
                    // "signature" entry. A failed check, or any exception, drops this message
                    // without touching the list.
                    if (Utils.verifySignature(CommonHelpers.metadataWithoutSignature(msg.getSender().getMetadata()), msg.getSender().getMetadata().getString("signature"), activity.getApplicationContext())) {
                        // These defaults are used when the sender's metadata lacks "link" or
                        // "fromTop".
                        String userBadge = "false";
                        String border = "none";
                        try {
                            userBadge = msg.getSender().getMetadata().getString("link");
                        } catch (Exception ignored) { }
                        try {
                            // guested takes the sender's "border" value and border takes
                            // "fromTop", and both are passed in that order to the MessageRm
                            // constructor.
                            guested = msg.getSender().getMetadata().getString("border");
                        } catch (Exception ignored) { }
                        try {
                            border = msg.getSender().getMetadata().getString("fromTop");
                        } catch (Exception ignored) { }
                        // fromDate, name and avatar are read with no inner catch, so if any of
                        // them is missing the outer catch drops the whole message. The numeric
                        // message id is stored as its decimal string.
                        LiveVar.addMessageRmList(new MessageRm(((TextMessage) msg).getText(), msg.getSender().getUid(), activity.roomId, String.valueOf(msg.getId()), msg.getMetadata().getString("fromDate"), msg.getSender().getMetadata().getString("name"), msg.getSender().getMetadata().getString("avatar"), color, userToReply, bodyToReply, giftImage, giftNumber, userBadge, border, null, guested));
                        // The refresh runs once per accepted message, so a batch with three kept
                        // messages refreshes three times.
                        activity.refreshMessages();
                    }
                } catch (Exception ignored) { }
            } else if (msg instanceof MediaMessage) {
                // The same metadata reads as for text messages; only the body and the image
                // differ.
                String giftImage = "";
                String giftNumber = "";
                String userToReply = "";
                String bodyToReply = "";
                // gift fields are only read when a color is present
                try {
                    color = msg.getMetadata().getString("color");
                    try {
                        giftImage = msg.getMetadata().getString("giftImage");
                        giftNumber = msg.getMetadata().getString("giftNumber");
                    } catch (Exception ignored) { }
                } catch (Exception ignored) { }
                // the reply body is only read when a reply user is present
                try {
                    userToReply = msg.getMetadata().getString("userToReply");
                    try {
                        bodyToReply = msg.getMetadata().getString("bodyToReply");
                    } catch (Exception ignored) { }
                } catch (Exception ignored) { }
                try {
                    if (Utils.verifySignature(CommonHelpers.metadataWithoutSignature(msg.getSender().getMetadata()), msg.getSender().getMetadata().getString("signature"), activity.getApplicationContext())) {
                        String userBadge = "false";
                        String border = "none";
                        try {
                            userBadge = msg.getSender().getMetadata().getString("link");
                        } catch (Exception ignored) { }
                        try {
                            guested = msg.getSender().getMetadata().getString("border");
                        } catch (Exception ignored) { }
                        try {
                            border = msg.getSender().getMetadata().getString("fromTop");
                        } catch (Exception ignored) { }
                        // Media rows get an empty body and the attachment's file URL as the image.
                        // A null attachment throws, and the message is dropped.
                        LiveVar.addMessageRmList(new MessageRm("", msg.getSender().getUid(), activity.roomId, String.valueOf(msg.getId()), msg.getMetadata().getString("fromDate"), msg.getSender().getMetadata().getString("name"), msg.getSender().getMetadata().getString("avatar"), color, userToReply, bodyToReply, giftImage, giftNumber, userBadge, border, ((MediaMessage) msg).getAttachment().getFileUrl(), guested));
                        activity.refreshMessages();
                    }
                } catch (Exception ignored) { }
            }
        }
    }
}
