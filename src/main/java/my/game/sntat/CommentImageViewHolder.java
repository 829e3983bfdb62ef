/*
 * Holds the ImageView of one comment image row, looked up once when the holder is created.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public CommentImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.ImageComment);
    }
}
