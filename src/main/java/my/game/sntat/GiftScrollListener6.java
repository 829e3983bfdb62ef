/*
 * Turns repeated horizontal pushes against the start of the gift RecyclerView into a change of
 * gift category, and hides the selection checkboxes on pages brought into view. onScrolled records
 * in scrollFlags[0] whether the list is at its start edge with dx negative, and
 * onScrollStateChanged acts only once scrolling is idle. The category is kept through Utils and
 * steps from "noncher" to "moyen" and from "moyen" to "cher". Each step clears the gift list,
 * resets the selected gift id to "00", restyles the three tabs and asks MessageAdapter3 to load
 * the new category. The flags are one-element String arrays passed in, so this listener and
 * whoever holds the same arrays share them.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener6 extends RecyclerView.OnScrollListener {
    public final MessageAdapter3 presenter;
    public final LinearLayoutManager layoutManager;
    /**
     * scrollFlags[0] is "true" only when the most recent scroll event pushed against the start
     * edge.
     */
    public final String[] scrollFlags;
    /**
     * resetFlags[0] arms the switch. After an ordinary scroll sets both flags to "false", one edge
     * push followed by idle only turns this to "true". A second edge push followed by idle then
     * switches the category.
     */
    public final String[] resetFlags;
    /**
     * Cleared before each category load and passed to the presenter's load method with the list
     * view and inputs.
     */
    public final ArrayList gifts;
    public final TextView expensiveTab;
    public final TextView middleTab;
    public final TextView normalTab;
    public final TextView totalText;
    public final RecyclerView recyclerView;
    public final EditText amountInput;

    public GiftScrollListener6(MessageAdapter3 presenter, LinearLayoutManager layoutManager,String[] scrollFlags,String[] resetFlags,ArrayList gifts,TextView normalTab,TextView middleTab,TextView expensiveTab,RecyclerView recyclerView,TextView totalText,EditText amountInput){
        super();
        this.presenter=presenter;
        this.layoutManager=layoutManager;
        this.scrollFlags=scrollFlags;
        this.resetFlags=resetFlags;
        this.gifts=gifts;
        this.normalTab=normalTab;
        this.middleTab=middleTab;
        this.expensiveTab=expensiveTab;
        this.recyclerView=recyclerView;
        this.totalText=totalText;
        this.amountInput=amountInput;
    }
    @Override
    public final void onScrollStateChanged( RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        // Category changes are applied only after the scroll settles, never while the list is
        // still moving.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Handle leftward and rightward swipe
            if (scrollFlags[0].equals("true")) {
                // Arming step: the first idle after an edge push changes nothing else, and
                // scrollFlags[0] stays "true" for the next round.
                if(resetFlags[0].equals("false")){
                    resetFlags[0]="true";
                }else{
                    // Swipe to left -> normale to moyen gifts   -> moyen to cher gifts
                    if(Utils.getTypeSelectedGift().equals("noncher")){
                        Utils.setTypeSelectedGift("moyen");
                        this.gifts.clear();
                        Utils.setIdSelectedGift("00");
                        // The selected tab gets violet text on back_gift_selected, and the others
                        // get whiteApp text on back_gift_not_selected; here middleTab becomes the
                        // selected one.
                        this.normalTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                        this.normalTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                        this.middleTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.violet));
                        this.middleTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_selected));
                        this.expensiveTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                        this.expensiveTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                        // The presenter receives the just-cleared list together with the views it
                        // updates.
                        this.presenter.loadMoyenGifts(this.gifts,this.recyclerView,this.totalText,this.amountInput);
                    }else if(Utils.getTypeSelectedGift().equals("moyen")){
                        Utils.setTypeSelectedGift("cher");
                        this.gifts.clear();
                        Utils.setIdSelectedGift("00");
                        // In this branch the selected style goes to normalTab, while middleTab and
                        // expensiveTab get the not-selected style.
                        this.normalTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.violet));
                        this.normalTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_selected));
                        this.middleTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                        this.middleTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                        this.expensiveTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                        this.expensiveTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                        this.presenter.loadCherGifts(this.gifts,this.recyclerView,this.totalText,this.amountInput);
                    }
                    // Clearing the flag means another switch needs fresh edge pushes.
                    this.scrollFlags[0]="false";
                }

            } else if (recyclerView.getAdapter().getItemCount() == 1) {

                // Swipe to left -> normale to moyen gifts   -> moyen to cher gifts
                if(Utils.getTypeSelectedGift().equals("noncher")){
                    // Reached at idle without an edge push when the adapter (the field
                    // recyclerView, not the callback's view) holds exactly one item; the category
                    // then advances without the arming step.
                    Utils.setTypeSelectedGift("moyen");
                    this.gifts.clear();
                    Utils.setIdSelectedGift("00");
                    this.normalTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                    this.normalTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                    this.middleTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.violet));
                    this.middleTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_selected));
                    this.expensiveTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                    this.expensiveTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                    this.presenter.loadMoyenGifts(this.gifts,this.recyclerView,this.totalText,this.amountInput);
                }else if(Utils.getTypeSelectedGift().equals("moyen")){
                    Utils.setTypeSelectedGift("cher");
                    this.gifts.clear();
                    Utils.setIdSelectedGift("00");
                    this.normalTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.violet));
                    this.normalTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_selected));
                    this.middleTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                    this.middleTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                    this.expensiveTab.setTextColor(ContextCompat.getColor(this.presenter.context,R.color.whiteApp));
                    this.expensiveTab.setBackground(ContextCompat.getDrawable(this.presenter.context,R.drawable.back_gift_not_selected));
                    this.presenter.loadCherGifts(this.gifts,this.recyclerView,this.totalText,this.amountInput);
                }
                // Reset here as well, so a following edge push starts from a cleared flag.
                this.scrollFlags[0]="false";
            }
        }
    }

    @Override
    public final void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final LinearLayoutManager layoutManager = this.layoutManager;

        // Check if the scrolling is leftward or rightward
        int lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();

        // canScrollHorizontally(-1) being false means the list is already at its start, and dx
        // below 0 means the scroll still heads that way. Any other scroll event clears both flags
        // and drops a pending arm.
        if(!recyclerView.canScrollHorizontally(-1) && dx<0){
            this.scrollFlags[0]="true";
        }else{
            this.scrollFlags[0]="false";
            this.resetFlags[0]="false";
        }

        // Check if the last fully visible page differs from the stored gift page
        if (lastVisibleItemPos != RecyclerView.NO_POSITION && Utils.getPagePositionGift()!=lastVisibleItemPos) {
            // Hide the selection checkboxes of that page
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox).setVisibility(View.INVISIBLE);
            // Each page holds eight checkboxes, selection_checkbox through selection_checkbox7,
            // and all are hidden on the newly fully visible page. The page stored by
            // Utils.getPagePositionGift is left as is, and nothing runs when no item is fully
            // visible (NO_POSITION).
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox1).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox2).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox3).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox4).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox5).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox6).setVisibility(View.INVISIBLE);
            layoutManager.findViewByPosition(lastVisibleItemPos).findViewById(R.id.selection_checkbox7).setVisibility(View.INVISIBLE);
        }
    }
}
