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
    private final Object item;

    public RemoveItemTimer(RecyclerView.Adapter adapter, int position, int kind) {
        super(5000L, 1000L);
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
        List list = kind == 0 ? ((GiftAdapter2) adapter).gifts : ((NewUserPubAdapter) adapter).list;
        this.item = position < list.size() ? list.get(position) : null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        List list = kind == 0 ? ((GiftAdapter2) adapter).gifts : ((NewUserPubAdapter) adapter).list;
        int index = item == null ? -1 : list.indexOf(item);
        if (index >= 0) {
            list.remove(index);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, list.size());
        }
    }
}
