/*
 * Handles a tap on one of three gift price tabs. It records the chosen category in Utils and
 * resets the selected gift id to "00". It then empties the shared gift list and restyles the three
 * tab views so only the chosen one is highlighted. Last, it asks CommenterAdapter to fill the
 * list, recycler, count view and search box for that category. Each instance stands for one tab,
 * fixed by type, and all instances built with the same views act on the same tab row.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftCategoryClickListener implements View.OnClickListener {
    public final CommenterAdapter adapter;
    public final TextView cherView;
    public final TextView countView;
    /**
     * Selects the tab: 0 for "cher", 1 for "moyen", and any other value, such as 2, for "noncher".
     */
    public final int type;
    /**
     * Raw list shared with the caller and CommenterAdapter. It is cleared on each click before
     * being handed to the adapter's show call.
     */
    public final ArrayList list;
    public final TextView moyenView;
    public final TextView noncherView;
    public final RecyclerView recycler;
    public final EditText searchEdit;

    /**
     * The views and list are kept as given, so every click acts on these same objects.
     */
    public GiftCategoryClickListener(CommenterAdapter commenterAdapter, ArrayList arrayList, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, TextView textView4, EditText editText, int i) {
        this.type = i;
        this.adapter = commenterAdapter;
        this.list = arrayList;
        this.cherView = textView;
        this.moyenView = textView2;
        this.noncherView = textView3;
        this.recycler = recyclerView;
        this.countView = textView4;
        this.searchEdit = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each branch keeps the same order: set the selected type in Utils and reset the id to
        // "00", clear the list, restyle all three tabs, then call the adapter.
        switch (this.type) {
            case 0:
                Utils.setTypeSelectedGift("cher");
                Utils.setIdSelectedGift("00");
                this.list.clear();
                // The chosen tab gets whiteApp text on the button_right background. The other two
                // get claunchnoir text on white_button_shape. All colours and drawables are read
                // through the adapter's context.
                this.cherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                this.cherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.button_right));
                this.moyenView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.moyenView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.noncherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.noncherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.adapter.showCherGifts(this.list, this.recycler, this.countView, this.searchEdit);
                return;
            case 1:
                Utils.setTypeSelectedGift("moyen");
                Utils.setIdSelectedGift("00");
                this.list.clear();
                this.cherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.cherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.moyenView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                this.moyenView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.button_right));
                this.noncherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.noncherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.adapter.showMoyenGifts(this.list, this.recycler, this.countView, this.searchEdit);
                return;
            // Any type other than 0 or 1 lands here. The stored type string is "noncher" and the
            // adapter call is showFaibleGifts.
            default:
                Utils.setTypeSelectedGift("noncher");
                Utils.setIdSelectedGift("00");
                this.list.clear();
                this.cherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.cherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.moyenView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                this.moyenView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.white_button_shape));
                this.noncherView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                this.noncherView.setBackground(ContextCompat.getDrawable(this.adapter.context, R.drawable.button_right));
                this.adapter.showFaibleGifts(this.list, this.recycler, this.countView, this.searchEdit);
                return;
        }
    }
}
