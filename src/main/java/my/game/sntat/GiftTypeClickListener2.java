/*
 * Reacts to a tap on one of three price tabs. It first records the tier and clears the gift choice
 * in Utils, then restyles all three buttons, then hands the emptied list, the recycler, the price
 * text and the amount input to the activity's load method for that tier. The listener keeps no
 * state of its own, and each tab gets its own instance with a fixed index.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Gift price tier tab of the comment details popup. Index 0 selects "cher", 1 "moyen" and any
 * other "noncher". The tier's button is styled as chosen, the selected gift id is reset to "00" and
 * the shared list is emptied in place before the tier's gifts are loaded into it.
 */
public final class GiftTypeClickListener2 implements View.OnClickListener {
    public final int index;
    public final DetailsCommentActivity activity;
    /**
     * Raw list owned by the activity; it is cleared here and refilled by the load method, so
     * anything holding this same reference sees the new tier's gifts.
     */
    public final ArrayList giftList;
    public final TextView cherButton;
    public final TextView moyenButton;
    public final TextView noncherButton;
    public final RecyclerView recyclerView;
    public final TextView priceText;
    public final EditText amountInput;

    public GiftTypeClickListener2(DetailsCommentActivity activity, ArrayList giftList, TextView cherButton,
                                  TextView moyenButton, TextView noncherButton, RecyclerView recyclerView,
                                  TextView priceText, EditText amountInput, int index) {
        this.index = index;
        this.activity = activity;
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
        // Any index other than 0 or 1 falls to tier 2, e.g. 7 or -1 both become 2.
        int tier = index == 0 || index == 1 ? index : 2;
        Utils.setTypeSelectedGift(tier == 0 ? "cher" : tier == 1 ? "moyen" : "noncher");
        Utils.setIdSelectedGift("00");
        giftList.clear();
        Context context = activity.getApplicationContext();
        TextView[] buttons = {cherButton, moyenButton, noncherButton};
        // All three buttons are restyled on each tap, so the tab chosen before loses its colors;
        // position i in this array must match tier number i, and the first drawable goes to the
        // chosen tab, the second to the rest.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setTextColor(ContextCompat.getColor(context, i == tier ? R.color.whiteApp : R.color.claunchnoir));
            buttons[i].setBackground(ContextCompat.getDrawable(context, i == tier ? 2131230967 : 2131230972));
        }
        if (tier == 0) {
            activity.loadExpensiveGifts(giftList, recyclerView, priceText, amountInput);
        } else if (tier == 1) {
            activity.loadMediumGifts(giftList, recyclerView, priceText, amountInput);
        } else {
            activity.loadCheapGifts(giftList, recyclerView, priceText, amountInput);
        }
    }
}
