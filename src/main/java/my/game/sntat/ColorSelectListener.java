/*
 * Handles a tap on a color swatch in the story editor, and kind picks one of two paths. Kind 0
 * works with a ColorAdapter and paints the story background. Any other kind works with a
 * ColorPickerAdapter and recolors the input text. Both paths then put the claunchnoir stroke on
 * the tapped swatch, set each option's selected flag so that only the option at position is true,
 * and refresh the whole adapter.
 */
package my.game.sntat;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ColorSelectListener implements View.OnClickListener {

    /**
     * These fields are fixed when the listener is built for a row and are read only in onClick.
     * position must be item's index in the adapter's list, or the wrong option gets flagged.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ColorOption item;
    public final int position;

    /**
     * Builds a color option click listener.
     *
     * @param adapter adapter that shows the color options
     * @param holder view holder of the clicked option
     * @param item clicked color option
     * @param position position of the clicked option
     * @param kind 0 for the background colors, otherwise the text colors
     */
    public ColorSelectListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, ColorOption item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Applies the clicked color to the story and marks it as the selected option.
     *
     * @param v clicked view
     */
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        ColorOption item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            // Requires holder to be a ShapeImageViewHolder and adapter to be a ColorAdapter.
            // Otherwise the casts throw ClassCastException before anything changes.
            case 0: {
                ((ShapeImageViewHolder)holder).shapeImage.setStrokeColorResource(R.color.claunchnoir);
                ColorAdapter colorAdapter = (ColorAdapter)adapter;
                AddStoryActivity activity = colorAdapter.addStoryActivity;
                // Color.parseColor throws IllegalArgumentException for a code it cannot parse. The
                // stroke has already changed by then, but the background and the selection flags
                // have not.
                activity.storyBackground.setBackgroundColor(Color.parseColor(item.colorCode));
                // The name match is exact and case-sensitive. -16777216 is the ARGB int 0xFF000000
                // (opaque black) and -1 is 0xFFFFFFFF (opaque white), so text turns black only on
                // the option named "white".
                if (item.colorName.equals("white")) {
                    activity.textInput.setTextColor(-16777216);
                }
                else {
                    activity.textInput.setTextColor(-1);
                }
                // With four options and position 2, the flags become false, false, true, false. A
                // position outside the list leaves every flag false.
                int i = 0;
                while (true) {
                    List<ColorOption> list = colorAdapter.colors;
                    if (i >= list.size()) {
                        break;
                    }
                    if (position == i) {
                        list.get(i).selected = true;
                        ++i;
                    }
                    else {
                        list.get(i).selected = false;
                        ++i;
                    }
                }
                colorAdapter.notifyDataSetChanged();
                break;
            }
            // Requires a ColorViewHolder2 holder and a ColorPickerAdapter, and the same parseColor
            // rule applies to item.colorCode.
            default: {
                ((ColorViewHolder2)holder).colorImage.setStrokeColorResource(R.color.claunchnoir);
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter)adapter;
                AddStoryActivity activity = colorPickerAdapter.activity;
                activity.textInput.setTextColor(Color.parseColor(item.colorCode));
                int i = 0;
                while (true) {
                    List<ColorOption> list = colorPickerAdapter.colorList;
                    if (i >= list.size()) {
                        break;
                    }
                    if (position == i) {
                        list.get(i).selected = true;
                        ++i;
                    }
                    else {
                        list.get(i).selected = false;
                        ++i;
                    }
                }
                colorPickerAdapter.notifyDataSetChanged();
            }
        }
    }
}
