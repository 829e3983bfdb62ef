/*
 * Shows a list of ColorOption entries as item_color swatches in a RecyclerView. Each swatch is
 * filled from its colorCode, the selected entry gets a claunchnoir stroke and every other entry
 * gets a whiteApp stroke. A tap on a row goes to ColorSelectListener, together with this adapter,
 * the holder, the option and its position.
 */
package my.game.sntat;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ColorPickerAdapter extends RecyclerView.Adapter<ColorViewHolder2> {

    public final List<ColorOption> colorList;

    public final AddStoryActivity activity;

    public ColorPickerAdapter(List<ColorOption> colorList, AddStoryActivity activity) {
        this.colorList = colorList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ColorViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var v = DialogViewHelpers.inflateItem(parent, R.layout.item_color, parent, false);
        return new ColorViewHolder2(v);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder2 holder, int position) {
        ColorOption c = colorList.get(position);

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so each
        // colorCode must be a valid color string such as #RRGGBB.
        holder.colorImage.setBackgroundColor(Color.parseColor(c.colorCode));

        // the selected color gets a dark stroke
        if (c.selected) {
            holder.colorImage.setStrokeColorResource(R.color.claunchnoir);
        } else {
            holder.colorImage.setStrokeColorResource(R.color.whiteApp);
        }

        holder.itemView.setOnClickListener(new ColorSelectListener(this, holder, c, position, 1));
    }
}
