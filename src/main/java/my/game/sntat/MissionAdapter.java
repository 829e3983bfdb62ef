/*
 * Lists ProductOption entries in a RecyclerView, showing each name with a green dot when its
 * selected field is the string "true" and an orange dot otherwise. countEnabled counts entries by
 * the same test, so its result matches the number of green dots.
 */
package my.game.sntat;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MissionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;

    public MissionAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    public final int countEnabled() {
        int count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Only the exact string "true" counts; values such as "True" or "1" do not, and a null
            // selected field throws NullPointerException.
            if (((ProductOption) this.items.get(i)).selected.equals("true")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MissionViewHolder missionViewHolder = (MissionViewHolder) viewHolder;
        ProductOption productOption = (ProductOption) this.items.get(i);
        missionViewHolder.missionText.setText(productOption.name);
        boolean equals = productOption.selected.equals("true");
        Context context = this.context;
        ImageView imageView = missionViewHolder.missionFinish;
        if (equals) {
            // Both branches set a drawable, so a recycled holder never keeps the previous item's
            // dot.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_dot_icon));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.oranged_dot_icon));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MissionViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.item_mission, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
