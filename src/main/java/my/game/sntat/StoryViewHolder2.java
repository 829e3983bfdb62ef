/*
 * Caches the views of one story row for a RecyclerView adapter: text, image and video areas, the
 * poster's name, picture, badge and frame, the storyNumberLine layout and the parent layout. Each
 * view is found once in the constructor, so binding code reads the fields instead of calling
 * findViewById again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout parentLayout;
    public final LinearLayout numberLine;
    /**
     * A Media3 PlayerView; it shows video only after a player is attached to it.
     */
    public final PlayerView videoView;
    public final TextView storyText;
    public final TextView storyTimeText;
    public final TextView userNameText;
    public final ImageView storyImage;
    public final ImageView userImage;
    public final ImageView badgeImage;
    public final ImageView frameImage;

    public StoryViewHolder2(View view) {
        super(view);
        // Every lookup assumes the row layout defines the id; a missing id leaves the field null.
        this.numberLine = (LinearLayout) view.findViewById(R.id.storyNumberLine);
        this.videoView = (PlayerView) view.findViewById(R.id.video);
        this.storyText = (TextView) view.findViewById(R.id.storieText);
        this.storyImage = (ImageView) view.findViewById(R.id.storieImage);
        this.storyTimeText = (TextView) view.findViewById(R.id.storyTimeTV);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listStory);
        this.userNameText = (TextView) view.findViewById(R.id.nameUser);
        this.userImage = (ImageView) view.findViewById(R.id.userimage);
        this.badgeImage = (ImageView) view.findViewById(R.id.badgetView);
        this.parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
        this.frameImage = (ImageView) view.findViewById(R.id.cadreuserimage);
    }
}
