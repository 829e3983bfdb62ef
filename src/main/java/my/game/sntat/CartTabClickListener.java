/*
 * Switches the cart screen between its point-priced and diamond-priced item lists. The mode number
 * given at construction picks the branch. Mode 0 sets paymentType to "point", highlights the point
 * tab and fills cartItems from otherItems. Mode 1 does the same for "diamond" from diamondItems.
 * Any other value closes the activity's dialog and re-enables saveProductLayout. All state lives
 * on the activity; the listener only reads and writes its fields.
 */
package my.game.sntat;

import android.view.View;

public final class CartTabClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int ZERO;

    public final ShowCartActivity activity;

    public CartTabClickListener(ShowCartActivity activity, int ZERO) {
        this.activity = activity;
        this.ZERO = ZERO;
    }

    @Override
    public final void onClick(View view) {
        switch (this.ZERO) {
            case 0:
                activity.paymentType ="point";

                activity.prodPointText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.blueStory));
                activity.productWithPointLayout.setBackgroundResource(R.drawable.back_msg_pub);
                activity.prodDiamondText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
                activity.productWithDiamondLayout.setBackgroundResource(R.drawable.back_bleu);

                // Clearing before adding leaves only the chosen list's items; without it, each tab
                // switch would append to what was already shown.
                activity.cartItems.clear();
                activity.cartItems.addAll(activity.otherItems);

                // updateTotalPrice runs only for a non-empty list; for an empty one the total is
                // set to "0" directly.
                if(!activity.otherItems.isEmpty()) {
                    activity.updateTotalPrice();
                }else {
                    activity.totalPrice.setText("0");
                }

                // Must follow the refill of cartItems so the adapter redraws with the new
                // contents.
                activity.cartAdapter.notifyDataSetChanged();

                break;
            case 1:
                activity.paymentType = "diamond";

                activity.prodPointText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
                activity.productWithPointLayout.setBackgroundResource(R.drawable.back_bleu);
                activity.prodDiamondText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.blueStory));
                activity.productWithDiamondLayout.setBackgroundResource(R.drawable.back_msg_pub);

                activity.cartItems.clear();
                activity.cartItems.addAll(activity.diamondItems);

                if(!activity.diamondItems.isEmpty()) {
                    activity.updateTotalPrice();
                }else {
                    activity.totalPrice.setText("0");
                }

                activity.cartAdapter.notifyDataSetChanged();

                break;
            // Every mode other than 0 or 1 lands here.
            default:
                activity.dialog.dismiss();
                activity.saveProductLayout.setEnabled(true);
                break;
        }
    }

}
