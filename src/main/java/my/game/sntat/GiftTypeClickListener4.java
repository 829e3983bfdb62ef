/*
 * Switches a gift picker between three price tiers when one of three tab buttons is tapped. The
 * index fixed at construction picks the tier. The listener stores the tier name in Utils, resets
 * the selected gift id and empties the shared gift list. It then restyles the three buttons so
 * only the tapped one looks selected, and asks PubAccAdapter to reload the list for that tier.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftTypeClickListener4 implements View.OnClickListener {
    /**
     * Tier chosen on click: 0 is "cher", 1 is "moyen", and any other value, such as 2 or -1, is
     * "noncher".
     */
    public final int index;
    public final PubAccAdapter adapter;
    /**
     * The same list object the adapter fills; it is cleared on each click before the reload, so
     * entries from two tiers never mix.
     */
    public final ArrayList giftList;
    public final TextView cherButton;
    public final TextView moyenButton;
    public final TextView noncherButton;
    public final RecyclerView recyclerView;
    public final TextView priceText;
    public final EditText amountInput;

    public GiftTypeClickListener4(PubAccAdapter adapter, ArrayList giftList, TextView cherButton,
                                  TextView moyenButton, TextView noncherButton, RecyclerView recyclerView,
                                  TextView priceText, EditText amountInput, int index) {
        this.index = index;
        this.adapter = adapter;
        this.giftList = giftList;
        this.cherButton = cherButton;
        this.moyenButton = moyenButton;
        this.noncherButton = noncherButton;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.amountInput = amountInput;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                Utils.setTypeSelectedGift("cher");
                // Resetting the id to "00" drops any gift picked under the previous tier.
                Utils.setIdSelectedGift("00");
                giftList.clear();
                Context context = adapter.context;
                cherButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                // Two backgrounds alternate: the tapped button gets whiteApp text and one
                // background, and the other two get claunchnoir text and the other background.
                // Each branch sets all three buttons, so no earlier highlight remains.
                cherButton.setBackground(ContextCompat.getDrawable(context, 2131230967));
                moyenButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                moyenButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                noncherButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                noncherButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                // Loading runs last, once the tier, the id and the empty list are in place, and it
                // is handed the price text and the amount field as well.
                adapter.loadSearchGifts(giftList, recyclerView, priceText, amountInput);
                break;
            }

            case 1: {
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                giftList.clear();
                Context context = adapter.context;
                cherButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                cherButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                moyenButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                moyenButton.setBackground(ContextCompat.getDrawable(context, 2131230967));
                noncherButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                noncherButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                adapter.loadMediumGifts(giftList, recyclerView, priceText, amountInput);
                break;
            }

            default: {
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                giftList.clear();
                Context context = adapter.context;
                cherButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                cherButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                moyenButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                moyenButton.setBackground(ContextCompat.getDrawable(context, 2131230972));
                noncherButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                noncherButton.setBackground(ContextCompat.getDrawable(context, 2131230967));
                adapter.loadWeakGifts(giftList, recyclerView, priceText, amountInput);
                break;
            }
        }
    }
}
