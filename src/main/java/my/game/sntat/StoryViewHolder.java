/*
 * Caches a story row's shaped image, a plain current image and its text, each looked up by id once
 * when the holder is built.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as ShapeableImageView, so the view with id imageStory must be of that type in the
     * layout.
     */
    public final ShapeableImageView storyImage;
    public final ImageView currentImage;
    public final TextView storyText;

    public StoryViewHolder(View itemView) {
        super(itemView);
        storyImage = itemView.findViewById(R.id.imageStory);
        currentImage = itemView.findViewById(R.id.currentImage);
        storyText = itemView.findViewById(R.id.textStory);
    }
}
