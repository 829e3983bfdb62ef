package my.game.sntat.Entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message of a room, kept so a room's history shows at once. idMessage is the key, so a
 * message stored twice is one row.
 */
@Entity
public class MessageRm {
    public String body, sender, idRoom;
    @NonNull
    @PrimaryKey(autoGenerate = false)
    public String idMessage;
    public String msgTime, nameSender, urlSender, color, bodyToReply, nameUserToReply, giftImage, giftNumber, badgeSender, fromTop, image, cadre;

    /**
     * Room uses this constructor and fills the fields afterwards.
     */
    public MessageRm() {
    }

    /**
     * Callers pass the replied-to user's name before the replied-to text, the reverse of the column
     * order. image is the media URL (null for text) and cadre the sender's frame.
     */
    public MessageRm(String body, String sender, String idRoom, String idMessage, String msgTime, String nameSender,
                     String urlSender, String color, String nameUserToReply, String bodyToReply, String giftImage,
                     String giftNumber, String badgeSender, String fromTop, String image, String cadre) {
        this.body = body;
        this.sender = sender;
        this.idRoom = idRoom;
        this.idMessage = idMessage;
        this.msgTime = msgTime;
        this.nameSender = nameSender;
        this.urlSender = urlSender;
        this.color = color;
        this.nameUserToReply = nameUserToReply;
        this.bodyToReply = bodyToReply;
        this.giftImage = giftImage;
        this.giftNumber = giftNumber;
        this.badgeSender = badgeSender;
        this.fromTop = fromTop;
        this.image = image;
        this.cadre = cadre;
    }
}
