/*
 * Drives tier switching and item styling for a horizontal gift carousel from scroll events.
 * onScrolled records in flags[0] whether the latest step pushed left while the list was already at
 * its start. It also restyles the last fully visible item with inactive backgrounds and dark price
 * text. onScrollStateChanged reads that flag once scrolling settles and moves the selection from
 * "noncher" to "moyen" to "cher", clearing the gift list, recoloring the three tier labels and
 * asking the adapter to load the new tier. The two one-element flag arrays are held by reference,
 * so writes here are seen by whoever passed them in, and the reverse.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Gift list handed to the adapter's show methods; it is cleared before each tier load so the
     * next tier starts empty.
     */
    public final ArrayList gifts;
    public final EditText inputText;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    /**
     * One-element array holding "true" or "false"; onScrolled sets it on a leftward step at the
     * start of the list, and onScrollStateChanged reads and resets it.
     */
    public final String[] flags;
    /**
     * One-element array that delays the tier switch by one idle event: the first idle with
     * flags[0] "true" only sets it, and a later one switches.
     */
    public final String[] secondFlags;
    public final TextView tier1Label;
    public final TextView tier2Label;
    public final TextView tier3Label;
    public final TextView countText;
    public final CommenterAdapter adapter;

    public GiftScrollListener(CommenterAdapter adapter, LinearLayoutManager layoutManager, String[] flags, String[] secondFlags, ArrayList gifts, TextView tier1Label, TextView tier2Label, TextView tier3Label, RecyclerView recyclerView, TextView countText, EditText inputText) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.flags = flags;
        this.secondFlags = secondFlags;
        this.gifts = gifts;
        this.tier1Label = tier1Label;
        this.tier2Label = tier2Label;
        this.tier3Label = tier3Label;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.inputText = inputText;
    }

    /**
     * Acts only on SCROLL_STATE_IDLE. Trace: with tier "noncher", flags[0] "true" and
     * secondFlags[0] "false", the first idle sets secondFlags[0] to "true" and nothing else. A
     * later idle with flags[0] still "true" selects "moyen", sets the selected gift id to "00",
     * highlights tier2Label and loads the moyen gifts. A tier of "cher" matches neither branch, so
     * nothing loads, yet flags[0] is still reset.
     */
    @Override

    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Once scrolling stops, move on to the next gift tier when flagged or when only one item is shown.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (this.flags[0].equals("true")) {
                if (this.secondFlags[0].equals("false")) {
                    // The first qualifying idle only arms the switch; onScrolled sets this back to
                    // "false" on any step that is not a leftward push at the start.
                    this.secondFlags[0] = "true";
                } else {
                    // Tiers advance one step per switch. The label given whiteApp text and the
                    // other drawable marks the selected tier: tier2Label for "moyen" and
                    // tier1Label for "cher".
                    if (Utils.getTypeSelectedGift().equals("noncher")) {
                        Utils.setTypeSelectedGift("moyen");
                        Utils.setIdSelectedGift("00");
                        this.gifts.clear();
                        this.tier1Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                        this.tier1Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                        this.tier2Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                        this.tier2Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230967));
                        this.tier3Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                        this.tier3Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                        this.adapter.showMoyenGifts(this.gifts, this.recyclerView, this.countText, this.inputText);
                    } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                        Utils.setTypeSelectedGift("cher");
                        Utils.setIdSelectedGift("00");
                        this.gifts.clear();
                        this.tier1Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                        this.tier1Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230967));
                        this.tier2Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                        this.tier2Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                        this.tier3Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                        this.tier3Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                        this.adapter.showCherGifts(this.gifts, this.recyclerView, this.countText, this.inputText);
                    }
                    // Clearing the flag keeps the next idle event from advancing a second tier.
                    this.flags[0] = "false";
                }
            } else if (this.recyclerView.getAdapter().getItemCount() == 1) {
                if (Utils.getTypeSelectedGift().equals("noncher")) {
                    Utils.setTypeSelectedGift("moyen");
                    Utils.setIdSelectedGift("00");
                    this.gifts.clear();
                    this.tier1Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                    this.tier1Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                    this.tier2Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                    this.tier2Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230967));
                    this.tier3Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                    this.tier3Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                    this.adapter.showMoyenGifts(this.gifts, this.recyclerView, this.countText, this.inputText);
                } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                    Utils.setTypeSelectedGift("cher");
                    Utils.setIdSelectedGift("00");
                    this.gifts.clear();
                    this.tier1Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.whiteApp));
                    this.tier1Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230967));
                    this.tier2Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                    this.tier2Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                    this.tier3Label.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.claunchnoir));
                    this.tier3Label.setBackground(ContextCompat.getDrawable(this.adapter.context, 2131230972));
                    this.adapter.showCherGifts(this.gifts, this.recyclerView, this.countText, this.inputText);
                }
                this.flags[0] = "false";
            }
        }
    }

    /**
     * Runs on every scroll step, so the flags reflect only the latest step: any step that is not
     * leftward at the start of the list resets both to "false".
     */
    @Override

    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = this.layoutManager;
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // Flag a scroll back past the start of the list.
        if (!recyclerView.canScrollHorizontally(-1) && dx < 0) {
            this.flags[0] = "true";
        } else {
            this.flags[0] = "false";
            this.secondFlags[0] = "false";
        }
        // findLastCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no item
        // is fully shown, so nothing is restyled then. The item at Utils.getPagePositionGift() is
        // also left as it is.
        if (lastVisibleItemPosition != -1 && Utils.getPagePositionGift() != lastVisibleItemPosition) {
            layoutManager.findViewByPosition(lastVisibleItemPosition).findViewById(R.id.giftLayout).setBackgroundResource(R.drawable.back_gift_inactive);
            // Each UiHelper call receives the view returned by the previous call, plus one of
            // giftLayout1 to giftLayout7 and back_gift_inactive. The seven layouts are handled in
            // order, and giftPrix is looked up on the final result.
            TextView priceLabel = (TextView) UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(UiHelper.setBackgroundAndFindViewAt(layoutManager.findViewByPosition(lastVisibleItemPosition),
                    R.id.giftLayout1, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout2, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout3, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout4, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout5, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout6, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition),
                    R.id.giftLayout7, R.drawable.back_gift_inactive, layoutManager, lastVisibleItemPosition)
                    .findViewById(R.id.giftPrix);
            CommenterAdapter videoAdapter = this.adapter;
            // The price labels are chained the same way: each call takes the previous label and
            // the next id from giftPrix1 to giftPrix7, all with claunchnoir, and the last label
            // returned is colored directly.
            TextView priceLabel1 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel, layoutManager, lastVisibleItemPosition, R.id.giftPrix1);
            TextView priceLabel2 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel1, layoutManager, lastVisibleItemPosition, R.id.giftPrix2);
            TextView priceLabel3 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel2, layoutManager, lastVisibleItemPosition, R.id.giftPrix3);
            TextView priceLabel4 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel3, layoutManager, lastVisibleItemPosition, R.id.giftPrix4);
            TextView priceLabel5 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel4, layoutManager, lastVisibleItemPosition, R.id.giftPrix5);
            TextView priceLabel6 = (TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel5, layoutManager, lastVisibleItemPosition, R.id.giftPrix6);
            ((TextView) UiHelper.setTextColorAndFindChildView(videoAdapter.context, R.color.claunchnoir, priceLabel6, layoutManager, lastVisibleItemPosition, R.id.giftPrix7)).setTextColor(ContextCompat.getColor(videoAdapter.context, R.color.claunchnoir));
        }
    }
}
