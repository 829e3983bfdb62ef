/*
 * Selects or deselects one row of a MarchandListAdapter when that row is tapped.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final int position;
    public final boolean isSelected;
    public final MarchandListAdapter adapter;
    public final int type;

    public ToggleClickListener2(MarchandListAdapter adapter, boolean isSelected, int position, int type) {
        this.type = type;

        this.adapter = adapter;
        this.isSelected = isSelected;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // type only chooses a branch, and both branches run the same code.
        switch (type){
            case 0:{
                // A row built as selected clears the selection to NO_POSITION, while any other row
                // replaces the old selection; notifyDataSetChanged then rebinds every row, so both
                // rows redraw.
                adapter.selectedPosition = isSelected ? RecyclerView.NO_POSITION : position;
                adapter.notifyDataSetChanged();
                break;
            }
            default:{
                adapter.selectedPosition = isSelected ? RecyclerView.NO_POSITION : position;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
