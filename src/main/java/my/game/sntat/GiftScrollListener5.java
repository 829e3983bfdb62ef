/*
 * Moves a horizontal gift list through its tiers, from "noncher" to "moyen" to "cher". This
 * happens when the user drags back at the list's start, or when the list holds a single item.
 * onScrolled records the backward drag in the shared one-element flags. It also dims the last
 * fully visible page when that page differs from the stored page position. onScrollStateChanged
 * acts only when scrolling goes idle. A tier switch updates Utils, empties the gift list, restyles
 * the three tabs and asks the PubAccAdapter to reload.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener5 extends RecyclerView.OnScrollListener {
    /**
     * The same list handed to the PubAccAdapter loaders; it is cleared before each reload so the
     * new tier fills an empty list.
     */
    public final ArrayList gifts;
    public final TextView expensiveTab;
    public final TextView mediumTab;
    public final TextView cheapTab;
    public final RecyclerView giftsRecycler;

    public final TextView hint;
    public final EditText input;

    /**
     * Provides the Context for colours and drawables, and the loadMediumGifts and loadSearchGifts
     * calls.
     */
    public final PubAccAdapter screen;
    // Set while the list is dragged back past its first item
    public final String[] pullingBack;
    // Set once the list settled after such a pull; the next settle switches the gift type
    public final String[] pullConfirmed;
    /**
     * Used to find the last fully visible position and that position's item view.
     */
    public final LinearLayoutManager layoutManager;

    public GiftScrollListener5(PubAccAdapter screen, LinearLayoutManager layoutManager, String[] pullingBack, String[] pullConfirmed, ArrayList gifts, TextView expensiveTab, TextView mediumTab, TextView cheapTab, RecyclerView giftsRecycler, TextView hint, EditText input) {
        super();
        this.screen = screen;
        this.layoutManager = layoutManager;
        this.pullingBack = pullingBack;
        this.pullConfirmed = pullConfirmed;
        this.gifts = gifts;
        this.expensiveTab = expensiveTab;
        this.mediumTab = mediumTab;
        this.cheapTab = cheapTab;
        this.giftsRecycler = giftsRecycler;
        this.hint = hint;
        this.input = input;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so only a list that has settled is examined.
        if (newState == 0) {
            PubAccAdapter screen = this.screen;
            if (pullingBack[0].equals("true")) {
                // A pull needs two idle events with pullingBack still set: the first only arms
                // pullConfirmed, the second switches the tier. Any onScrolled call in between that
                // is not a backward drag at the start clears both flags, so the pull must start
                // over.
                if (pullConfirmed[0].equals("false")) {
                    pullConfirmed[0] = "true";
                } else {
                    // "cher" has no branch. At that tier nothing reloads and only pullingBack is
                    // cleared below.
                    if (Utils.getTypeSelectedGift().equals("noncher")) {
                        Utils.setTypeSelectedGift("moyen");
                        Utils.setIdSelectedGift("00");
                        gifts.clear();
                        // The tab being switched to gets whiteApp text and drawable 2131230967;
                        // the other two get claunchnoir and 2131230972.
                        expensiveTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                        expensiveTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                        mediumTab.setTextColor(ContextCompat.getColor(screen.context, R.color.whiteApp));
                        mediumTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230967));
                        cheapTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                        cheapTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                        // Going to "moyen" reloads through loadMediumGifts; going to "cher"
                        // reloads through loadSearchGifts.
                        screen.loadMediumGifts(gifts, giftsRecycler, hint, input);
                    } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                        Utils.setTypeSelectedGift("cher");
                        Utils.setIdSelectedGift("00");
                        gifts.clear();
                        expensiveTab.setTextColor(ContextCompat.getColor(screen.context, R.color.whiteApp));
                        expensiveTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230967));
                        mediumTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                        mediumTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                        cheapTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                        cheapTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                        screen.loadSearchGifts(gifts, giftsRecycler, hint, input);
                    }

                    // Ends this pull; pullConfirmed stays "true" until the next onScrolled call
                    // that resets it.
                    pullingBack[0] = "false";
                }
            } else if (giftsRecycler.getAdapter().getItemCount() == 1) {
                if (Utils.getTypeSelectedGift().equals("noncher")) {
                    Utils.setTypeSelectedGift("moyen");
                    Utils.setIdSelectedGift("00");
                    gifts.clear();
                    expensiveTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                    expensiveTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                    mediumTab.setTextColor(ContextCompat.getColor(screen.context, R.color.whiteApp));
                    mediumTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230967));
                    cheapTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                    cheapTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                    screen.loadMediumGifts(gifts, giftsRecycler, hint, input);
                } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                    Utils.setTypeSelectedGift("cher");
                    Utils.setIdSelectedGift("00");
                    gifts.clear();
                    expensiveTab.setTextColor(ContextCompat.getColor(screen.context, R.color.whiteApp));
                    expensiveTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230967));
                    mediumTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                    mediumTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                    cheapTab.setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
                    cheapTab.setBackground(ContextCompat.getDrawable(screen.context, 2131230972));
                    screen.loadSearchGifts(gifts, giftsRecycler, hint, input);
                }

                pullingBack[0] = "false";
            }

        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = this.layoutManager;
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        // Direction -1 asks whether the list can still scroll toward its start; false means it is
        // already at the start.
        boolean canScrollBack = recyclerView.canScrollHorizontally(-1);
        // Only a backward dx while already at the start counts as pulling back. For example, dx =
        // -12 at the start sets pullingBack, while dx = 5 clears both flags.
        if (!canScrollBack && dx < 0) {
            pullingBack[0] = "true";
        } else {
            pullingBack[0] = "false";
            pullConfirmed[0] = "false";
        }

        // -1 means no item is completely visible. A page is dimmed only when its position differs
        // from Utils.getPagePositionGift(), so the stored page keeps its look.
        if (lastVisible != -1 && Utils.getPagePositionGift() != lastVisible) {
            // The giftLayout slot, then giftLayout1 to giftLayout7, are passed back_gift_inactive,
            // with each UiHelper call taking the view returned by the one before.
            layoutManager.findViewByPosition(lastVisible).findViewById(R.id.giftLayout)
                    .setBackgroundResource(R.drawable.back_gift_inactive);
            View item = UiHelper.setBackgroundAndFindViewAt(layoutManager.findViewByPosition(lastVisible),
                    R.id.giftLayout1, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout2, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout3, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout4, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout5, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout6, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            item = UiHelper.setBackgroundAndFindViewAt(item, R.id.giftLayout7, R.drawable.back_gift_inactive, layoutManager, lastVisible);
            TextView priceView = (TextView) item.findViewById(R.id.giftPrix);
            PubAccAdapter screen = this.screen;
            // The price labels giftPrix1 to giftPrix7 are passed claunchnoir in the same chained
            // way. The final setTextColor applies claunchnoir to the view returned by the
            // giftPrix7 call.
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix1);
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix2);
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix3);
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix4);
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix5);
            priceView = (TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager,
                    lastVisible, R.id.giftPrix6);
            ((TextView) UiHelper.setTextColorAndFindChildView(screen.context, R.color.claunchnoir, priceView, layoutManager, lastVisible,
                    R.id.giftPrix7)).setTextColor(ContextCompat.getColor(screen.context, R.color.claunchnoir));
        }
    }

}
