/*
 * Holds direct references to every view of one chat message row, looked up once when the holder is
 * created, so a RecyclerView adapter can bind without repeated findViewById calls. The layout
 * carries parallel views for the current user's side and the other user's side in text, story,
 * image, audio and time forms, plus sender pictures and two frame images. The binding code decides
 * which of these are visible. The holder only stores references and sets no content or visibility.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cadreUserImage;
    public final ImageView cadreUserImageSecond;
    public final LinearLayout generalMeLayout;
    public final RelativeLayout generalMeLayoutStory;
    public final LinearLayout generalOtherLayout;
    public final LinearLayout generalOtherLayoutStory;
    public final ShapeableImageView imageOfMessage;
    public final ShapeableImageView imageStoryFromMe;
    public final ShapeableImageView imageStoryOtherUser;
    public final LinearLayout layoutMeTime;
    public final LinearLayout layoutMsgText;
    public final LinearLayout layoutMsgTextOtherUser;
    public final LinearLayout layoutOtherTime;
    public final TextView meTime;
    public final TextView messageFromFriend;
    public final TextView messageFromFriendStory;
    public final TextView messageFromMe;
    public final TextView messageFromMeStory;
    public final LinearLayout myMessageAudioLayout;
    public final LinearLayout myMessageImageLayout;
    public final LinearLayout myMessageImageLayout2;
    public final ShapeableImageView otherImageOfMessage;
    public final LinearLayout otherMessageAudioLayout;
    public final LinearLayout otherMessageImageLayout2;
    public final ImageView otherPauseAudio;
    public final ImageView otherPlayAudio;
    public final SeekBar otherSeekBar;
    public final TextView otherTime;
    public final LinearLayout otherMessageImageLayout;
    public final LinearLayout otherMessageLayout;
    public final ImageView pauseAudio;
    public final ShapeableImageView picOther;
    public final ShapeableImageView picOtherStory;
    public final ImageView playAudio;
    public final SeekBar seekBar;
    public final RelativeLayout storyLayout;
    public final RelativeLayout storyFromMeLayout;
    public final TextView textStory;
    public final TextView textStoryFromMe;

    /**
     * Each field is final and looked up once here, so the holder stays tied to the view it was
     * made with. findViewById returns null for an id absent from that view, which leaves the field
     * null instead of failing here.
     */
    public MessageViewHolder(View view) {
        super(view);
        // Story views for both sides: containers, texts and images.
        this.storyFromMeLayout = (RelativeLayout) view.findViewById(R.id.layoutStoryFromMe);
        this.textStoryFromMe = (TextView) view.findViewById(R.id.textStoryFromMe);
        this.textStory = (TextView) view.findViewById(R.id.textStory);
        this.storyLayout = (RelativeLayout) view.findViewById(R.id.layoutStory);
        this.imageStoryOtherUser = (ShapeableImageView) view.findViewById(R.id.imageStoryOtherUser);
        // The resource id here is spelled layoutMsgTextotherUser, which differs in case from the
        // field name. Layout edits must keep the id exactly as written.
        this.layoutMsgTextOtherUser = (LinearLayout) view.findViewById(R.id.layoutMsgTextotherUser);
        // Text message views for each side, together with the other user's picture and the two
        // side containers.
        this.messageFromMe = (TextView) view.findViewById(R.id.messageFromMe);
        this.messageFromFriend = (TextView) view.findViewById(R.id.messageFromFriend);
        this.picOther = (ShapeableImageView) view.findViewById(R.id.picOther);
        this.generalOtherLayout = (LinearLayout) view.findViewById(R.id.generalOtherLayout);
        this.generalMeLayout = (LinearLayout) view.findViewById(R.id.generalMeLayout);
        this.layoutMsgText = (LinearLayout) view.findViewById(R.id.layoutMsgText);
        // Story-variant views: the sender's story image, text for each side, the other user's
        // picture and both side containers.
        this.imageStoryFromMe = (ShapeableImageView) view.findViewById(R.id.imageStoryFromMe);
        this.messageFromMeStory = (TextView) view.findViewById(R.id.messageFromMeStory);
        this.messageFromFriendStory = (TextView) view.findViewById(R.id.messageFromFriendStory);
        this.picOtherStory = (ShapeableImageView) view.findViewById(R.id.picOtherStory);
        this.generalOtherLayoutStory = (LinearLayout) view.findViewById(R.id.generalOtherLayoutStory);
        this.generalMeLayoutStory = (RelativeLayout) view.findViewById(R.id.generalMeLayoutStory);
        // Image message containers and images. The field names add a Layout suffix that the ids
        // lack, as with myMessageImage for myMessageImageLayout.
        this.myMessageImageLayout = (LinearLayout) view.findViewById(R.id.myMessageImage);
        this.imageOfMessage = (ShapeableImageView) view.findViewById(R.id.imageOfMessage);
        this.otherMessageLayout = (LinearLayout) view.findViewById(R.id.otherMessage);
        this.otherMessageImageLayout = (LinearLayout) view.findViewById(R.id.otherMessageImage);
        this.otherImageOfMessage = (ShapeableImageView) view.findViewById(R.id.otherimageOfMessage);
        this.myMessageImageLayout2 = (LinearLayout) view.findViewById(R.id.myMessageImage2);
        ShapeableImageView imageOfMessage2 = (ShapeableImageView) view.findViewById(R.id.imageOfMessage2);
        this.otherMessageImageLayout2 = (LinearLayout) view.findViewById(R.id.otherMessageImage2);
        ShapeableImageView otherImageOfMessage2 = (ShapeableImageView) view.findViewById(R.id.otherimageOfMessage2);
        // Audio controls for each side: play and pause buttons and a seek bar, inside the
        // myMessageAudio and otherMessageAudio containers.
        this.playAudio = (ImageView) view.findViewById(R.id.playAudio);
        this.seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        this.myMessageAudioLayout = (LinearLayout) view.findViewById(R.id.myMessageAudio);
        this.otherPlayAudio = (ImageView) view.findViewById(R.id.otherPlayAudio);
        this.otherSeekBar = (SeekBar) view.findViewById(R.id.otherSeekBar);
        this.otherMessageAudioLayout = (LinearLayout) view.findViewById(R.id.otherMessageAudio);
        this.pauseAudio = (ImageView) view.findViewById(R.id.pauseAudio);
        this.otherPauseAudio = (ImageView) view.findViewById(R.id.otherPauseAudio);
        // Time labels and their containers for each side.
        this.layoutMeTime = (LinearLayout) view.findViewById(R.id.layoutMeTime);
        this.layoutOtherTime = (LinearLayout) view.findViewById(R.id.layoutOtherTime);
        this.meTime = (TextView) view.findViewById(R.id.meTime);
        this.otherTime = (TextView) view.findViewById(R.id.otherTime);
        // Frame images from the ids cadreuserimage and cadreuserimage1.
        this.cadreUserImage = (ImageView) view.findViewById(R.id.cadreuserimage);
        this.cadreUserImageSecond = (ImageView) view.findViewById(R.id.cadreuserimage1);
    }
}
