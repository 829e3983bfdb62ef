/*
 * Holds the views of one post row so binding code can fill in likes, comments, user details and
 * action buttons without calling findViewById again. Every kept reference is looked up once in the
 * constructor from the inflated item view and stored in a final field.
 */
package my.game.sntat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView reuses one holder for many posts over time, so binding code has to set every view
 * it relies on for each post.
 */
public final class PostViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout userInfoLayout;
    public final ImageView likeButton;
    public final ImageView commentButton;
    public final TextView likeCount;
    public final TextView userName;
    public final ImageView userImage;
    public final TextView statusText;
    public final TextView commentCount;
    public final ImageView swipeIcon;
    public final ImageView giftButton;
    public final ImageView badgeView;
    public final RelativeLayout parentLayout;
    public final ImageView signalButton;
    public final ImageView userFrameImage;
    /**
     * itemView must come from a layout that has these ids. findViewById returns null for a missing
     * id, and that null is stored in the final field with no error until it is used.
     */
    public PostViewHolder2(View itemView)
    {
        // super must run first; it keeps itemView for RecyclerView's recycling.
        super(itemView);
        userInfoLayout = itemView.findViewById(R.id.userInfoLayout); // RelativeLayout
        likeButton = itemView.findViewById(R.id.likeButton); // ImageView
        ImageView andrySmile = itemView.findViewById(R.id.andrysmile);
        ImageView eyeSmile = itemView.findViewById(R.id.eyesmile);// ImageView
        ImageView heartSmile = itemView.findViewById(R.id.heartsmile);// ImageView
        ImageView likeBlue = itemView.findViewById(R.id.likeblue);// ImageView
        LinearLayout like = itemView.findViewById(R.id.like);// LinearLayout
        commentButton = itemView.findViewById(R.id.commentButton); // ImageView

        likeCount = itemView.findViewById(R.id.nbrLike); // TextView
        userName = itemView.findViewById(R.id.nameUser); // TextView
        userImage = itemView.findViewById(R.id.userimage); // ImageView
        statusText = itemView.findViewById(R.id.Statut); // TextView
        commentCount = itemView.findViewById(R.id.nbrComment); // TextView
        FrameLayout progressBar = itemView.findViewById(R.id.progressBar);
        swipeIcon = itemView.findViewById(R.id.swipe);

        giftButton = itemView.findViewById(R.id.giftButton); // ImageView

        badgeView = itemView.findViewById(R.id.badgetView); // ImageView

        parentLayout = itemView.findViewById(R.id.parentLayout); // RelativeLayout

        signalButton = itemView.findViewById(R.id.signalButton); // ImageView

        // The ids are used exactly as the layout spells them (badgetView, cadreuserimage, Statut).
        userFrameImage = itemView.findViewById(R.id.cadreuserimage); // ImageView
    }
}
