package my.game.sntat;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Started when a room banner row is bound: a gift announcement (kind 0, GiftAdapter2) or a
 * new-user announcement (kind 1, NewUserPubAdapter). After five seconds the row's entry leaves the
 * adapter's list, if it is still there.
 */
public final class RemoveItemTimer extends CountDownTimer {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public RemoveItemTimer(RecyclerView.Adapter adapter, int position, int kind) {
        super(5000L, 1000L);
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        List list = kind == 0 ? ((GiftAdapter2) adapter).gifts : ((NewUserPubAdapter) adapter).list;
        if (position < list.size()) {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, list.size());
        }
    }
}
