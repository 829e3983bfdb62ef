package my.game.sntat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one referral-code row (code, price and enclosing layout), looked up once per
 * inflated view.
 */
public final class CodeParrainageViewHolder extends RecyclerView.ViewHolder {

    public final TextView codeText;
    public final RelativeLayout layout;
    public final TextView priceText;

    public CodeParrainageViewHolder(final View view) {
        super(view);
        priceText = view.findViewById(R.id.codeParrainagePriceTV);
        codeText = view.findViewById(R.id.codeParrainageTV);
        layout = view.findViewById(R.id.layoutCodeParrainage);
    }
}
