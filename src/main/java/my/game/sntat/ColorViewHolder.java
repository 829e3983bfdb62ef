/*
 * Holds a list row and caches its colorTV text view, found once at construction so binding avoids
 * repeated lookups.
 */
package my.game.sntat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final TextView colorText;

    public ColorViewHolder(View itemView) {
        super(itemView);
        colorText = itemView.findViewById(R.id.colorTV);
    }
}
