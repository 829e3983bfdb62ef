/*
 * Binds a list of category entries to rows built in code. onCreateViewHolder assembles each row's
 * views and wraps them in a holder. onBindViewHolder fills a row for one position and attaches its
 * click handler. getItemCount reads the size of the same list the constructor stored, which is
 * kept by reference rather than copied.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shop's product categories (CategoryItem) of ProductActivity by name. Tapping one opens
 * ShowProductByCategoryActivity for that category ("idCatgory", "isDiamond"). The row is built
 * here with the ids CategoryViewHolder2 looks up (layoutCategory, imageCategory, nameCategory).
 */
public final class CategoryProductAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final Context context;
    public final List items;

    public CategoryProductAdapter(Activity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        // Converts 12 dp to pixels for the padding: at density 2.0 that is 24 px, and at 1.5 it is
        // 18 px, because the cast truncates any fraction.
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        RelativeLayout row = new RelativeLayout(c);
        row.setId(R.id.layoutCategory);
        row.setPadding(pad, pad, pad, pad);
        // The parameters are RecyclerView.LayoutParams because the row's parent is the
        // RecyclerView itself.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(c);
        image.setId(R.id.imageCategory);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the image to the end edge while the name stays at the start, so the two sit on
        // opposite sides of the row.
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        row.addView(image, imageParams);
        TextView name = new TextView(c);
        name.setId(R.id.nameCategory);
        row.addView(name, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CategoryViewHolder2(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder2 holder = (CategoryViewHolder2) viewHolder;
        // The raw list is cast on each bind, so every element must be a CategoryItem or this line
        // throws ClassCastException.
        CategoryItem item = (CategoryItem) items.get(position);
        holder.categoryName.setText(item.name);
        // The listener is replaced on every bind, so a recycled row always opens the category it
        // currently shows, which the lambda captures.
        holder.categoryLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShowProductByCategoryActivity.class);
            intent.putExtra("idCatgory", item.id);
            intent.putExtra("isDiamond", item.diamond);
            activity.startActivity(intent);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
