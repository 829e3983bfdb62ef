package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Horizontal gift list of a feed post's gift popup (RecyclePubAccAdapter). A second settle after a
 * swipe toward the start at the left edge, or any settle on a list of exactly one gift, moves the
 * tier from "noncher" to "moyen" and from "moyen" to "cher", restyling the three tabs the way
 * GiftSelectListener does and reloading the list. The flags are one-element arrays holding "true"
 * or "false", shared with the creator.
 */
public final class PubAccGiftScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclePubAccAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final String[] scrollFlag;
    public final String[] resetFlag;
    public final ArrayList gifts;
    public final TextView cherTab, moyenTab, faibleTab;
    public final RecyclerView giftList;
    public final TextView totalText;
    public final EditText countInput;

    public PubAccGiftScrollListener(RecyclePubAccAdapter adapter, LinearLayoutManager layoutManager, String[] scrollFlag, String[] resetFlag, ArrayList gifts, TextView cherTab, TextView moyenTab, TextView faibleTab, RecyclerView giftList, TextView totalText, EditText countInput) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.scrollFlag = scrollFlag;
        this.resetFlag = resetFlag;
        this.gifts = gifts;
        this.cherTab = cherTab;
        this.moyenTab = moyenTab;
        this.faibleTab = faibleTab;
        this.giftList = giftList;
        this.totalText = totalText;
        this.countInput = countInput;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (scrollFlag[0].equals("true")) {
            // The first flagged settle only arms resetFlag; the tier changes on the next one.
            if (resetFlag[0].equals("false")) {
                resetFlag[0] = "true";
                return;
            }
            nextTier();
            scrollFlag[0] = "false";
        } else if (giftList.getAdapter().getItemCount() == 1) {
            nextTier();
            scrollFlag[0] = "false";
        }
    }

    @SuppressWarnings("unchecked")
    private void nextTier() {
        String type = Utils.getTypeSelectedGift();
        boolean toMoyen = type.equals("noncher");
        // "cher" has no next tier.
        if (!toMoyen && !type.equals("moyen")) {
            return;
        }
        Utils.setTypeSelectedGift(toMoyen ? "moyen" : "cher");
        Utils.setIdSelectedGift("00");
        gifts.clear();
        style(cherTab, !toMoyen);
        style(moyenTab, toMoyen);
        style(faibleTab, false);
        if (toMoyen) {
            adapter.loadMediumGifts(gifts, giftList, totalText, countInput);
        } else {
            adapter.loadCherGifts(gifts, giftList, totalText, countInput);
        }
    }

    private void style(TextView tab, boolean selected) {
        tab.setTextColor(ContextCompat.getColor(adapter.context, selected ? R.color.whiteApp : R.color.claunchnoir));
        tab.setBackground(ContextCompat.getDrawable(adapter.context, selected ? R.drawable.fond_select_gift : R.drawable.fond_gift));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A swipe toward the start while at the left edge flags the list; any other movement
        // clears both flags, restarting the two-step count.
        if (!recyclerView.canScrollHorizontally(-1) && dx < 0) {
            scrollFlag[0] = "true";
        } else {
            scrollFlag[0] = "false";
            resetFlag[0] = "false";
        }
    }
}
