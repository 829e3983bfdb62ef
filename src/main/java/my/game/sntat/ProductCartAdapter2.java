/*
 * RecyclerView adapter that lists cart items for viewing only: it hides the delete, remove and add
 * controls and shows each item's image, name, price, quantity and optional color and size. All
 * images share one set of Glide options with RESOURCE disk caching.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import imageload.ImageOptions;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ProductCartAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public final List list;
    public final ImageOptions requestOptions;

    public ProductCartAdapter2(Context context, ArrayList arrayList) {
        this.context = context;
        this.list = arrayList;
        this.requestOptions = new ImageOptions();
        this.requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder2 productViewHolder2 = (ProductViewHolder2) viewHolder;
        CartItem cartItem = (CartItem) this.list.get(i);
        // All three edit controls are hidden on every bind, so no row of this list offers quantity
        // changes or deletion.
        productViewHolder2.deleteView.setVisibility(View.GONE);
        productViewHolder2.removeView.setVisibility(View.GONE);
        productViewHolder2.addView.setVisibility(View.GONE);
        Context context = this.context;
        com.bumptech.glide.Glide.with(context).load(cartItem.image).apply(this.requestOptions).into(productViewHolder2.imageView);
        productViewHolder2.nameView.setText(cartItem.name);
        // Only a priceType of "point" gets the point suffix; any other value gets the second
        // suffix, and a null priceType would throw because equals is called on it.
        if (cartItem.priceType.equals("point")) {
            productViewHolder2.priceView.setText(cartItem.price + " نقطة");
        } else {
            productViewHolder2.priceView.setText(cartItem.price + " جوهرة");
        }
        String quantity = cartItem.quantity;
        TextView textView = productViewHolder2.quantityView;
        textView.setText(quantity);
        String color = cartItem.color;
        TextView textView2 = productViewHolder2.colorView;
        // null, "", "null" and "empty" all mean no color and hide the view; any other value is
        // shown as is, so a value of only spaces still counts as a color.
        if (color == null || color.equals("") || color.equals("null") || color.equals("empty")) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(color);
        }
        String size = cartItem.size;
        TextView textView3 = productViewHolder2.sizeView;
        // Size uses the same four empty markers as color.
        if (size == null || size.equals("") || size.equals("null") || size.equals("empty")) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(size);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductViewHolder2(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_product_cart_adapter, viewGroup, false));
    }
}
