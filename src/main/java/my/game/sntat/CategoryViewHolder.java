/*
 * Holds the category row's text and layout views, looked up once by id when the holder is built so
 * that binding code can reuse them without searching the view tree again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;
    public final LinearLayout categoryLayout;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryText = (TextView) view.findViewById(R.id.textCat);
        this.categoryLayout = (LinearLayout) view.findViewById(R.id.layoutCat);
    }
}
