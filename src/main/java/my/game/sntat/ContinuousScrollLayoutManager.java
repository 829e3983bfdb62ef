package my.game.sntat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal ad ticker of AccueilCompteurActivity: items run from right to left (reversed), so
 * AutoScrollTask's negative smoothScrollBy steps bring the next item in until the last one shows
 * and the list jumps back to the first.
 */
public final class ContinuousScrollLayoutManager extends LinearLayoutManager {
    public ContinuousScrollLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, true);
    }
}
