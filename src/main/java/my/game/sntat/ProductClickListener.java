/*
 * On a click, stores the bound product through Utils.setProductDetails and then starts
 * ShowProductDetailsActivity from the adapter's activity. The product travels through Utils, not
 * through the Intent, which carries no extras, and it is stored before startActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ProductClickListener implements View.OnClickListener {
    public final MixedItemAdapter host;

    public final BuyCardData product;

    public ProductClickListener(MixedItemAdapter host, BuyCardData product) {
        super();
        this.host = host;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Utils.setProductDetails(this.product);
        MixedItemAdapter host = this.host;
        Intent intent = new Intent(host.context, ShowProductDetailsActivity.class);
        host.activity.startActivity(intent);
    }

}
