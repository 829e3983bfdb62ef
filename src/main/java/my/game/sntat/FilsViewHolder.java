/*
 * Holds the image and name views of one list row, found once by id when the row is built so that
 * binding code can set them directly.
 */
package my.game.sntat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FilsViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText ;

    public final ShapeableImageView imageView ;

    public FilsViewHolder(View view) {
        super(view);

        imageView = view.findViewById(R.id.imageFils);

        nameText = view.findViewById(R.id.nameFils) ;
    }
}
