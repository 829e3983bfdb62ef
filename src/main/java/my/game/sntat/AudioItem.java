package my.game.sntat;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ParcelCreator;

/**
 * One private chat message: text, audio or picture message, or a reply to a story (messageType
 * "msgStory", with the story's type, text, picture, colour and date). timestamp is the send time
 * in seconds, and frameImage the sender's frame ("false" for none). Parcelable, so a received
 * message travels in an Intent.
 */
public class AudioItem implements Parcelable {
    /** Read back by {@link ParcelCreator} kind 28 through {@link #AudioItem(Parcel)}. */
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(28);

    public final String id;
    public final String message;
    /** Sender's user id (referral code). */
    public final String senderCode;
    public final String sentAt;
    public final String senderPicture;
    public final String senderName;
    public final String storyDate, storyImage, messageType, storyType, storyText, storyColor;
    public final String imageUrl, audioUrl;
    public final long timestamp;
    public final String frameImage;

    /** Text, picture (imageUrl) or audio (audioUrl) message. */
    public AudioItem(String id, String message, String senderCode, String sentAt, String senderPicture,
                     String senderName, String messageType, String imageUrl, String audioUrl, long timestamp,
                     String frameImage) {
        this(id, message, senderCode, sentAt, senderPicture, senderName, null, null, messageType, null, null,
                null, imageUrl, audioUrl, timestamp, frameImage);
    }

    /** Reply to a story. */
    public AudioItem(String id, String message, String senderCode, String sentAt, String senderPicture,
                     String senderName, String storyDate, String storyImage, String messageType, String storyType,
                     String storyText, String storyColor, String imageUrl, String audioUrl, long timestamp,
                     String frameImage) {
        this.id = id;
        this.message = message;
        this.senderCode = senderCode;
        this.sentAt = sentAt;
        this.senderPicture = senderPicture;
        this.senderName = senderName;
        this.storyDate = storyDate;
        this.storyImage = storyImage;
        this.messageType = messageType;
        this.storyType = storyType;
        this.storyText = storyText;
        this.storyColor = storyColor;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.timestamp = timestamp;
        this.frameImage = frameImage;
    }

    /** Reads what {@link #writeToParcel} wrote, in the same order. */
    public AudioItem(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(),
                in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[]{id, message, senderCode, sentAt, senderPicture, senderName, storyDate,
                storyImage, messageType, storyType, storyText, storyColor, imageUrl, audioUrl}) {
            out.writeString(s);
        }
        out.writeLong(timestamp);
        out.writeString(frameImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
