/*
 * Reacts to a tap on one of three gift tabs by switching the gift selection to that tab's tier.
 * Each click resets the selected gift id in Utils to "00", records the tier name and empties the
 * item list. It then restyles the three tabs so only the chosen one shows the selected colour and
 * background. Last, it asks the adapter to load that tier, passing the list, recycler view, total
 * label and search field.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftSelectListener implements View.OnClickListener {
    // 0 selects the "cher" tab, 1 the "moyen" tab, anything else the "noncher" tab
    public final int mode;
    public final RecyclePubAccAdapter adapter;
    /**
     * Raw list that is cleared on every click and then passed to the adapter's load method.
     */
    public final ArrayList items;
    public final TextView tabCher;
    public final TextView tabMoyen;
    public final TextView tabNoncher;
    public final RecyclerView recyclerView;
    public final TextView totalView;
    public final EditText searchInput;

    /**
     * Only stores its arguments; nothing is loaded until a click.
     */
    public GiftSelectListener(RecyclePubAccAdapter adapter, ArrayList items,
                              TextView tabCher, TextView tabMoyen, TextView tabNoncher,
                              RecyclerView recyclerView, TextView totalView, EditText searchInput, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.tabCher = tabCher;
        this.items =items;
        this.adapter=adapter;
        this.tabMoyen=tabMoyen;
        this.tabNoncher=tabNoncher;
        this.totalView=totalView;
        this.searchInput =searchInput;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                // Resetting the id to "00" drops any gift picked in the previous tier before the
                // type changes.
                Utils.setIdSelectedGift("00");
                Utils.setTypeSelectedGift("cher");
                // Clearing first means the load call receives an empty list rather than the
                // previous tier's entries.
                items.clear();
                // Colours and drawables are resolved through the adapter's context, so
                // adapter.context must be set before any click.
                this.tabCher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                this.tabCher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_select_gift));
                tabMoyen.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                tabMoyen.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));
                tabNoncher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                tabNoncher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));
                // Loading runs last, after the selection state and tab styles have been updated.
                adapter.loadCherGifts(items, recyclerView,totalView, searchInput);
                break;
            case 1:

                Utils.setIdSelectedGift("00");
                Utils.setTypeSelectedGift("moyen");

                items.clear();

            // Same pattern as the first branch, but the middle tab is highlighted and the other
            // two are reset to the unselected style.
            this.tabCher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
            this.tabCher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));
            tabMoyen.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
            tabMoyen.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_select_gift));
            tabNoncher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
            tabNoncher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));

                adapter.loadMediumGifts(items, recyclerView,totalView,searchInput);

            break;
            default:

                Utils.setIdSelectedGift("00");
                Utils.setTypeSelectedGift("noncher");

                items.clear();

                this.tabCher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.tabCher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));
                tabMoyen.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                tabMoyen.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_gift));
                tabNoncher.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                tabNoncher.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.fond_select_gift));

                adapter.loadWeakGifts(items, recyclerView,totalView,searchInput);

                break;

        }
    }
}
