/*
 * Caches the name label and the container layout of one category row, so a RecyclerView adapter
 * can bind the row without repeating view lookups.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final RelativeLayout categoryLayout;

    public CategoryViewHolder2(View view) {
        super(view);
        ImageView categoryImage = (ImageView) view.findViewById(R.id.imageCategory);
        this.categoryName = (TextView) view.findViewById(R.id.nameCategory);
        this.categoryLayout = (RelativeLayout) view.findViewById(R.id.layoutCategory);
    }
}
