/*
 * RecyclerView adapter that renders one list of BuyCardData as referral-code rows, product rows or
 * loan rows. getItemViewType maps each item's type string to a view type, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills the holder and attaches click
 * listeners that receive this adapter and the item. Product rows read the title as an integer
 * point count and turn it into a price using a rate from the current user's data. Images load
 * through Glide with shared request options.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Shows three row kinds from one list of BuyCardData. The row kind comes from item.type through
 * getItemViewType.
 */
public final class MixedItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<BuyCardData> items;
    public final com.bumptech.glide.request.RequestOptions requestOptions;
    public AlertDialog dialog;
    public final Activity activity;

    public boolean loadingMore = false;
    public boolean hasMoreData = true;


    public MixedItemAdapter(Activity activity, Context context, ArrayList<BuyCardData> items) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        // Side effect: replaces the app-wide Utils.sharedPreferencesTelNew with the private
        // UserTel preferences of this context.
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        requestOptions = new com.bumptech.glide.request.RequestOptions();
        // RESOURCE caches the decoded, transformed image on disk rather than the original
        // download. These options apply to product images only.
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public int getItemViewType(int position) {
        BuyCardData item = items.get(position);
        // item.type must be non-null. "codeParrainage" gives 1, "pret" gives 2, and every other
        // value, including "recharge", gives 0, the product row.
        if (item.type.equals("codeParrainage")) {
            return 1;
        } else if (item.type.equals("pret")) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = DialogViewHelpers.inflateItem(parent, R.layout.list_code_adapter, parent, false);
            return new PopupHolder(view);
        } else if (viewType == 0) {
            View view = DialogViewHelpers.inflateItem(parent, R.layout.list_product_adapter, parent, false);
            return new ProductViewHolder3(view);
        } else {
            View view = DialogViewHelpers.inflateItem(parent, R.layout.list_pret_adapter, parent, false);
            return new PriceViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BuyCardData item = items.get(position);
        // The branch follows the holder's view type, which RecyclerView set from getItemViewType
        // for this position, so the casts below match the holders created above.
        int type = holder.getItemViewType();

        if (type == 1) {
            PopupHolder popupHolder = (PopupHolder) holder;
            String Title = item.title;
            popupHolder.titleText.setText(Title);
            popupHolder.subtitleText.setText(item.subtitle);
            PromoCodeDialogListener proClick = new PromoCodeDialogListener(MixedItemAdapter.this, item, popupHolder);
            popupHolder.actionButton.setOnClickListener(proClick);
        } else if (type == 0) {
            ProductViewHolder3 productViewHolder = (ProductViewHolder3) holder;
            // item.images must hold at least one entry; only the first is shown.
            com.bumptech.glide.Glide.with(context).load(item.images.get(0)).apply(requestOptions).into(productViewHolder.productImage);


            String Title = item.title;
            productViewHolder.pointPrice.setText(Title);


            // The title must parse as an int. Example: title "250" with rate "0.004" gives " $
            // 1.00". String.format uses the default locale, so the decimal separator may be a
            // comma.
            if (Utils.getTypeCoins(context).equals("dollar")) {
                double currencyRate = Double.valueOf(Utils.getCurrentUserNotif(context, "adapter").getCurrencyDollar());
                productViewHolder.dollarPrice.setText(" $ " +
                        String.format("%.2f", (currencyRate * Integer.parseInt(Title))));
            } else {
                double currencyRate = Double.valueOf(Utils.getCurrentUserNotif(context, "adapter").getCurrencyDinars());
                productViewHolder.dollarPrice.setText(
                        String.format("%.2f", (currencyRate * Integer.parseInt(Title))) + " د.ع ");
            }


            if (item.subtitle != null) {
                // Shows at most the first 20 characters: a 35-character subtitle is cut to 20, and
                // a 5-character one stays whole. A null subtitle leaves the name view untouched.
                String sub = item.subtitle.substring(0, Math.min(item.subtitle.length(), 20));
                productViewHolder.productName.setText(sub);
            }
            // Recharge items swap the cart name for the add-to-cart icon and disable clicks on the
            // product image.
            if (item.type.equals("recharge")) {
                productViewHolder.cartNameLayout.setVisibility(View.GONE);
                productViewHolder.addToCartIcon.setVisibility(View.VISIBLE);
                productViewHolder.productImage.setEnabled(false);
            } else {
                productViewHolder.cartNameLayout.setVisibility(View.VISIBLE);
                productViewHolder.addToCartIcon.setVisibility(View.GONE);
                productViewHolder.productImage.setEnabled(true);
            }

            // ClickAction also serves loan rows; its last argument selects the action, 21 here and
            // 22 there.
            productViewHolder.addToCartIcon.setOnClickListener(new ClickAction(MixedItemAdapter.this, productViewHolder, item, 21));
            ProductClickListener proClick = new ProductClickListener(MixedItemAdapter.this, item);
            productViewHolder.showIcon.setOnClickListener(proClick);

            productViewHolder.productImage.setOnClickListener(new ProductDetailsClickListener2(MixedItemAdapter.this, item));

            ToggleClickListener g = new ToggleClickListener(MixedItemAdapter.this, productViewHolder);

            productViewHolder.transferIcon.setOnClickListener(g);


            // Both branches show pointLayout and hide dollarPrice. They differ only in whether the
            // transfer icon is visible (INVISIBLE keeps its space) and in which favorite drawable
            // goes into logo, loaded at 30 by 30 pixels.
            if (item.highlighted) {
                productViewHolder.transferIcon.setVisibility(View.INVISIBLE);
                productViewHolder.pointLayout.setVisibility(View.VISIBLE);
                productViewHolder.dollarPrice.setVisibility(View.GONE);
                int radius = 30;
                int margin = 30;
                com.bumptech.glide.RequestBuilder t = com.bumptech.glide.Glide.getRetriever(context).get(context).load(R.drawable.favorite_on)
                        .override(radius, margin);
                t.into(productViewHolder.logo);

            } else {
                productViewHolder.transferIcon.setVisibility(View.VISIBLE);
                productViewHolder.pointLayout.setVisibility(View.VISIBLE);
                productViewHolder.dollarPrice.setVisibility(View.GONE);
                int radius = 30;
                int margin = 30;
                com.bumptech.glide.RequestBuilder t = com.bumptech.glide.Glide.getRetriever(context).get(context).load(R.drawable.favorite_off)
                        .override(radius, margin);
                t.into(productViewHolder.logo);
            }

        } else if (type == 2) {
            PriceViewHolder2 priceViewHolder = (PriceViewHolder2) holder;
            // Loan rows put subtitle in nameView and title in priceView, the reverse of the
            // product row, which uses title as the price.
            String title = item.subtitle;
            priceViewHolder.nameView.setText(title);

            String subtitle = item.title;
            priceViewHolder.priceView.setText(subtitle);


            ClickAction registerClick = new ClickAction(MixedItemAdapter.this, priceViewHolder, item, 22);
            priceViewHolder.layout.setOnClickListener(registerClick);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
