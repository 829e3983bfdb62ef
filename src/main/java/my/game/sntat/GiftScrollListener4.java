/*
 * Scroll listener for a horizontal gift list that moves the gift tier forward when the user drags
 * back against the start edge, and restyles the last fully visible page. onScrolled records, in
 * the shared one-element string arrays, whether the latest movement pushed toward the start while
 * no further scroll that way was possible. When scrolling settles, onScrollStateChanged reads
 * those flags and, through Utils, steps the tier from "noncher" to "moyen" or from "moyen" to
 * "cher". On each step it recolours the three tier labels and asks DetailsCommentActivity to load
 * that tier into the same list. The tier, the selected gift id and the current page position are
 * kept in Utils, so other code shares them.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener4 extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final DetailsCommentActivity detailsActivity;
    public final LinearLayoutManager layoutManager;
    /**
     * One-element array used as a mutable box holding "true" or "false". The caller keeps the same
     * array, so writes made here are visible to it. "true" means the last scroll step moved in the
     * negative direction while the list could not scroll any further that way.
     */
    public final String[] scrollAtStartFlags;
    /**
     * A second box of the same kind. It becomes "true" on the first settle at the edge, so the
     * tier advances only on a later settle, unless a scroll in between resets both boxes to
     * "false".
     */
    public final String[] pendingFlags;
    /**
     * Selection list handed to the load methods; it is cleared whenever the tier changes, so no
     * item from the previous tier stays selected.
     */
    public final ArrayList selectedItems;
    public final TextView tierLowLabel;
    public final TextView tierMidLabel;
    public final TextView tierHighLabel;
    public final RecyclerView recyclerView;
    public final TextView emptyLabel;
    public final EditText inputField;

    public GiftScrollListener4(DetailsCommentActivity detailsActivity, LinearLayoutManager layoutManager, String[] scrollAtStartFlags, String[] pendingFlags, ArrayList selectedItems, TextView tierLowLabel, TextView tierMidLabel, TextView tierHighLabel, RecyclerView recyclerView, TextView emptyLabel, EditText inputField) {
        this.detailsActivity = detailsActivity;
        this.layoutManager = layoutManager;
        this.scrollAtStartFlags = scrollAtStartFlags;
        this.pendingFlags = pendingFlags;
        this.selectedItems = selectedItems;
        this.tierLowLabel = tierLowLabel;
        this.tierMidLabel = tierMidLabel;
        this.tierHighLabel = tierHighLabel;
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
        this.inputField = inputField;
    }

    @Override
    public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the tier logic runs only once scrolling
        // has stopped, not during a drag or a settle.
        if (i == 0) {
            boolean equals = this.scrollAtStartFlags[0].equals("true");
            android.widget.EditText editText = this.inputField;
            android.widget.TextView textView = this.emptyLabel;
            final androidx.recyclerview.widget.RecyclerView recyclerView2 = this.recyclerView;
            android.widget.TextView textView2 = this.tierHighLabel;
            android.widget.TextView textView3 = this.tierMidLabel;
            final android.widget.TextView textView4 = this.tierLowLabel;
            final java.util.ArrayList arrayList = this.selectedItems;
            final DetailsCommentActivity detailsCommentActivity = this.detailsActivity;
            // At the start edge, the first idle event only arms pendingFlags; the tier advances on
            // a later idle event while both boxes are still "true". Example: drag back at the
            // start and release, and pending becomes "true"; release again without scrolling away,
            // and the tier moves on and the edge flag is cleared.
            if (equals) {
                final String[] strArr = this.pendingFlags;
                if (strArr[0].equals("false")) {
                    strArr[0] = "true";
                } else {
                    // Only "noncher" and "moyen" advance. Any other tier, such as "cher", leaves
                    // the labels and the list untouched, but the edge flag below is still cleared.
                    String typeSelectedGift = Utils.getTypeSelectedGift();
                    if (typeSelectedGift.equals("noncher")) {
                        // Switching to "moyen": the tier and a selected-gift id of "00" are
                        // written to Utils, and the selection list is emptied before the labels
                        // are restyled and loadMediumGifts refills the same RecyclerView.
                        Utils.setTypeSelectedGift("moyen");
                        Utils.setIdSelectedGift("00");
                        arrayList.clear();
                        // In this step tierMidLabel gets the whiteApp colour and its own
                        // background, while tierLowLabel and tierHighLabel share claunchnoir and a
                        // different background.
                        textView4.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                        textView4.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                        textView3.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.whiteApp));
                        textView3.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230967));
                        textView2.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                        textView2.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                        detailsCommentActivity.loadMediumGifts(arrayList, recyclerView2, textView, editText);
                    } else if (typeSelectedGift.equals("moyen")) {
                        // Switching to "cher" follows the same steps but gives the whiteApp style
                        // to tierLowLabel, leaves the other two labels in claunchnoir, and calls
                        // loadExpensiveGifts.
                        Utils.setTypeSelectedGift("cher");
                        Utils.setIdSelectedGift("00");
                        arrayList.clear();
                        textView4.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.whiteApp));
                        textView4.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230967));
                        textView3.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                        textView3.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                        textView2.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                        textView2.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                        detailsCommentActivity.loadExpensiveGifts(arrayList, recyclerView2, textView, editText);
                    }
                    // pendingFlags stays "true" here. After this, a fresh drag against the start
                    // edge advances the tier on its first idle event, unless a scroll elsewhere
                    // has reset both flags in the meantime.
                    this.scrollAtStartFlags[0] = "false";
                }
            } else if (recyclerView2.getAdapter().getItemCount() == 1) {
                // Reached when the edge flag is false but the adapter holds exactly one item. In
                // that case any idle event advances the tier straight away with no arming step,
                // using the same transitions as above.
                String typeSelectedGift2 = Utils.getTypeSelectedGift();
                if (typeSelectedGift2.equals("noncher")) {
                    Utils.setTypeSelectedGift("moyen");
                    Utils.setIdSelectedGift("00");
                    arrayList.clear();
                    textView4.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                    textView4.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                    textView3.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.whiteApp));
                    textView3.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230967));
                    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                    textView2.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                    detailsCommentActivity.loadMediumGifts(arrayList, recyclerView2, textView, editText);
                } else if (typeSelectedGift2.equals("moyen")) {
                    Utils.setTypeSelectedGift("cher");
                    Utils.setIdSelectedGift("00");
                    arrayList.clear();
                    textView4.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.whiteApp));
                    textView4.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230967));
                    textView3.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                    textView3.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(detailsCommentActivity.getApplicationContext(), R.color.claunchnoir));
                    textView2.setBackground(androidx.core.content.ContextCompat.getDrawable(detailsCommentActivity.getApplicationContext(), 2131230972));
                    detailsCommentActivity.loadExpensiveGifts(arrayList, recyclerView2, textView, editText);
                }
                this.scrollAtStartFlags[0] = "false";
            }
        }
    }

    @Override
    public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Returns -1 when no item is fully visible, a case the check below skips.
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // canScrollHorizontally(-1) is false when the list cannot move any further toward its
        // start; together with a negative dx, this marks a drag against that edge.
        boolean canScrollHorizontally = recyclerView.canScrollHorizontally(-1);
        String[] strArr = this.scrollAtStartFlags;
        if (!canScrollHorizontally && i < 0) {
            strArr[0] = "true";
        } else {
            // Any other movement, including a dx of 0, disarms both flags, so an arming made at
            // the edge is lost once the list scrolls away from it.
            strArr[0] = "false";
            this.pendingFlags[0] = "false";
        }
        // Runs only when some page is fully visible and its position differs from the page
        // position stored in Utils. This listener never writes that position, so the reset repeats
        // on every scroll callback until other code updates it. The page's giftLayout, giftLayout1
        // to giftLayout7 (through chained UiHelper.setBackgroundAndFindViewAt calls) and the price
        // texts giftPrix to giftPrix7 all get back_gift_inactive or claunchnoir.
        if (findLastCompletelyVisibleItemPosition != -1 && Utils.getPagePositionGift() != findLastCompletelyVisibleItemPosition) {
            // Reset every gift tile of the last fully visible page to the inactive look
            linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftLayout).setBackgroundResource(R.drawable.back_gift_inactive);
            ((android.widget.TextView) UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition), R.id.giftLayout1, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout2, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout3, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout4, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout5, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout6, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition), R.id.giftLayout7, R.drawable.back_gift_inactive, linearLayoutManager, findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix1)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix2)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix3)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix4)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix5)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix6)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
            ((android.widget.TextView) linearLayoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition).findViewById(R.id.giftPrix7)).setTextColor(androidx.core.content.ContextCompat.getColor(this.detailsActivity.getApplicationContext(), R.color.claunchnoir));
        }
    }
}
