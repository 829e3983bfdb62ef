/*
 * Click handler shared by three price filter buttons in the room gift picker, where mode picks the
 * tier. Mode 0 selects "cher" and loads expensive gifts, mode 1 selects "moyen" and loads medium
 * ones, and any other value selects "faible" and loads cheap ones. Each click first calls
 * selectPriceTier with the three labels and the shared list. It then calls the matching load
 * method with the same list, RecyclerView, selected label and input field.
 */
package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PriceFilterClickListener implements
        View.OnClickListener {
    /**
     * Any value other than 0 or 1 goes to the default branch, so 2 and -1 both act as the cheap
     * tier.
     */
    public final int mode;

    public final RoomChattingActivity activity;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public final TextView selectedText;
    public final ArrayList list;
    public final RecyclerView recyclerView;
    public final EditText input;

    public PriceFilterClickListener(RoomChattingActivity activity, TextView firstText, TextView secondText, TextView thirdText, TextView selectedText, ArrayList list, RecyclerView recyclerView, EditText input, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.selectedText = selectedText;
        this.list = list;
        this.recyclerView = recyclerView;
        this.input = input;
    }

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                // selectPriceTier runs before the load call, so the label and list state it sets
                // are in place when loading starts.
                this.activity.selectPriceTier(this.firstText, this.secondText, this.thirdText, "cher", this.selectedText, this.list);
                this.activity.loadExpensiveGifts(this.list, this.recyclerView,this.selectedText, this.input);
                break;
            case 1:
                this.activity.selectPriceTier(this.firstText, this.secondText, this.thirdText, "moyen", this.selectedText, this.list);
                this.activity.loadMediumGifts(this.list, this.recyclerView,this.selectedText, this.input);
                break;
            default:
                this.activity.selectPriceTier(this.firstText, this.secondText, this.thirdText, "faible", this.selectedText, this.list);
                this.activity.loadCheapGifts(this.list, this.recyclerView,this.selectedText, this.input);
        }

    }
}
