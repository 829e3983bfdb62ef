/*
 * Opens the product details screen. The clicked product is stored in Utils before
 * ShowProductDetailsActivity starts, because the Intent carries no extras, and the start goes
 * through the adapter's activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ProductDetailsClickListener2 implements View.OnClickListener {

    public final BuyCardData product;
    public final MixedItemAdapter holder;

    public ProductDetailsClickListener2(MixedItemAdapter holder, BuyCardData product) {
        this.holder = holder;

        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Utils.setProductDetails(product);

        Intent intent = new Intent(holder.context, ShowProductDetailsActivity.class);
        holder.activity.startActivity(intent);
    }
}
