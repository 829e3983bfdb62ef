/*
 * Moves a horizontal gift list to the next price tier when the user keeps pulling toward the
 * start, and greys out the last fully visible gift during scrolling. onScrolled sets the shared
 * scrollFlag and resetFlag strings, and onScrollStateChanged reads them once scrolling stops. The
 * tier changes on the second idle after a pull at the left edge, or, with no pull pending,
 * whenever the list holds a single item. It switches Utils' selected type from "noncher" to
 * "moyen" or from "moyen" to "cher". Each switch resets the selected id to "00", empties
 * selectedGifts, recolors the three tabs and asks the ReplyAdapter host to load the new tier into
 * the same views.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GiftScrollListener8 extends RecyclerView.OnScrollListener {
    /**
     * Supplies the context for colors and drawables, and the loadMoyenGifts and loadCherGifts
     * loaders.
     */
    public final ReplyAdapter host;
    public final LinearLayoutManager layoutManager;
    /**
     * One-element holder of "true" or "false", shared by reference with whoever built this
     * listener. "true" means the last onScrolled moved toward the start while the list could not
     * scroll further that way.
     */
    public final String[] scrollFlag;
    /**
     * One-element holder, where "true" means one idle state has already passed since the pull, so
     * the next idle with scrollFlag still "true" changes tier. onScrolled puts it back to "false"
     * on any other movement.
     */
    public final String[] resetFlag;
    /**
     * Emptied on each tier change, then handed to the host's loader together with the recycler and
     * the two input views.
     */
    public final ArrayList selectedGifts;
    public final TextView tabOne, tabTwo, tabThree;
    public final RecyclerView giftRecycler;
    public final TextView totalView;
    public final EditText countInput;

    /**
     * Keeps the array references, not their contents, so flag writes made here and by the creator
     * are seen on both sides.
     */
    public GiftScrollListener8(ReplyAdapter host, LinearLayoutManager layoutManager, String[] scrollFlag, String[] resetFlag, ArrayList selectedGifts, TextView tabOne, TextView tabTwo, TextView tabThree, RecyclerView giftRecycler, TextView totalView, EditText countInput) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.scrollFlag = scrollFlag;
        this.resetFlag = resetFlag;
        this.selectedGifts = selectedGifts;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.giftRecycler = giftRecycler;
        this.totalView = totalView;
        this.countInput = countInput;
    }

    /**
     * Acts only when scrolling comes to rest (SCROLL_STATE_IDLE), and ignores the dragging and
     * settling states.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Traced: a pull left at the edge sets scrollFlag to "true" with resetFlag "false",
            // and the first idle only sets resetFlag to "true". If no other scroll clears them,
            // the next idle takes the else branch and changes tier.
            if (scrollFlag[0].equals("true")) {
                if (resetFlag[0].equals("false")) {
                    resetFlag[0] = "true";
                } else {
                    // "noncher" goes to "moyen" with tabTwo highlighted in whiteApp on
                    // back_tab_message4, and "moyen" goes to "cher" with tabOne highlighted. Any
                    // other type, including "cher", changes nothing here.
                    if (Utils.getTypeSelectedGift().equals("noncher")) {
                        Utils.setTypeSelectedGift("moyen");
                        // The id is reset to "00" and the list is cleared before loading, so
                        // nothing from the previous tier is carried into the new one.
                        Utils.setIdSelectedGift("00");
                        selectedGifts.clear();
                        tabOne.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                        tabOne.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                        tabTwo.setTextColor(ContextCompat.getColor(host.context, R.color.whiteApp));
                        tabTwo.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message4));
                        tabThree.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                        tabThree.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                        host.loadMoyenGifts(selectedGifts, giftRecycler, totalView, countInput);
                    } else {
                        if (Utils.getTypeSelectedGift().equals("moyen")) {
                            Utils.setTypeSelectedGift("cher");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            tabOne.setTextColor(ContextCompat.getColor(host.context, R.color.whiteApp));
                            tabOne.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message4));
                            tabTwo.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                            tabTwo.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                            tabThree.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                            tabThree.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                            host.loadCherGifts(selectedGifts, giftRecycler, totalView, countInput);
                        }
                    }
                    // Cleared even when no tier changed, so a new pull is needed before the next
                    // change.
                    scrollFlag[0] = "false";
                }
            } else {
                // With no pull pending, a list of exactly one item changes tier as soon as
                // scrolling stops, with the same steps as the branch above.
                if (giftRecycler.getAdapter().getItemCount() == 1) {
                    if (Utils.getTypeSelectedGift().equals("noncher")) {
                        Utils.setTypeSelectedGift("moyen");
                        Utils.setIdSelectedGift("00");
                        selectedGifts.clear();
                        tabOne.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                        tabOne.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                        tabTwo.setTextColor(ContextCompat.getColor(host.context, R.color.whiteApp));
                        tabTwo.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message4));
                        tabThree.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                        tabThree.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                        host.loadMoyenGifts(selectedGifts, giftRecycler, totalView, countInput);
                    } else {
                        if (Utils.getTypeSelectedGift().equals("moyen")) {
                            Utils.setTypeSelectedGift("cher");
                            Utils.setIdSelectedGift("00");
                            selectedGifts.clear();
                            tabOne.setTextColor(ContextCompat.getColor(host.context, R.color.whiteApp));
                            tabOne.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message4));
                            tabTwo.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                            tabTwo.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                            tabThree.setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
                            tabThree.setBackground(ContextCompat.getDrawable(host.context, R.drawable.back_tab_message1));
                            host.loadCherGifts(selectedGifts, giftRecycler, totalView, countInput);
                        }
                    }
                    // Written only when the single-item branch runs, so other idle states with
                    // scrollFlag "false" leave both flags as they are.
                    scrollFlag[0] = "false";
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // -1 when no item is completely visible, which skips the greying below.
        int pos = layoutManager.findLastCompletelyVisibleItemPosition();
        // flag a scroll toward the start while already at the left edge
        if(!recyclerView.canScrollHorizontally(-1)) {
            // dx < 0 is movement toward the start. A dx of zero or more at the edge clears both
            // flags, so each step of the two-step pull must move toward the start.
            if (dx < 0) {
                scrollFlag[0] = "true";
            } else {
                scrollFlag[0] = "false";
                resetFlag[0] = "false";
            }
        } else {
            // Any scroll while the list can still move toward the start also clears both flags,
            // cancelling a half-done pull.
            scrollFlag[0] = "false";
            resetFlag[0] = "false";
        }

        // Runs when the last fully visible position differs from Utils.getPagePositionGift(). For
        // example, with page position 2 and pos 4, item 4 is styled inactive and item 2 is left
        // alone.
        if(pos != -1 && Utils.getPagePositionGift() != pos) {
            // Each line looks the item view up again and descends one more nesting level, from
            // giftLayout through giftLayout7, so all eight nested layouts get back_gift_inactive.
            // The eight price texts, giftPrix to giftPrix7, inside giftLayout7 then get
            // claunchnoir. The ids must be nested in exactly this order in the item layout.
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).setBackgroundResource(R.drawable.back_gift_inactive);
            layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).setBackgroundResource(R.drawable.back_gift_inactive);
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix1)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix2)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix3)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix4)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix5)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix6)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
            ((TextView) layoutManager.findViewByPosition(pos).findViewById(R.id.giftLayout).findViewById(R.id.giftLayout1).findViewById(R.id.giftLayout2).findViewById(R.id.giftLayout3).findViewById(R.id.giftLayout4).findViewById(R.id.giftLayout5).findViewById(R.id.giftLayout6).findViewById(R.id.giftLayout7).findViewById(R.id.giftPrix7)).setTextColor(ContextCompat.getColor(host.context, R.color.claunchnoir));
        }
    }
}
