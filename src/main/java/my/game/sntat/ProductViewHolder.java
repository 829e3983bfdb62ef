/*
 * Holds the nine child views of one product row, found by id once when the holder is created. An
 * adapter can then bind product data and attach handlers to the image buttons without searching
 * the layout on every bind.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ImageView addButton;
    public final TextView colorView;
    public final ImageView deleteButton;
    public final TextView productName;
    public final TextView productPrice;
    public final ImageView productImage;
    public final TextView quantityView;
    public final ImageView removeButton;
    public final TextView sizeView;

    /**
     * Every id looked up here must exist in the inflated layout. A missing id leaves its field
     * null, and an id that names a view of another type makes the cast throw.
     */
    public ProductViewHolder(View view) {
        super(view);
        this.productImage = (ImageView) view.findViewById(R.id.imageProduct);
        this.productName = (TextView) view.findViewById(R.id.nameProduct);
        this.productPrice = (TextView) view.findViewById(R.id.priceProduct);
        this.deleteButton = (ImageView) view.findViewById(R.id.deleteProduct);
        this.addButton = (ImageView) view.findViewById(R.id.addQuantity);
        this.removeButton = (ImageView) view.findViewById(R.id.deleteQuantity);
        this.quantityView = (TextView) view.findViewById(R.id.currentQuantity);
        this.colorView = (TextView) view.findViewById(R.id.colorProduct);
        this.sizeView = (TextView) view.findViewById(R.id.sizeProduct);
    }
}
