/*
 * Watches a horizontal gift list and, when it comes to rest, can switch to the next gift category
 * and restyle three tabs; while it scrolls, it resets the look of the last fully visible page. Two
 * one-element String arrays hold "true" or "false" flags shared with the code that built the
 * listener. onScrolled raises scrollFlags when a scroll toward the start has no room left and
 * clears both flags otherwise, and onScrollStateChanged reads them when the list goes idle. The
 * category, selected gift id and recorded page position are read and written through static Utils
 * methods, and the activity reloads the list through loadMoyenGifts or loadCherGifts.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener7 extends RecyclerView.OnScrollListener{
    public final PublicationDetailsActivity activity;
    public final LinearLayoutManager layoutManager;
    /**
     * A one-element array lets this listener change the flag while the creator, which holds the
     * same array, sees the change; index 0 holds "true" or "false".
     */
    public final String[] scrollFlags;
    /**
     * Set to "true" by the first idle after the edge is reached, and cleared together with
     * scrollFlags by any onScrolled call that fails the edge test.
     */
    public final String[] resetFlags;

    /**
     * Emptied before each category change and then handed to the activity's loader.
     */
    public final ArrayList selectedGifts;

    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;

    public final RecyclerView giftRecycler;
    public final TextView priceLabel;
    public final EditText amountInput;

    public GiftScrollListener7(PublicationDetailsActivity activity, LinearLayoutManager layoutManager,
                               String[] scrollFlags, String[] resetFlags,
                               ArrayList selectedGifts,
                               TextView firstTab, TextView secondTab, TextView thirdTab,
                               RecyclerView giftRecycler, TextView priceLabel, EditText amountInput) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.scrollFlags = scrollFlags;
        this.resetFlags = resetFlags;
        this.selectedGifts = selectedGifts;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.giftRecycler = giftRecycler;
        this.priceLabel = priceLabel;
        this.amountInput = amountInput;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Only the idle state can switch the category; dragging and settling are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (scrollFlags[0].equals("true")){
                // At the edge two idles are needed: the first only sets resetFlags, and the
                // category changes on a later idle if no onScrolled call in between has cleared
                // the flags.
                if (resetFlags[0].equals("false")){
                    resetFlags[0] = "true";
                }else{
                    // Moves one step: "noncher" becomes "moyen" and "moyen" becomes "cher"; any
                    // other value, "cher" included, matches no case, so only scrollFlags is
                    // cleared.
                    switch (Utils.getTypeSelectedGift()){
                        case "noncher" -> {
                            Utils.setTypeSelectedGift("moyen");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            firstTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            // The second tab gets whiteApp text and a background id the other two
                            // tabs do not get.
                            firstTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            secondTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                            secondTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230967));
                            thirdTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            thirdTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            // The next category loads into the same recycler, price label and
                            // amount field after the stored id and selection have been reset.
                            activity.loadMoyenGifts(selectedGifts, giftRecycler, priceLabel, amountInput);
                        }
                        case "moyen" -> {
                            Utils.setTypeSelectedGift("cher");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            // For "cher" the first tab gets whiteApp text and the distinct
                            // background, while the second and third get claunchnoir.
                            firstTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                            firstTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230967));
                            secondTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            secondTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            thirdTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            thirdTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            activity.loadCherGifts(selectedGifts, giftRecycler, priceLabel, amountInput);
                        }
                    }
                    // Cleared after every attempt, so any further change has to pass the edge test
                    // again.
                    scrollFlags[0] = "false";
                }
            }else{
                // With exactly one item the category advances on any idle, without the two-step
                // edge check.
                if (giftRecycler.getAdapter().getItemCount() == 1){
                    switch (Utils.getTypeSelectedGift()){
                        case "noncher" -> {
                            Utils.setTypeSelectedGift("moyen");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            firstTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            firstTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            secondTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                            secondTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230967));
                            thirdTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            thirdTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            activity.loadMoyenGifts(selectedGifts, giftRecycler, priceLabel, amountInput);
                        }
                        case "moyen" -> {
                            Utils.setTypeSelectedGift("cher");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            firstTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.whiteApp));
                            firstTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230967));
                            secondTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            secondTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            thirdTab.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                            thirdTab.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), 2131230972));
                            activity.loadCherGifts(selectedGifts, giftRecycler, priceLabel, amountInput);
                        }
                    }
                    scrollFlags[0] = "false";
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Returns -1, RecyclerView.NO_POSITION, when no item is fully visible, and the check below
        // then skips the reset.
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        // canScrollHorizontally(-1) is false at the start edge, so together with dx < 0 this means
        // a scroll toward the start that has reached it.
        if (!recyclerView.canScrollHorizontally(-1) && dx < 0) {
            scrollFlags[0] = "true";
        }else{
            // Any other scroll clears both flags, which undoes a half-finished two-idle sequence.
            scrollFlags[0] = "false";
            resetFlags[0] = "false";
        }

        if (lastVisibleItemPosition != -1) {
            // Runs only when the fully visible page differs from the position recorded in Utils;
            // nothing here updates that record, so the reset repeats on every scroll event until
            // it changes.
            if (Utils.getPagePositionGift() != lastVisibleItemPosition){
                // On that page giftLayout gets back_gift_inactive, and giftLayout1 to giftLayout7
                // are each passed with the same drawable to nested UiHelper calls. giftPrix is
                // looked up in the view the outermost call returns, and all eight price labels,
                // giftPrix to giftPrix7, get claunchnoir text.
                layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftLayout).setBackgroundResource(R.drawable.back_gift_inactive);

                ((TextView) UiHelper.setBackgroundAndFindViewAt(
                        UiHelper.setBackgroundAndFindViewAt(
                                UiHelper.setBackgroundAndFindViewAt(
                                        UiHelper.setBackgroundAndFindViewAt(
                                                UiHelper.setBackgroundAndFindViewAt(
                                                        UiHelper.setBackgroundAndFindViewAt(
                                                                UiHelper.setBackgroundAndFindViewAt(
                                                                        layoutManager.findViewByPosition(lastVisibleItemPosition),
                                                                        R.id.giftLayout1, R.drawable.back_gift_inactive, layoutManager,
                                                                        lastVisibleItemPosition),
                                                                R.id.giftLayout2, R.drawable.back_gift_inactive, layoutManager,
                                                                lastVisibleItemPosition),
                                                        R.id.giftLayout3, R.drawable.back_gift_inactive, layoutManager,
                                                        lastVisibleItemPosition),
                                                R.id.giftLayout4, R.drawable.back_gift_inactive, layoutManager,
                                                lastVisibleItemPosition),
                                        R.id.giftLayout5, R.drawable.back_gift_inactive, layoutManager,
                                        lastVisibleItemPosition),
                                R.id.giftLayout6, R.drawable.back_gift_inactive, layoutManager,
                                lastVisibleItemPosition),
                        R.id.giftLayout7, R.drawable.back_gift_inactive, layoutManager,
                        lastVisibleItemPosition)
                .findViewById(R.id.giftPrix)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));

                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix1)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix2)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix3)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix4)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix5)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix6)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));
                ((TextView)layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftPrix7)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchnoir));

            }
        }
    }
}
