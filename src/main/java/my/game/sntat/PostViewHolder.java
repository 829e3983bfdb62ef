/*
 * Holds every view of one feed post row: author details and date, the text, like and comment
 * counters, a video player area, and four image-grid layouts for one, two, three or more images,
 * plus a counter. Because each view is a final field with its own lookup, a row binds without
 * searching the layout again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    /**
     * Java runs field initializers after super(view) returns, so itemView is already the row
     * passed in when each lookup runs.
     */
    public final TextView dateView = itemView.findViewById(R.id.datePublicationTV);
    public final RelativeLayout userDetailsLayout = itemView.findViewById(R.id.userDetails);
    public final ImageView settingsView = itemView.findViewById(R.id.settingPub);
    public final TextView nameView = itemView.findViewById(R.id.nameUser);
    public final ImageView avatarView = itemView.findViewById(R.id.userimage);
    public final TextView commentView = itemView.findViewById(R.id.comment);
    public final TextView commentCountView = itemView.findViewById(R.id.nbrComment);
    public final TextView likeCountView = itemView.findViewById(R.id.nbrLike);
    public final ImageView likeButton = itemView.findViewById(R.id.likeButton);
    public final LinearLayout publicationLayout = itemView.findViewById(R.id.publication);
    public final PlayerView videoView = itemView.findViewById(R.id.video);
    public final FrameLayout videoContainer = itemView.findViewById(R.id.showVideo);
    public final ImageView playButton = itemView.findViewById(R.id.play);
    public final ImageView commentButton = itemView.findViewById(R.id.commentButton);
    public final LinearLayout singleImageLayout = itemView.findViewById(R.id.seulImage);
    public final ImageView image11 = itemView.findViewById(R.id.image1_1);
    public final LinearLayout twoImageLayout = itemView.findViewById(R.id.twoImage);
    public final ImageView image21 = itemView.findViewById(R.id.image2_1);
    public final ImageView image22 = itemView.findViewById(R.id.image2_2);
    public final LinearLayout threeImageLayout = itemView.findViewById(R.id.troisImage);
    public final ImageView image31 = itemView.findViewById(R.id.image3_1);
    public final ImageView image32 = itemView.findViewById(R.id.image3_2);
    public final ImageView image33 = itemView.findViewById(R.id.image3_3);
    public final LinearLayout fourPlusLayout = itemView.findViewById(R.id.quatreouplus);
    public final ImageView image41 = itemView.findViewById(R.id.image4_1);
    public final ImageView image42 = itemView.findViewById(R.id.image4_2);
    public final ImageView image43 = itemView.findViewById(R.id.image4_3);
    public final ImageView image44 = itemView.findViewById(R.id.image4_4);
    public final TextView restCountView = itemView.findViewById(R.id.countRestImage);
    public final ImageView giftButton = itemView.findViewById(R.id.giftButton);
    public final LinearLayout likeLayout = itemView.findViewById(R.id.likeLayout);
    public final LinearLayout commentLayout = itemView.findViewById(R.id.commentLayout);
    public final ImageView badgeView = itemView.findViewById(R.id.badgetView);
    public final ImageView frameView = itemView.findViewById(R.id.cadreuserimage);

    /**
     * The parent constructor must receive the row first, because every field initializer above
     * reads itemView.
     */
    public PostViewHolder(View view) {
        super(view);
        // Looked up but not kept
        LinearLayout likeContainer = view.findViewById(R.id.like);
        // These reaction and layout views exist only as locals, so other code that needs them must
        // look them up again from itemView.
        ImageView andrySmile = view.findViewById(R.id.andrysmile);
        ImageView eyeSmile = view.findViewById(R.id.eyesmile);
        ImageView heartSmile = view.findViewById(R.id.heartsmile);
        ImageView likeBlue = view.findViewById(R.id.likeblue);
        ImageView eyeCry = view.findViewById(R.id.eyecry);
        LinearLayout allImageLayout = view.findViewById(R.id.allImage);
    }
}
