package my.game.sntat;

import android.view.View;
import android.widget.TextView;

/**
 * Product tabs: 0 all products by category, 1 mobile products, 2 loans ("pret"). The chosen tab is
 * marked selected, both lists are emptied and the tab's list is requested, with the progress bar
 * shown until it arrives.
 */
public final class TabClickListener implements View.OnClickListener {
    public final ProductActivity activity;
    public final int tab;

    public TabClickListener(ProductActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        ProductActivity activity = this.activity;
        TextView[] tabs = {activity.allProductTab, activity.mobileProductTab, activity.pretProductTab};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == tab;
            tabs[i].setTextColor(activity.getApplicationContext().getResources().getColor(selected ? R.color.blueStory : R.color.white));
            tabs[i].setBackgroundResource(selected ? R.drawable.back_msg_pub : R.drawable.back_bleu);
        }
        // The category reply appends to its list, so both lists are emptied here first.
        activity.categories.clear();
        activity.products.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        activity.productAdapter.notifyDataSetChanged();
        activity.noQuantityLayout.setVisibility(View.GONE);
        activity.bottomProgress.setVisibility(View.VISIBLE);
        switch (tab) {
            case 0:
                activity.loadCategoryProducts();
                break;
            case 1:
                activity.loadMobileProducts();
                break;
            default:
                activity.loadPretProducts();
                break;
        }
    }
}
