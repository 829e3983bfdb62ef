/*
 * Shows color swatches for AddStoryActivity, one per ColorOption, with a stroke color marking the
 * selected entry. Taps go to a ColorSelectListener that receives this adapter, the holder, the
 * option, its position and the constant 0.
 */
package my.game.sntat;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ColorAdapter extends RecyclerView.Adapter<ShapeImageViewHolder> {

    public final List<ColorOption> colors;
    public final AddStoryActivity addStoryActivity;

    public ColorAdapter(List<ColorOption> colors, AddStoryActivity storyActivity) {
        this.colors = colors;
        this.addStoryActivity = storyActivity;
    }

    @Override
    public ShapeImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeImageViewHolder(
                DialogViewHelpers.inflateItem(parent, R.layout.item_color, parent, false));
    }

    @Override
    public final void onBindViewHolder(ShapeImageViewHolder holder, int position) {
        ColorOption item = colors.get(position);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        holder.shapeImage.setBackgroundColor(Color.parseColor(item.color));

        // Both branches set the stroke, so a recycled holder never keeps the previous option's
        // selection color.
        if (item.selected) {
            holder.shapeImage.setStrokeColorResource(R.color.claunchnoir);
        } else {
            holder.shapeImage.setStrokeColorResource(R.color.whiteApp);
        }

        // The listener captures position as it was at bind time.
        holder.itemView.setOnClickListener(new ColorSelectListener(this, holder, item, position, 0));
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }
}
