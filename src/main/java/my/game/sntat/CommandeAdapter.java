/*
 * Binds OrderItem records into list_commande_adapter rows, one row per list position. Each bind
 * sets the reference, a price with a unit suffix chosen by currency, and an icon picked by
 * orderType. It also sets a status label and colour, a date cut to yyyy-MM-dd, and a click
 * listener that carries the order. Status and orderType together decide whether the row layout is
 * enabled.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class CommandeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds the caller's ArrayList itself, so later changes to that list show up here once the
     * adapter is notified.
     */
    public final List orders;
    public final Activity activity;

    public CommandeAdapter(Activity activity, Context context, ArrayList arrayList) {
        this.context = context;
        this.orders = arrayList;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_commande_adapter, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        // The list must hold OrderItem objects; position i is always below getItemCount.
        OrderItem orderItem = (OrderItem) orders.get(i);

        orderViewHolder.referenceText.setText(orderItem.reference);

        // Price unit depends on whether the order is paid in points or gems
        if (orderItem.currency.equals("point")) {
            // Only the exact string "point" gets the points suffix. Any other currency, including
            // unknown values, falls through to the gem suffix. For example, price 50 with currency
            // "point" shows 50 followed by the points word.
            orderViewHolder.priceText.setText(orderItem.price + " نقطة");
        } else {
            orderViewHolder.priceText.setText(orderItem.price + " جوهرة");
        }
        // Loan orders use a different icon
        if (orderItem.orderType.equals("pret")) {
            ((com.bumptech.glide.RequestBuilder) SharedHelpers.loadDrawable(R.drawable.order_pret_icon, com.bumptech.glide.Glide.with(context))).into(orderViewHolder.iconView);
        } else {
            ((com.bumptech.glide.RequestBuilder) SharedHelpers.loadDrawable(R.drawable.order_icon, com.bumptech.glide.Glide.with(context))).into(orderViewHolder.iconView);
        }

        // Handle order status
        switch (orderItem.status) {
            // A String switch throws NullPointerException on a null status; a status matching no
            // case leaves the label, colour and enabled state from the view's earlier binding.
            case "accepted":
                orderViewHolder.stateText.setText("تم القبول");
                orderViewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.vertpistech));
                // Accepted orders are always clickable, whatever their orderType.
                orderViewHolder.layout.setEnabled(true);
                break;
            case "inProgress":
                orderViewHolder.stateText.setText("قيد المعالجة");
                orderViewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.bluevd));
                // The in-progress and refused statuses may disable the row, and accepted and
                // in-payment enable it. Unknown statuses leave it as the previous binding left it.
                if (orderItem.orderType.equals("pret")) {
                    orderViewHolder.layout.setEnabled(false);
                } else {
                    orderViewHolder.layout.setEnabled(true);
                }
                break;
            // Matches only the exact spelling "inPayement"; any other spelling matches no case.
            case "inPayement":
                orderViewHolder.stateText.setText("قيد الدفع");
                orderViewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.jaune));
                orderViewHolder.layout.setEnabled(true);
                break;
            case "refused":
                orderViewHolder.stateText.setText("تم الرفض");
                orderViewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.rougeNotif));
                // Refused loan ("pret") orders are disabled; refused orders of any other type stay
                // enabled.
                if (orderItem.orderType.equals("pret")) {
                    orderViewHolder.layout.setEnabled(false);
                } else {
                    orderViewHolder.layout.setEnabled(true);
                }
                break;
        }

        // Parse date using ISO_OFFSET_DATE_TIME and format it
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // ISO_OFFSET_DATE_TIME requires an offset in the string, or parsing throws an uncaught
        // DateTimeParseException. LocalDateTime drops the offset, so the day shown is the one
        // written in the string, not one converted to the device's time zone.
        LocalDateTime dateTime = LocalDateTime.parse(orderItem.date, formatter);

// Format the date
        DateTimeFormatter formatters = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Keeps only year, month and day; the time part is dropped.
        String formattedDate = dateTime.format(formatters);

// Set the formatted date to the TextView
        orderViewHolder.dateText.setText(formattedDate);

        // Click listener for order item
        orderViewHolder.layout.setOnClickListener(new ActionClickListener3(5, this, orderItem));
    }

    @Override
    public final int getItemCount() {
        // Row count follows the shared list directly; an empty list shows no rows.
        return orders.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so an order that moves in the list gets a new id.
        return i;
    }

}
