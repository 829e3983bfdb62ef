/*
 * Switches the gift list to one of three categories when a category button is tapped. Each click
 * does the same steps in the same order. It records the category string and resets the selected
 * gift id through Utils, then empties the shared item list. Next it restyles the three buttons so
 * only the chosen one has the white text and selected background. Last, it asks the adapter to
 * load that category into the list, recycler view, status view and search field.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftTypeClickListener implements View.OnClickListener {
    /**
     * 0 selects the first button and "cher", 1 the second button and "moyen", and any other value,
     * including negatives, the third button and "noncher".
     */
    public final int giftType;
    public final VideoAdapter adapter;
    /**
     * A raw list shared with the adapter. It is emptied on every click before the load method
     * receives it, so entries from the previous category never remain.
     */
    public final ArrayList items;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final RecyclerView recyclerView;
    public final TextView statusView;
    public final EditText searchField;


    public GiftTypeClickListener(
            VideoAdapter adapter,
            ArrayList items,
            TextView firstButton,
            TextView secondButton,
            TextView thirdButton,
            RecyclerView recyclerView,
            TextView statusView,
            EditText searchField,
            int type) {
        this.giftType = type;
        this.adapter = adapter;
        this.items = items;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.searchField = searchField;
    }

    @Override
    public final void onClick(View v) {
        Context context;
        switch (this.giftType) {
            case 0:
                int defaultPosition = VideoAdapter.DEFAULT_POSITION;
                // getClass() throws NullPointerException when adapter is null, before Utils is
                // touched.
                adapter.getClass();
                Utils.setTypeSelectedGift("cher");
                // The selected id is reset to "00" on every category switch, so an id picked under
                // the previous category is replaced.
                Utils.setIdSelectedGift("00");
                items.clear();
                // Colors and drawables are resolved against the adapter's stored context, not the
                // clicked view's context.
                context = adapter.context;
                // For example, with type 0 the first button gets whiteApp text on
                // button_selected_gift_bg_, while the other two get claunchnoir text on
                // button3_bg_.
                firstButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                firstButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_selected_gift_bg_))
                ;
                secondButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                secondButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                thirdButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                thirdButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                // Loading comes last, after the list is cleared and the buttons are restyled.
                adapter.loadGoodGifts(items, recyclerView, statusView, searchField);
                break;
            case 1:
                int defaultPosition2 = VideoAdapter.DEFAULT_POSITION;
                adapter.getClass();
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                items.clear();
                context = adapter.context;
                firstButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                firstButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                secondButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                secondButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_selected_gift_bg_));
                thirdButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                thirdButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                adapter.loadMediumGifts(items, recyclerView, statusView, searchField);
                break;
            // Every type other than 0 and 1 reaches this branch and loads the third category.
            default:
                int defaultPosition3 = VideoAdapter.DEFAULT_POSITION;
                adapter.getClass();
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                items.clear();
                context = adapter.context;
                firstButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                firstButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                secondButton.setTextColor(ContextCompat.getColor(context, R.color.claunchnoir));
                secondButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button3_bg_));
                thirdButton.setTextColor(ContextCompat.getColor(context, R.color.whiteApp));
                thirdButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_selected_gift_bg_));
                adapter.loadWeakGifts(items, recyclerView, statusView, searchField);
                break;
        }
    }
}
