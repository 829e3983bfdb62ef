package my.game.sntat;

import android.view.View;

import java.util.List;

/**
 * Minus (0) and plus (1) of a cart line. The line's quantity goes down, never below 1, or up by
 * one; as CartItem is immutable the line is replaced by a copy with the new quantity, in the shown
 * list and in the tab list it came from, so the total and the quantities saved when the screen is
 * left follow.
 */
public final class QuantityClickListener implements View.OnClickListener {
    public final ProductCartAdapter adapter;
    public final ProductViewHolder holder;
    public final int position;
    public final int action;

    public QuantityClickListener(ProductCartAdapter adapter, ProductViewHolder holder, int position, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        List<CartItem> items = adapter.products;
        CartItem item = items.get(position);
        int quantity = Integer.parseInt(item.quantity);
        if (action == 0) {
            if (quantity <= 1) {
                return;
            }
            quantity--;
        } else {
            quantity++;
        }
        CartItem changed = new CartItem(item.productId, item.name, item.price, item.image, String.valueOf(quantity), item.color, item.size, item.priceType);
        items.set(position, changed);
        ShowCartActivity activity = (ShowCartActivity) adapter.activity;
        for (List<CartItem> list : List.of(activity.otherItems, activity.diamondItems)) {
            int index = list.indexOf(item);
            if (index >= 0) {
                list.set(index, changed);
            }
        }
        holder.quantityView.setText(String.valueOf(quantity));
        activity.updateTotalPrice();
    }
}
