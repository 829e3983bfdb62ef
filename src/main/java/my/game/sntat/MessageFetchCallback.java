/*
 * Fetched chat messages are turned into MessageRm entries: each text or media message whose sender
 * metadata passes a signature check becomes one entry. The entry is appended to the shared LiveVar
 * list, and then the activity is told to refresh. Color, gift, reply and date fields come from the
 * message metadata; link, border, fromTop, name and avatar come from the sender metadata, and some
 * of these fall back to fixed values when a read throws. Messages of other types, failed checks
 * and any exception while building an entry are dropped without notice. The activity given to the
 * constructor supplies the room id, the application context and the refresh call.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import java.util.List;

import my.game.sntat.Entity.MessageRm;

public final class MessageFetchCallback extends CometChat.CallbackListener<List < BaseMessage >> {
    /**
     * Screen whose roomId tags every created entry, whose application context feeds the signature
     * check, and whose refreshMessages runs after each added entry.
     */
    public final RoomChattingActivity activity;
    public MessageFetchCallback(RoomChattingActivity roomChattingActivity){
        this.activity = roomChattingActivity;
    }
    /**
     * Walks the batch in the order given, so entries reach the shared list in that same order; an
     * empty list adds nothing and never triggers a refresh.
     */
    @Override
    public final void onSuccess(List<BaseMessage> baseMessages) {

        for (BaseMessage message : baseMessages) {
            if (message instanceof TextMessage) {

                String border ;
                String color;
                // giftImage, userToReply and bodyToReply start empty so a failed read leaves them
                // empty; color, giftNumber and border are assigned on every path before use.
                String giftImage = "";
                String giftNumber;
                String userToReply = "";
                String bodyToReply = "";
                // gift fields are only read when the color could be read
                try {
                    color = message.getMetadata().getString("color");
                    try {
                        giftImage = message.getMetadata().getString ("giftImage");
                        // If giftImage is read but giftNumber then throws, giftImage keeps the
                        // value it read and only giftNumber becomes empty.
                        giftNumber = message.getMetadata().getString ("giftNumber");
                    }catch (Exception e){
                        giftNumber = "";
                    }
                }catch (Exception e){
                    color = "" ;
                    giftNumber = "";
                }
                // the reply body is only read when the replied user could be read
                try {
                    userToReply = message.getMetadata().getString("userToReply") ;
                    try {
                        bodyToReply = message.getMetadata().getString("bodyToReply") ;
                    }catch (Exception e){
                        bodyToReply = "" ;
                    }
                }catch (Exception e){
                    userToReply = "" ;
                }
                // One try covers verification and construction, so any exception here drops only
                // the current message and the loop moves on to the next one.
                try {

                    // The sender metadata goes through CommonHelpers.metadataWithoutSignature and is checked against its own
                    // "signature" entry. A false result adds nothing and does not refresh.
                    boolean verify=Utils.verifySignature(io.opentelemetry.sdk.internal.CommonHelpers.metadataWithoutSignature(message.getSender().getMetadata()),message.getSender().getMetadata().getString("signature"),activity.getApplicationContext());
                    if(verify){
                        // link and border fall back to the string "false" and fromTop to "none"
                        // when reading them from the sender metadata throws.
                        String link="false";
                        try {
                            link = message.getSender().getMetadata().getString("link");
                        }catch (Exception e){
                            link = "false";
                        }

                        try {
                            border = message.getSender().getMetadata().getString("border");
                        }catch (Exception e){
                            border  = "false";
                        }

                        String fromTop="none";
                        try {
                            fromTop = message.getSender().getMetadata().getString("fromTop");
                        }catch (Exception e){
                            fromTop = "none";
                        }
                        // Text messages carry their text and a null file URL; fromDate, name and
                        // avatar have no fallback, so a failed read of any of them skips this
                        // message before it is added.
                        MessageRm messageRm = new MessageRm(
                                ((TextMessage) message).getText(),
                                message.getSender().getUid(),
                                activity.roomId,
                                String.valueOf(message.getId()),
                                message.getMetadata().getString("fromDate"),
                                message.getSender().getMetadata().getString("name"),
                                message.getSender().getMetadata().getString("avatar"),
                                color ,
                                userToReply,
                                bodyToReply,
                                giftImage,
                                giftNumber,
                                link,
                                fromTop,
                                null,
                                border
                        );
                        LiveVar.addMessageRmList(messageRm);
                        // The refresh runs once per added message rather than once per batch, so a
                        // batch of 20 verified messages causes 20 refreshes.
                        activity.refreshMessages();
                    }
                }catch (Exception e){
                }

            } else if(message instanceof MediaMessage){

                // Reads the same metadata with the same fallbacks as the text branch above.
                String border ;
                String color;
                String giftImage = "";
                String giftNumber;
                String userToReply = "";
                String bodyToReply = "";
                // gift fields are only read when the color could be read
                try {
                    color = message.getMetadata().getString("color");
                    try {
                        giftImage = message.getMetadata().getString ("giftImage");
                        giftNumber = message.getMetadata().getString ("giftNumber");
                    }catch (Exception e){
                        giftNumber = "";
                    }
                }catch (Exception e){
                    color = "" ;
                    giftNumber = "";
                }
                // the reply body is only read when the replied user could be read
                try {
                    userToReply = message.getMetadata().getString("userToReply") ;
                    try {
                        bodyToReply = message.getMetadata().getString("bodyToReply") ;
                    }catch (Exception e){
                        bodyToReply = "" ;
                    }
                }catch (Exception e){
                    userToReply = "" ;
                }
                try {

                    boolean verify=Utils.verifySignature(io.opentelemetry.sdk.internal.CommonHelpers.metadataWithoutSignature(message.getSender().getMetadata()),message.getSender().getMetadata().getString("signature"),activity.getApplicationContext());
                    if(verify) {

                        String link="false";
                        try {
                            link = message.getSender().getMetadata().getString("link");
                        }catch (Exception e){
                            link = "false";
                        }

                        try {
                            border = message.getSender().getMetadata().getString("border");
                        }catch (Exception e){
                            border  = "false" ;
                        }


                        String fromTop="none";
                        try {
                            fromTop = message.getSender().getMetadata().getString("fromTop");
                        }catch (Exception e){
                            fromTop = "none";
                        }

                        // Differs from the text branch only in its empty text and the attachment's
                        // file URL in the place the text branch passes null.
                        MessageRm messageRm = new MessageRm(
                                "",
                                message.getSender().getUid(),
                                activity.roomId,
                                String.valueOf(message.getId()),
                                message.getMetadata().getString("fromDate"),
                                message.getSender().getMetadata().getString("name"),
                                message.getSender().getMetadata().getString("avatar"),
                                color,
                                userToReply,
                                bodyToReply,
                                giftImage,
                                giftNumber,
                                link,
                                fromTop,
                                ((MediaMessage)message).getAttachment().getFileUrl(),
                                border
                        );
                        LiveVar.addMessageRmList(messageRm);
                        activity.refreshMessages();

                    }
                }catch (Exception e){

                }
            }
        }

    }

    /**
     * A failed fetch adds nothing and does not refresh the activity.
     */
    @Override
    public final void onError(CometChatException e) {
    }
}
