package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Lists the user's notifications (OfferEntry, filled by NotificationResponseCallback) in
 * list_historique_adapter rows: the message, and for an offer its amount, green when accepted and
 * red otherwise. Tapping a publication notification (one with a post id) opens it in
 * DtailsPublicationFromNotifActivity with the notification type, post id and comment id.
 */
public final class NotifAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final Context context;
    public final List items;

    public NotifAdapter(Activity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(DialogViewHelpers.inflateItem(parent, R.layout.list_historique_adapter, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        OfferEntry entry = (OfferEntry) items.get(position);
        holder.textView.setText(entry.title);
        holder.dateView.setText("");
        if (entry.selected != null) {
            // An offer: the amount sits in extra.
            holder.numberView.setVisibility(View.VISIBLE);
            holder.amountIcon.setVisibility(View.VISIBLE);
            holder.numberView.setText(entry.extra);
            holder.numberView.setTextColor(Color.parseColor(entry.selected ? "#377E08" : "#D60909"));
            holder.itemView.setOnClickListener(null);
        } else {
            // A publication: price holds the comment id and referralCode the post id.
            holder.numberView.setVisibility(View.GONE);
            holder.amountIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(entry.referralCode == null ? null : v -> {
                Intent intent = new Intent(activity, DtailsPublicationFromNotifActivity.class);
                intent.putExtra("type", entry.code);
                intent.putExtra("idPublication", entry.referralCode);
                intent.putExtra("idComment", entry.price);
                activity.startActivity(intent);
            });
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
