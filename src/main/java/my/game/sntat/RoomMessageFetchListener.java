/*
 * Turns a fetched batch of CometChat messages into MessageRm entries for the room screen. For each
 * text or media message, it reads optional message metadata and checks the sender's metadata
 * signature. Only when the check passes does it read sender display fields, append a MessageRm
 * through LiveVar and refresh the activity. Other message types are skipped, and a failure on one
 * message drops only that message.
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

public final class RoomMessageFetchListener extends CometChat.CallbackListener {

    public final RoomChattingActivity activity;

    public RoomMessageFetchListener(RoomChattingActivity roomChattingActivity) {
        this.activity = roomChattingActivity;
    }

    /**
     * A failed fetch is ignored, leaving the stored messages and the screen unchanged.
     */
    @Override
    public final void onError(CometChatException cometChatException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The activity is refreshed once per accepted message, so a batch of 20 valid messages
        // triggers 20 refreshes.
        for (BaseMessage baseMessage : (List<BaseMessage>) obj) {
            if (baseMessage instanceof TextMessage) {
                try {
                    String giftImage = "";
                    String giftNumber = "";
                    String color = "";

                    // The three keys are read in one try, so the first missing key stops the rest.
                    // For example, if giftImage is missing, color keeps its value while giftImage
                    // and giftNumber stay empty.
                    try {
                        color = baseMessage.getMetadata().getString("color");
                        giftImage = baseMessage.getMetadata().getString("giftImage");
                        giftNumber = baseMessage.getMetadata().getString("giftNumber");
                    } catch (Exception ex) {
                    }

                    // If userToReply is missing, bodyToReply also stays empty even when it is
                    // present.
                    String userToReply = "";
                    String bodyToReply = "";
                    try {
                        userToReply = baseMessage.getMetadata().getString("userToReply");
                        bodyToReply = baseMessage.getMetadata().getString("bodyToReply");
                    } catch (Exception ex) {
                    }

                    // The signature is checked against the sender metadata with the signature
                    // removed. A failed check skips the message. A missing signature key throws,
                    // and the outer catch drops the message.
                    if (!Utils.verifySignature(CommonHelpers.metadataWithoutSignature(baseMessage.getSender().getMetadata()), baseMessage.getSender().getMetadata().getString("signature"), this.activity.getApplicationContext())) {
                        continue;
                    } else {
                        // Absent keys keep these defaults: link "false", border "false", fromTop
                        // "none".
                        String link = "false";
                        try {
                            link = baseMessage.getSender().getMetadata().getString("link");
                        } catch (Exception ex) {
                        }
                        String border = "false";
                        try {
                            border = baseMessage.getSender().getMetadata().getString("border");
                        } catch (Exception ex) {
                        }
                        String fromTop = "none";
                        try {
                            fromTop = baseMessage.getSender().getMetadata().getString("fromTop");
                        } catch (Exception ex) {
                        }
                        // fromDate, name and avatar have no fallback, so a missing one throws and
                        // the message is dropped. Text messages pass their body and a null
                        // attachment URL.
                        MessageRm messageRm = new MessageRm(((TextMessage) baseMessage).getText(), baseMessage.getSender().getUid(), this.activity.roomId, String.valueOf(baseMessage.getId()), baseMessage.getMetadata().getString("fromDate"), baseMessage.getSender().getMetadata().getString("name"), baseMessage.getSender().getMetadata().getString("avatar"), color, userToReply, bodyToReply, giftImage, giftNumber, link, fromTop, null,border);
                        LiveVar.addMessageRmList(messageRm);
                        this.activity.refreshMessages();
                    }

                } catch (Exception e) {
                }

            } else if ((baseMessage instanceof MediaMessage)) {
                try {
                    String giftImage = "";
                    String giftNumber = "";
                    String color = "";

                    // Metadata is read as in the text branch, with the same partial-read behavior
                    // when a key is missing.
                    try {
                        color = baseMessage.getMetadata().getString("color");
                        giftImage = baseMessage.getMetadata().getString("giftImage");
                        giftNumber = baseMessage.getMetadata().getString("giftNumber");
                    } catch (Exception ex) {
                    }

                    String userToReply = "";
                    String bodyToReply = "";
                    try {
                        userToReply = baseMessage.getMetadata().getString("userToReply");
                        bodyToReply = baseMessage.getMetadata().getString("bodyToReply");
                    } catch (Exception ex) {
                    }

                    if (!Utils.verifySignature(CommonHelpers.metadataWithoutSignature(baseMessage.getSender().getMetadata()), baseMessage.getSender().getMetadata().getString("signature"), this.activity.getApplicationContext())) {
                        continue;
                    } else {
                        String link = "false";
                        try {
                            link = baseMessage.getSender().getMetadata().getString("link");
                        } catch (Exception ex) {
                        }
                        String border = "false";
                        try {
                            border = baseMessage.getSender().getMetadata().getString("border");
                        } catch (Exception ex) {
                        }
                        String fromTop = "none";
                        try {
                            fromTop = baseMessage.getSender().getMetadata().getString("fromTop");
                        } catch (Exception ex) {
                        }
                        // Media messages pass an empty body and the attachment file URL. A message
                        // without an attachment throws and is dropped.
                        MessageRm messageRm = new MessageRm("", baseMessage.getSender().getUid(), this.activity.roomId, String.valueOf(baseMessage.getId()), baseMessage.getMetadata().getString("fromDate"), baseMessage.getSender().getMetadata().getString("name"), baseMessage.getSender().getMetadata().getString("avatar"), color, userToReply, bodyToReply, giftImage, giftNumber, link, fromTop, ((MediaMessage) baseMessage).getAttachment().getFileUrl(),border);
                        LiveVar.addMessageRmList(messageRm);
                        this.activity.refreshMessages();
                    }

                } catch (Exception e) {
                }

            }
        }
    }
}
