/*
 * Switches a three-tab gift picker to the tier chosen by tabIndex: 0 selects "cher", 1 selects
 * "moyen" and any other value selects "noncher". Each click records the tier and resets the
 * selected id to "00" through Utils' static setters, then empties the gifts list in place. It then
 * restyles all three tabs and hands the list, RecyclerView, price TextView and input field to the
 * matching loader on the ReplyAdapter.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftTypeClickListener5 implements View.OnClickListener {
    public final int tabIndex;
    public final ReplyAdapter sheet;
    /**
     * Raw ArrayList held by reference and cleared in place on every click, so any other holder of
     * the same list also sees it emptied.
     */
    public final ArrayList gifts;
    public final TextView tabCher;
    public final TextView tabMoyen;
    public final TextView tabNonCher;
    public final RecyclerView giftList;
    public final TextView priceText;
    public final EditText inputField;

    public GiftTypeClickListener5(ReplyAdapter sheet, ArrayList gifts, TextView tabCher, TextView tabMoyen, TextView tabNonCher, RecyclerView giftList, TextView priceText, EditText inputField, int tabIndex) {
        this.tabIndex = tabIndex;
        this.sheet = sheet;
        this.gifts = gifts;
        this.tabCher = tabCher;
        this.tabMoyen = tabMoyen;
        this.tabNonCher = tabNonCher;
        this.giftList = giftList;
        this.priceText = priceText;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View view) {
        int tabIndex = this.tabIndex;
        EditText inputField = this.inputField;
        TextView priceText = this.priceText;
        RecyclerView giftList = this.giftList;
        TextView tabNonCher = this.tabNonCher;
        TextView tabMoyen = this.tabMoyen;
        TextView tabCher = this.tabCher;
        ArrayList gifts = this.gifts;
        ReplyAdapter sheet = this.sheet;
        switch (tabIndex) {
            case 0: {
                // The result is discarded, but getClass() throws NullPointerException when sheet
                // is null, before any selection state changes.
                sheet.getClass();
                Utils.setTypeSelectedGift("cher");
                // Switching tier always resets the selected gift id to "00", so an id chosen under
                // the previous tier does not stay selected.
                Utils.setIdSelectedGift("00");
                gifts.clear();

                // Colors and drawables are resolved against the adapter's activity field, so that
                // field must be set before a tab is tapped.
                Context context = sheet.activity;
                // The selected tab gets whiteApp text on button_back1, and the other two get
                // claunchnoir on button_back2. All three are restyled on each click, so the result
                // never depends on which tab was selected before.
                tabCher.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                tabCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back1));
                tabMoyen.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabMoyen.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));
                tabNonCher.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabNonCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));

                // Runs last, so the loader receives an empty list and the "00" selection.
                sheet.loadCherGifts(gifts, giftList, priceText, inputField);
                break;
            }
            case 1: {
                sheet.getClass();
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                gifts.clear();

                Context context = sheet.activity;
                tabCher.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));
                tabMoyen.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                tabMoyen.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back1));
                tabNonCher.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabNonCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));

                sheet.loadMoyenGifts(gifts, giftList, priceText, inputField);
                break;
            }
            // Covers every index except 0 and 1, so 2, negative values or anything larger all show
            // the "noncher" tier through loadFaibleGifts.
            default: {
                sheet.getClass();
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                gifts.clear();

                Context context = sheet.activity;
                tabCher.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));
                tabMoyen.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                tabMoyen.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back2));
                tabNonCher.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                tabNonCher.setBackground(ContextCompat.getDrawable(context, R.drawable.button_back1));

                sheet.loadFaibleGifts(gifts, giftList, priceText, inputField);
                break;
            }
        }
    }
}
