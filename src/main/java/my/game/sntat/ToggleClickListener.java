package my.game.sntat;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Switches a product row between point and dollar price.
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
        // The row's own display decides the direction: a row showing dollars switches to points
        // and a row showing points switches to dollars, so the next tap does the opposite.
        if (views.pointLayout.getVisibility() != View.VISIBLE) {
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
