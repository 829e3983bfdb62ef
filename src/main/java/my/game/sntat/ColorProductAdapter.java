/*
 * Shows a list of text options as chips in a RecyclerView and highlights the row whose position
 * equals selectedPosition. Binding gives each row its text and its colours. Clicks are handed to
 * ActionClickListener8 with mode 4, together with the adapter, the row's item and its holder.
 */
package my.game.sntat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public

final class ColorProductAdapter extends RecyclerView.Adapter {
    public final List<TextHolder> items;
    /**
     * -1 means no row is highlighted, because adapter positions start at 0.
     */
    public int selectedPosition = -1;
    public final String title;
    public boolean hasSelection= false;

    public ColorProductAdapter(ArrayList<TextHolder> items, String title) {

        this.items = items;
        this.title = title;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_product_item,parent, false);
        return new ColorViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ColorViewHolder imageProductViewHolder = (ColorViewHolder) holder;
        final TextHolder magin = items.get(position);
        ((ColorViewHolder) holder).colorText.setText(magin.text);
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // highlight of the row it showed before.
        if (position == selectedPosition) {
            ((ColorViewHolder) holder).colorText.setTextColor(((ColorViewHolder) holder).itemView.getContext().getResources().getColor(R.color.whiteApp));
            ((ColorViewHolder) holder).colorText.setBackgroundResource(R.drawable.back_bleu);

        } else {
            ((ColorViewHolder) holder).colorText.setTextColor(((ColorViewHolder) holder).itemView.getContext().getResources().getColor(R.color.claunchnoir));
            ((ColorViewHolder) holder).colorText.setBackgroundResource(R.drawable.back_msg_pub);
        }

        ((ColorViewHolder) holder).itemView.setOnClickListener(new ActionClickListener8(this,magin,imageProductViewHolder,4));

    }









}
