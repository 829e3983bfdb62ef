/*
 * Holder for one quest row of a RecyclerView; it keeps a reference to the questId text view so
 * binding avoids repeated lookups.
 */
package my.game.sntat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestViewHolder extends RecyclerView.ViewHolder {
    public final TextView questText;

    public QuestViewHolder(View view) {
        super(view);
        this.questText = (TextView) view.findViewById(R.id.questId);
        TextView textView = (TextView) view.findViewById(R.id.repsId);
    }
}
