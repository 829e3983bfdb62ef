package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the icon, date, text, number, layout and amount-icon views of one transaction row, each
 * looked up once at construction.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView dateView;
    public final TextView textView;
    public final TextView numberView;
    public final LinearLayout layout;
    public final ImageView amountIcon;

    public TransactionViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.myIcon);
        dateView = view.findViewById(R.id.transactionDate);
        textView = view.findViewById(R.id.transactionText);
        numberView = view.findViewById(R.id.myNumber);
        layout = view.findViewById(R.id.myLayoutNotif);
        amountIcon = view.findViewById(R.id.iconAmout);
    }
}
