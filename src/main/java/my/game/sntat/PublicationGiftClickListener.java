/*
 * Switches the gift list on a publication details screen between three tabs, chosen by actionType:
 * 0, 1, and any other value. Each click records the tab's gift type and resets the selected gift
 * id through Utils, then empties the shared items list. It restyles the three buttons so only the
 * chosen one has the selected colour and background, then asks the activity to refill items for
 * that tab. Every loader receives the same list, recycler, title and edit text, so listeners built
 * on one screen with the same arguments all work on the same data.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PublicationGiftClickListener implements View.OnClickListener {
    public final int actionType;
    public final PublicationDetailsActivity activity;
    /**
     * Shared with the activity's loaders; it is cleared on each click before a loader refills it.
     */
    public final ArrayList items;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final EditText editText;

    public PublicationGiftClickListener(PublicationDetailsActivity activity, ArrayList items, TextView firstButton, TextView secondButton, TextView thirdButton, RecyclerView recyclerView, TextView titleView, EditText editText, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.items = items;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        EditText editText = this.editText;
        TextView titleView = this.titleView;
        RecyclerView recyclerView = this.recyclerView;
        TextView thirdButton = this.thirdButton;
        TextView secondButton = this.secondButton;
        TextView firstButton = this.firstButton;
        ArrayList items = this.items;
        PublicationDetailsActivity activity = this.activity;
        switch (actionType) {
            case 0:
                int none = PublicationDetailsActivity.none;
                activity.getClass();
                Utils.setTypeSelectedGift("cher");
                // Each tab change sets the selected gift id back to "00", whichever tab was active
                // before.
                Utils.setIdSelectedGift("00");
                // The list is emptied before the loader is called, so a loader that appends always
                // starts from an empty list.
                items.clear();
                // The chosen button gets whiteApp on backgroundselectmenu, while the other two get
                // claunchnoir on unbackgroundselectmenu; colours and drawables are resolved
                // through the application context.
                firstButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                firstButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.backgroundselectmenu));
                secondButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                secondButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                thirdButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                thirdButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                // Called last, so the type and id stored above are already in Utils when the
                // loader runs.
                activity.loadCherGifts(items, recyclerView, titleView, editText);
                return;
            case 1:
                int none2 = PublicationDetailsActivity.none;
                activity.getClass();
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                items.clear();
                firstButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                firstButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                secondButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                secondButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.backgroundselectmenu));
                thirdButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                thirdButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                // Middle tab: the same steps with type "moyen" and loadMoyenGifts.
                activity.loadMoyenGifts(items, recyclerView, titleView, editText);
                return;
            // Every actionType other than 0 and 1 lands here and selects the third button with
            // type "noncher".
            default:
                int none3 = PublicationDetailsActivity.none;
                activity.getClass();
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                items.clear();
                firstButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                firstButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                secondButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                secondButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.unbackgroundselectmenu));
                thirdButton.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                thirdButton.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.backgroundselectmenu));
                activity.loadFaibleGifts(items, recyclerView, titleView, editText);
                return;
        }
    }
}
