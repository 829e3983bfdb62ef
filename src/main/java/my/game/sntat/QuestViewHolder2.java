package my.game.sntat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a quest. Only questText is kept; the reps view is looked up but not stored.
 */
public final class QuestViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView questText;

    public QuestViewHolder2(View view) {
        super(view);
        this.questText = (TextView) view.findViewById(R.id.questId);
        TextView textView = (TextView) view.findViewById(R.id.repsId);
    }
}
