package my.game.sntat;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Switches a product row between point and dollar price. The loadingMore flag lives on the
 * adapter, not the row, so every row shares it.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final MixedItemAdapter state;
    public final ProductViewHolder3 views;

    public ToggleClickListener(MixedItemAdapter state, ProductViewHolder3 views) {
        this.state = state;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        MixedItemAdapter state = this.state;
        // true shows points and false shows dollars. The flag flips on each tap so the next tap
        // does the opposite.
        if (state.loadingMore) {
            views.pointLayout.setVisibility(View.VISIBLE);
            views.dollarPrice.setVisibility(View.GONE);
            views.transferIcon.setImageDrawable(ContextCompat.getDrawable(state.context, R.drawable.ic_point_coins_orange));
            state.loadingMore = !state.loadingMore;
        } else {
            views.pointLayout.setVisibility(View.GONE);
            views.dollarPrice.setVisibility(View.VISIBLE);
            views.transferIcon.setImageDrawable(ContextCompat.getDrawable(state.context, R.drawable.ic_dollar_coins_orange));
            state.loadingMore = !state.loadingMore;
        }
    }
}
