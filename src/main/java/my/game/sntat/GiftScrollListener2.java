/*
 * Watches horizontal scrolling of the gift list in RoomChattingActivity and moves to the next gift
 * tier, from "noncher" to "moyen" to "cher". A move happens when the user keeps pulling at the
 * start of the list, or when the list holds exactly one item. The two one-element String arrays
 * are flags shared with the code that built the listener. onScrolled arms or clears them on every
 * scroll step, and onScrollStateChanged reads them once scrolling settles. onScrolled also passes
 * the last fully visible item to RoomChattingActivity.updateGiftPagePosition whenever it changes.
 */
package my.game.sntat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public final class GiftScrollListener2 extends RecyclerView.OnScrollListener{
    public final RoomChattingActivity roomChattingActivity;
    public final LinearLayoutManager linearLayoutManager;
    /**
     * Holds "true" when the latest scroll step moved toward the start and reached it. The array
     * lets the owner and this listener share the flag.
     */
    public final String[] newItemAddedList;
    /**
     * Second-stage flag. It is set to "true" at the first settle at the start, so only a later
     * settle, with no clearing scroll step in between, switches the tier.
     */
    public final String[] newItemAdded;
    public final TextView RechargeDiamond;
    public final TextView txtViewEndSendGift;
    public final TextView txtViewColorLiveLeaderBoardShareThis;
    public final TextView centerGiftSwitchViewText;
    public final ArrayList<GiftItem> giftUserItems;
    public final RecyclerView rcyclViewTypeGift;
    public final EditText SpecialRoomID;
    public GiftScrollListener2(RoomChattingActivity roomChattingActivityNew, LinearLayoutManager linearLayoutManagerNew, String[] newItemAddedListNew, String[] newItemAddedNew,
                               TextView RechargeDiamondNew, TextView txtViewEndSendGiftNew, TextView txtViewColorLiveLeaderBoardShareThisNew,
                               TextView centerGiftSwitchViewTextNew, ArrayList<GiftItem> giftUserItemsNew, RecyclerView rcyclViewTypeGiftNew,
                               EditText SpecialRoomIDNew){
        roomChattingActivity=roomChattingActivityNew;
        linearLayoutManager=linearLayoutManagerNew;
        newItemAddedList=newItemAddedListNew;
        newItemAdded=newItemAddedNew;
        RechargeDiamond=RechargeDiamondNew;
        txtViewEndSendGift=txtViewEndSendGiftNew;
        txtViewColorLiveLeaderBoardShareThis=txtViewColorLiveLeaderBoardShareThisNew;
        centerGiftSwitchViewText=centerGiftSwitchViewTextNew;
        giftUserItems=giftUserItemsNew;
        rcyclViewTypeGift=rcyclViewTypeGiftNew;
        SpecialRoomID=SpecialRoomIDNew;
    }
    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a settled list is acted on; the dragging and settling states are ignored.
        if (newState==RecyclerView.SCROLL_STATE_IDLE) {
            if(newItemAddedList[0].equals("true")){
                // Example: a leftward fling reaches the start, and onScrolled sets the list flag.
                // The first settle only arms newItemAdded. If no onScrolled call clears the flags
                // before the next settle, that settle takes the else branch and changes the tier.
                if(newItemAdded[0].equals("false")){
                    newItemAdded[0]="true";
                }else{
                    // From "cher" or any other tier neither call runs, but the list flag is still
                    // cleared below.
                    if(Utils.getTypeSelectedGift().equals("noncher")){
                        roomChattingActivity.selectGiftType(RechargeDiamond, txtViewEndSendGift, txtViewColorLiveLeaderBoardShareThis, "moyen", centerGiftSwitchViewText, giftUserItems);
                        roomChattingActivity.loadMediumGifts(giftUserItems, rcyclViewTypeGift, centerGiftSwitchViewText, SpecialRoomID);
                    }else if(Utils.getTypeSelectedGift().equals("moyen")){
                        roomChattingActivity.selectGiftType(RechargeDiamond, txtViewEndSendGift, txtViewColorLiveLeaderBoardShareThis, "cher", centerGiftSwitchViewText, giftUserItems);
                        roomChattingActivity.loadExpensiveGifts(giftUserItems, rcyclViewTypeGift, centerGiftSwitchViewText, SpecialRoomID);
                    }
                    // Clearing the flag stops the next settle from switching again until the start
                    // is reached anew.
                    newItemAddedList[0]="false";
                }
            }else{
                // The adapter must be set, or requireNonNull throws.
                RecyclerView.Adapter<?> adapter = rcyclViewTypeGift.getAdapter();
                Objects.requireNonNull(adapter);
                // With exactly one item there is nothing to scroll, so a settle moves straight to
                // the next tier.
                if(adapter.getItemCount()==1) {
                    if(Utils.getTypeSelectedGift().equals("noncher")){
                        roomChattingActivity.selectGiftType(RechargeDiamond, txtViewEndSendGift, txtViewColorLiveLeaderBoardShareThis, "moyen", centerGiftSwitchViewText, giftUserItems);
                        roomChattingActivity.loadMediumGifts(giftUserItems, rcyclViewTypeGift, centerGiftSwitchViewText, SpecialRoomID);
                    }else if(Utils.getTypeSelectedGift().equals("moyen")){
                        roomChattingActivity.selectGiftType(RechargeDiamond, txtViewEndSendGift, txtViewColorLiveLeaderBoardShareThis, "cher", centerGiftSwitchViewText, giftUserItems);
                        roomChattingActivity.loadExpensiveGifts(giftUserItems, rcyclViewTypeGift, centerGiftSwitchViewText, SpecialRoomID);
                    }
                    newItemAddedList[0]="false";
                }
            }
        }
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView,dx,dy);
        int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // canScrollHorizontally(-1) is false when the list cannot move further toward its start.
        // Together with dx < 0, this means the step ended there. Any other step, including one
        // with dx of zero, clears both flags.
        if (!recyclerView.canScrollHorizontally(-1) && dx < 0) {
            newItemAddedList[0]="true";
        }else{
            newItemAddedList[0]="false";
            newItemAdded[0]="false";
        }
        // -1 means no item is fully visible. The position is only pushed when it differs from the
        // stored one, so repeated steps on the same item make no call.
        if(lastVisibleItem!=-1 && Utils.getPagePositionGift() != lastVisibleItem){
            RoomChattingActivity.updateGiftPagePosition(linearLayoutManager,lastVisibleItem);
        }
    }

}
