/*
 * Shows a list of account history entries in a RecyclerView, one list_historique_adapter row per
 * HistoryItem. onCreateViewHolder builds a TransactionViewHolder for every row, and
 * onBindViewHolder fills it in. Each row gets date and description text, a signed and coloured
 * amount, a currency icon, and a category icon chosen by string matching. The adapter holds the
 * caller's list directly, so callers change that list and then notify the adapter.
 */
package my.game.sntat;

import android.view.View;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on the generic RecyclerView.ViewHolder, so each bind casts to TransactionViewHolder.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same ArrayList object that was passed to the constructor; no copy is made.
     */
    public final List<HistoryItem> items;

    public HistoryAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever makes TransactionViewHolder
        // instances.
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        HistoryItem historyItem = this.items.get(i);
        transactionViewHolder.dateView.setText(historyItem.date);
        transactionViewHolder.textView.setText(historyItem.description);
        // An exact match on "debit" gives the first colour and background and a "+" after the
        // amount, so an amount of "50" reads "50+". Every other value, including different casing,
        // gets the second style and a "-" suffix. operationType and currencyType must be non-null
        // or equals throws.
        if (historyItem.operationType.equals("debit")) {
            transactionViewHolder.numberView.setTextColor(Color.parseColor("#377E08"));
            transactionViewHolder.layout.setBackgroundResource(R.drawable.notifshapevert);
            transactionViewHolder.numberView.setText(historyItem.amount + "+");
        } else {
            transactionViewHolder.numberView.setTextColor(Color.parseColor("#D60909"));
            transactionViewHolder.layout.setBackgroundResource(R.drawable.notifshaperouge);
            transactionViewHolder.numberView.setText(historyItem.amount + "-");
        }
        // Only "point" gets the point icon; any other currency value falls back to the coin icon.
        if (historyItem.currencyType.equals("point")) {
            transactionViewHolder.amountIcon.setImageResource(R.drawable.point);
        } else {
            transactionViewHolder.amountIcon.setImageResource(R.drawable.money_coin);
        }
        // Switching on a String throws NullPointerException when category is null. Every branch
        // sets both visibilities because rows are recycled: a holder last bound to an "info" entry
        // would otherwise keep its amount hidden.
        switch (historyItem.category) {
            case "support":
                transactionViewHolder.iconView.setImageResource(R.drawable.support);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "addRoom":
                transactionViewHolder.iconView.setImageResource(R.drawable.building);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "recharge":
                transactionViewHolder.iconView.setImageResource(R.drawable.zrir);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "fortune":
                transactionViewHolder.iconView.setImageResource(R.drawable.money);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "product":
                transactionViewHolder.iconView.setImageResource(R.drawable.buy);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            // Both gift categories share one icon.
            case "actualiteGift":
            case "chatroomGift":
                transactionViewHolder.iconView.setImageResource(R.drawable.gift);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "game":
                transactionViewHolder.iconView.setImageResource(R.drawable.grr);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            // Info entries are the only case that hides the number and the currency icon.
            case "info":
                transactionViewHolder.iconView.setImageResource(R.drawable.info_icon);
                transactionViewHolder.numberView.setVisibility(View.GONE);
                transactionViewHolder.amountIcon.setVisibility(View.GONE);
                return;
            case "badge":
                transactionViewHolder.iconView.setImageResource(R.drawable.badge);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "theme":
                transactionViewHolder.iconView.setImageResource(R.drawable.theme);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "codeparrainage":
                transactionViewHolder.iconView.setImageResource(R.drawable.parranage);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "delegate":
                transactionViewHolder.iconView.setImageResource(2131231111);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "counter":
                transactionViewHolder.iconView.setImageResource(R.drawable.points);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "transfert":
                transactionViewHolder.iconView.setImageResource(R.drawable.transfer_icon);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "publicite":
                transactionViewHolder.iconView.setImageResource(R.drawable.publicity_icon);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            case "conversion":
                transactionViewHolder.iconView.setImageResource(R.drawable.conversion);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
            // An unknown category shows no category icon, but still shows the amount and the
            // currency icon.
            default:
                // Passing null also clears any icon left over from the holder's previous entry.
                transactionViewHolder.iconView.setImageDrawable(null);
                transactionViewHolder.numberView.setVisibility(View.VISIBLE);
                transactionViewHolder.amountIcon.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is not read, so every row inflates the same layout.
        return new TransactionViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_historique_adapter, viewGroup, false));
    }
}
