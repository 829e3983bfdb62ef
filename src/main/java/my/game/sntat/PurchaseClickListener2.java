/*
 * Buys an order item when clicked. It first disables priceText and closes the dialog, then
 * compares the current user's point balance with the item price. With enough points, the buy
 * request goes to the market service when the owner's activity is DetailsCommandeActivity, or to
 * the offers service otherwise. InstallmentPayCallback tells the two apart by variant 0 or 1 and
 * also gets the row position. With too few points, buyMonth is re-enabled and an
 * insufficient-balance toast appears.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import my.game.sntat.Model.FileUploadServiceMarkt;
import my.game.sntat.Model.FileUploadServiceOffres;
import toast.ToastHelper;

public final class PurchaseClickListener2 implements View.OnClickListener {
    public final OrderDetailsAdapter owner;
    public final TextView priceText;
    public final AlertDialog dialog;
    public final OrderItem item;
    public final int position;
    public final PartViewHolder holder;

    public PurchaseClickListener2(OrderDetailsAdapter owner, TextView priceText, AlertDialog dialog, OrderItem item, int position, PartViewHolder holder) {
        this.owner = owner;
        this.priceText = priceText;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // priceText stays disabled on both paths, and only buyMonth is re-enabled on the
        // low-balance path.
        priceText.setEnabled(false);
        dialog.dismiss();
        Context context = owner.context;
        // Both values are parsed as doubles and equal counts as enough. A balance of "50" against
        // a price of "50.0" gives 50.0 >= 50.0, so the request is sent. Text that is not a number
        // throws NumberFormatException.
        if (Double.parseDouble(Utils.getCurrentUserNotif(context, "adapter").getUserMontantPoint()) >= Double.parseDouble(item.price)) {
            if (owner.activity instanceof DetailsCommandeActivity) {
                ((FileUploadServiceMarkt) ServiceFactory.createMarketService(context)).sendRequestBuy(Utils.getCurrentUserNotif(context, "adapter").getUserId(), item.id, Utils.getCurrentUserNotif(context, "adapter").getUserDateLogin()).enqueue(new InstallmentPayCallback(owner, position, 0));
            } else {
                ((FileUploadServiceOffres) ServiceFactory.createOffresService(context)).sendRequestBuy(Utils.getCurrentUserNotif(context, "adapter").getUserId(), item.id, Utils.getCurrentUserNotif(context, "adapter").getUserDateLogin()).enqueue(new InstallmentPayCallback(owner, position, 1));
            }
        } else {
            holder.buyMonth.setEnabled(true);
            ToastHelper.instance.errorToast(context, R.string.soldInsufissant).show();
        }
    }
}
