/*
 * Caches the views of one product row, found by id once when the row is inflated. Binding code can
 * then reach them through fields instead of searching the view tree each time.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder3 extends RecyclerView.ViewHolder {
    public final ImageView addToCartIcon;
    public final LinearLayout cartNameLayout;
    public final TextView dollarPrice;
    public final ImageView logo;
    public final TextView pointPrice;
    public final LinearLayout pointLayout;
    public final ImageView productImage;
    public final TextView productName;
    public final ImageView showIcon;
    public final ImageView transferIcon;

    public ProductViewHolder3(View view) {
        // Each lookup assumes the inflated layout has that id with a matching view type. A missing
        // id leaves the field null, and a different type makes the cast throw ClassCastException.
        super(view);
        this.showIcon = (ImageView) view.findViewById(R.id.showProduct);
        this.dollarPrice = (TextView) view.findViewById(R.id.productInDollar);
        this.pointPrice = (TextView) view.findViewById(R.id.productInPoint);
        this.addToCartIcon = (ImageView) view.findViewById(R.id.addToCart);
        this.productName = (TextView) view.findViewById(R.id.productName);
        this.cartNameLayout = (LinearLayout) view.findViewById(R.id.cartNameLayout);
        this.productImage = (ImageView) view.findViewById(R.id.imageProduct);
        this.transferIcon = (ImageView) view.findViewById(R.id.transfertIcon);
        this.pointLayout = (LinearLayout) view.findViewById(R.id.layoutproductInPoint);
        this.logo = (ImageView) view.findViewById(R.id.logo);
    }
}
