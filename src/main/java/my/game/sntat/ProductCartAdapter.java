package my.game.sntat;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imageload.ImageLoadOptions;

import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ProductCartAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final Context context;
    public final List products;
    public final ImageLoadOptions requestOptions;

    public ProductCartAdapter(Activity activity, Context context, List list) {
        this.context = context;
        this.products = list;
        requestOptions = new ImageLoadOptions();
        requestOptions.setCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        CartItem cartItem = (CartItem) products.get(i);
        com.bumptech.glide.Glide.with(context).load(cartItem.image).apply(requestOptions).into(productViewHolder.productImage);
        productViewHolder.productName.setText(cartItem.name);
        String price = cartItem.price;
        TextView priceView = productViewHolder.productPrice;
        String type = cartItem.type;
        if (type != null && type.equals("point")) {
            priceView.setText(price + " نقطة");
        } else {
            priceView.setText(price + " جوهرة");
        }
        String quantity = cartItem.quantity;
        productViewHolder.quantityView.setText(quantity);
        productViewHolder.deleteButton.setOnClickListener(new ItemActionListener(i, 0, this, cartItem));
        productViewHolder.removeButton.setOnClickListener(new QuantityClickListener(this, productViewHolder, i, 0));
        productViewHolder.addButton.setOnClickListener(new QuantityClickListener(this, productViewHolder, i, 1));
        String color = cartItem.color;
        TextView textView = productViewHolder.colorView;
        if (color != null && !color.equals("") && !color.equals("null") && !color.equals("empty")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(color);
        } else {
            textView.setVisibility(View.GONE);
        }
        String size = cartItem.size;
        TextView textView2 = productViewHolder.sizeView;
        if (size != null && !size.equals("") && !size.equals("null") && !size.equals("empty")) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(size);
        } else {
            textView2.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_product_cart_adapter, viewGroup, false));
    }
}
