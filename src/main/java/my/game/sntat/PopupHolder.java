package my.game.sntat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one referral-code row (code, price and enclosing layout), looked up once per
 * inflated view (list_code_adapter in MixedItemAdapter). titleText, subtitleText and actionButton
 * are the names MixedItemAdapter binds: the code, the price and the row that buys it.
 */
public final class PopupHolder extends RecyclerView.ViewHolder {

    public final TextView codeText;
    public final RelativeLayout layout;
    public final TextView priceText;
    public final TextView titleText, subtitleText;
    public final RelativeLayout actionButton;

    public PopupHolder(final View view) {
        super(view);
        priceText = view.findViewById(R.id.codeParrainagePriceTV);
        codeText = view.findViewById(R.id.codeParrainageTV);
        layout = view.findViewById(R.id.layoutCodeParrainage);
        titleText = codeText;
        subtitleText = priceText;
        actionButton = layout;
    }
}
