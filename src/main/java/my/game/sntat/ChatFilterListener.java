/*
 * Handles clicks on one of three price-band filters in a chat-room screen; the id given at
 * construction decides which band the listener applies. Each click clears filter mode on the
 * activity, asks it to highlight the chosen filter among the four filter views, then reloads rooms
 * for that band into the shared list and recycler. The room type passed to the load is the
 * activity's allTypeId when the label is empty or shows the literal tested in each branch, and the
 * constant 1 otherwise. The listener holds no state beyond the references fixed in its
 * constructor.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import java.util.ArrayList;

public final class ChatFilterListener implements View.OnClickListener {
    public final RoomChattingActivity activity;
    public final TextView highFilter;
    public final TextView mediumFilter;
    public final TextView lowFilter;
    public final TextView allFilter;
    public final ArrayList roomList;
    public final TextView label;
    public final RecyclerView recyclerView;
    public final EditText messageInput;

    /**
     * Set once in the constructor. Only 0 and 1 are tested, so every other value, negatives
     * included, takes the default branch.
     */
    public final int id;
    public ChatFilterListener(RoomChattingActivity roomChattingActivity, TextView highFilter, TextView mediumFilter, TextView lowFilter, TextView allFilter, ArrayList roomList, TextView label, RecyclerView messageRecyclerView, EditText messageEditText, int n) {
        this.id = n;
        this.activity = roomChattingActivity;
        this.highFilter = highFilter;
        this.mediumFilter = mediumFilter;
        this.lowFilter = lowFilter;
        this.allFilter = allFilter;
        this.roomList = roomList;
        this.label = label;
        this.recyclerView = messageRecyclerView;
        this.messageInput = messageEditText;
    }
    @Override
    public final void onClick(View view) {
        // The fields are copied into locals and never reassigned, so each branch works on the same
        // references the constructor received.
        RoomChattingActivity filterOwner = this.activity;
        TextView selFilter = this.highFilter;
        TextView underFilter = this.mediumFilter;
        TextView transFilter = this.lowFilter;
        TextView allFilter =  this.allFilter;
        ArrayList filteredRooms = this.roomList;
        int listener = this.id;
        TextView roomTypeView = this.label;
        RecyclerView roomRecycler = this.recyclerView;
        EditText messageCompose = this.messageInput;
         // id selects the price filter: 0 expensive, 1 medium, anything else low
         switch(listener){
             case 0:
                 // Every branch runs the same three steps in the same order: clear filter mode,
                 // highlight, then load.
                 filterOwner.setFilterMode(false);
                 // The string tag is the only argument that differs from the other branches'
                 // highlight calls; the same roomList is then handed to the load.
                 filterOwner.highlightFilter(selFilter, underFilter, transFilter,"cher", allFilter, filteredRooms);

                 // The label is compared by exact text, so this string must match what the label
                 // actually shows. When SharedHelpers.isTextEmpty holds or that text is shown, allTypeId is passed.
                 // Any other label passes 1, whatever type it names.
                 if(SharedHelpers.isTextEmpty(roomTypeView) || UiHelper.isTextEqualTo(roomTypeView, "الجميع"))
                     filterOwner.loadExpensiveRooms(filteredRooms, roomRecycler,allFilter,filterOwner.allTypeId, messageCompose, roomTypeView);
                 else filterOwner.loadExpensiveRooms(filteredRooms, roomRecycler,allFilter,1, messageCompose, roomTypeView);
                 break;
             // Example: a listener built with id 1 passes the "moyen" tag and calls
             // loadMediumRooms.
             case 1:
                 filterOwner.setFilterMode(false);
                 filterOwner.highlightFilter(selFilter, underFilter, transFilter,"moyen", allFilter, filteredRooms);

                 // Same label rule as case 0: an empty label, or one showing exactly the tested
                 // text, passes allTypeId; any other text passes 1.
                 if(SharedHelpers.isTextEmpty(roomTypeView) || UiHelper.isTextEqualTo(roomTypeView, "الجميع"))
                     filterOwner.loadMediumRooms(filteredRooms, roomRecycler,allFilter,filterOwner.allTypeId, messageCompose, roomTypeView);
                 else filterOwner.loadMediumRooms(filteredRooms, roomRecycler,allFilter,1, messageCompose, roomTypeView);
                 break;

             // Example: id 2 or id -1 lands here, passing the "faible" tag and calling
             // loadCheapRooms.
             default:
                 filterOwner.setFilterMode(false);
                 filterOwner.highlightFilter(selFilter, underFilter, transFilter,"faible", allFilter, filteredRooms);

                 if(SharedHelpers.isTextEmpty(roomTypeView) || UiHelper.isTextEqualTo(roomTypeView, "الجميع"))
                     filterOwner.loadCheapRooms(filteredRooms, roomRecycler,allFilter,filterOwner.allTypeId, messageCompose, roomTypeView);
                 else filterOwner.loadCheapRooms(filteredRooms, roomRecycler,allFilter,1, messageCompose, roomTypeView);
                 break;

        }

    }

}
