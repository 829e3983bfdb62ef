package my.game.sntat;

import android.view.View;

public final class CartClickListener implements View.OnClickListener {
    public final ShowCartActivity activity;
    public final int mode;

    public CartClickListener(ShowCartActivity showCartActivity, int i) {
        this.mode = i;

        this.activity = showCartActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                ShowCartActivity showCartActivity = activity;
                if (!showCartActivity.cartItems.isEmpty()) {
                    if (Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                        Utils.getCurrentUserNotif(showCartActivity.getApplicationContext(), "displayPopupEndCommande");
                        return;
                    } else {
                        showCartActivity.showBuyPopup();
                        return;
                    }
                }
                return;
        }
    }
}
