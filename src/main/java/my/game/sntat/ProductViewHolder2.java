/*
 * Holds the views of one product row with quantity controls: image, text details, the current
 * quantity, and buttons to add, remove or delete. Each view is looked up once from the inflated
 * row so that binding can reuse it.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView priceView;
    public final ImageView deleteView;
    public final ImageView addView;
    public final ImageView removeView;
    public final TextView quantityView;
    public final TextView colorView;
    public final TextView sizeView;

    public ProductViewHolder2(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageProduct);
        nameView = view.findViewById(R.id.nameProduct);
        priceView = view.findViewById(R.id.priceProduct);
        deleteView = view.findViewById(R.id.deleteProduct);
        addView = view.findViewById(R.id.addQuantity);
        removeView = view.findViewById(R.id.deleteQuantity);
        quantityView = view.findViewById(R.id.currentQuantity);
        colorView = view.findViewById(R.id.colorProduct);
        sizeView = view.findViewById(R.id.sizeProduct);
    }
}
