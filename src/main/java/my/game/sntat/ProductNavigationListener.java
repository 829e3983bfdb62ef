/*
 * Handles the navigation clicks of ProductActivity: action 0 opens the cart, 1 opens the order
 * list, and any other value opens the home screen. Each path unregisters the activity's user
 * receiver, starts the next screen and finishes the product screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ProductNavigationListener implements View.OnClickListener {
    public final int action;
    public final ProductActivity activity;

    public ProductNavigationListener(ProductActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The button is disabled before navigation and re-enabled within the same click,
                // because startActivity and finish return without waiting for the switch to
                // complete.
                activity.cartButton.setEnabled(false);
                activity.unregisterUserReceiver();
                activity.startActivity(new Intent(activity.getApplicationContext(), ShowCartActivity.class));
                activity.finish();
                activity.cartButton.setEnabled(true);
                break;
            case 1:
                activity.orderButton.setEnabled(false);
                activity.unregisterUserReceiver();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListCommandeActivity.class));
                activity.finish();
                activity.orderButton.setEnabled(true);
                break;
            // Unlike the two cases above, this path toggles no button.
            default:
                activity.unregisterUserReceiver();
                activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                activity.finish();
                break;
        }
    }
}
