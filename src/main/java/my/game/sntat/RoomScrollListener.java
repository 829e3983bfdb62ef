/*
 * Switches the room's gift panel back to the previous price tab when the user pulls past the start
 * of the horizontal gift list, and keeps the stored gift page in step with scrolling. onScrolled
 * records in the shared one-element arrays scrollFlags and giftFlags whether the list is at its
 * start while moving toward it. onScrollStateChanged reads those marks once scrolling stops, then
 * through RoomChattingActivity selects the tab and loads its gifts. The order is noncher to moyen
 * to cher, and cher has no earlier tab.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import java.util.ArrayList;

public final class RoomScrollListener extends RecyclerView.OnScrollListener {
    public final RoomChattingActivity activity;
    public final LinearLayoutManager layoutManager;
    /**
     * One-element array used as a mutable flag that the listener's creator also holds. "true"
     * means the last scroll reached the start edge while moving toward it.
     */
    public final String[] scrollFlags;
    /**
     * One-element flag that arms the switch. The first idle stop at the edge only sets it to
     * "true", and any scroll that is not at the edge resets it to "false".
     */
    public final String[] giftFlags;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView countText;
    public final ArrayList giftList;
    public final TextView filterText;
    public final RecyclerView recycler;
    public final EditText searchEdit;

    public RoomScrollListener(RoomChattingActivity roomChattingActivity, LinearLayoutManager linearLayoutManager, String[] strArr, String[] strArr2, TextView textView, TextView textView2, TextView textView3, TextView textView4, ArrayList arrayList, TextView textView5, RecyclerView recyclerView, EditText editText) {
        this.activity = roomChattingActivity;
        this.layoutManager = linearLayoutManager;
        this.scrollFlags = strArr;
        this.giftFlags = strArr2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.countText = textView4;
        this.giftList = arrayList;
        this.filterText = textView5;
        this.recycler = recyclerView;
        this.searchEdit = editText;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so tab switching only happens after a scroll
        // has settled.
        if (i == 0) {
            if (this.scrollFlags[0].equals("true")) {
                // A switch needs an idle stop that finds both flags "true". A stop finding
                // giftFlags "false" only arms it, and scrollFlags is then cleared below.
                if (this.giftFlags[0].equals("false")) {
                    this.giftFlags[0] = "true";
                } else if (Utils.getTypeSelectedGift().equals("noncher")) {
                    this.activity.selectGiftTab(this.firstText, this.secondText, this.thirdText, "moyen", this.countText, this.giftList);
                    // A filter for which SharedHelpers.isTextEmpty holds, or one reading "الجميع", loads with the
                    // activity's defaultTargetId. Any other filter text loads with target id 1L.
                    if (SharedHelpers.isTextEmpty(this.filterText) || UiHelper.isTextEqualTo(this.filterText, "الجميع")) {
                        RoomChattingActivity roomChattingActivity = this.activity;
                        roomChattingActivity.loadMoyenGifts(this.giftList, this.recycler, this.countText, roomChattingActivity.defaultTargetId, this.searchEdit, this.filterText);
                    } else {
                        this.activity.loadMoyenGifts(this.giftList, this.recycler, this.countText, 1L, this.searchEdit, this.filterText);
                    }
                } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                    this.activity.selectGiftTab(this.firstText, this.secondText, this.thirdText, "cher", this.countText, this.giftList);
                    if (SharedHelpers.isTextEmpty(this.filterText) || UiHelper.isTextEqualTo(this.filterText, "الجميع")) {
                        RoomChattingActivity roomChattingActivity2 = this.activity;
                        roomChattingActivity2.loadCherGifts(this.giftList, this.recycler, this.countText, roomChattingActivity2.defaultTargetId, this.searchEdit, this.filterText);
                    } else {
                        this.activity.loadCherGifts(this.giftList, this.recycler, this.countText, 1L, this.searchEdit, this.filterText);
                    }
                }
                // Cleared after every edge stop, so one edge mark cannot trigger a second switch.
                this.scrollFlags[0] = "false";
            } else if (this.recycler.getAdapter().getItemCount() == 1) {
                if (Utils.getTypeSelectedGift().equals("noncher")) {
                    this.activity.selectGiftTab(this.firstText, this.secondText, this.thirdText, "moyen", this.countText, this.giftList);
                    if (SharedHelpers.isTextEmpty(this.filterText) || UiHelper.isTextEqualTo(this.filterText, "الجميع")) {
                        RoomChattingActivity roomChattingActivity3 = this.activity;
                        roomChattingActivity3.loadMoyenGifts(this.giftList, this.recycler, this.countText, roomChattingActivity3.defaultTargetId, this.searchEdit, this.filterText);
                    } else {
                        this.activity.loadMoyenGifts(this.giftList, this.recycler, this.countText, 1L, this.searchEdit, this.filterText);
                    }
                } else if (Utils.getTypeSelectedGift().equals("moyen")) {
                    this.activity.selectGiftTab(this.firstText, this.secondText, this.thirdText, "cher", this.countText, this.giftList);
                    if (SharedHelpers.isTextEmpty(this.filterText) || UiHelper.isTextEqualTo(this.filterText, "الجميع")) {
                        RoomChattingActivity roomChattingActivity4 = this.activity;
                        roomChattingActivity4.loadCherGifts(this.giftList, this.recycler, this.countText, roomChattingActivity4.defaultTargetId, this.searchEdit, this.filterText);
                    } else {
                        this.activity.loadCherGifts(this.giftList, this.recycler, this.countText, 1L, this.searchEdit, this.filterText);
                    }
                }
                this.scrollFlags[0] = "false";
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Returns -1 when no item is fully visible, and that case skips the page update below.
        int findLastCompletelyVisibleItemPosition = this.layoutManager.findLastCompletelyVisibleItemPosition();
        // canScrollHorizontally(-1) is false at the start of the list and i is the horizontal
        // delta, so a negative i here means the list is moving toward the start while already at
        // it. Every other scroll clears both flags.
        if (!recyclerView.canScrollHorizontally(-1) && i < 0) {
            this.scrollFlags[0] = "true";
        } else {
            this.scrollFlags[0] = "false";
            this.giftFlags[0] = "false";
        }
        if (findLastCompletelyVisibleItemPosition != -1) {
            int pagePositionGift = Utils.getPagePositionGift();
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            // updateGiftPage runs only when the last fully visible position differs from the
            // stored page, for example when the stored page is 2 and position 3 is now the last
            // fully visible item.
            if (pagePositionGift != findLastCompletelyVisibleItemPosition) {
                RoomChattingActivity.updateGiftPage(linearLayoutManager, findLastCompletelyVisibleItemPosition);
            }
        }
    }
}
