/*
 * Click handler for ShowProductDetailsActivity, where the index fixed at construction picks the
 * action. Indices 0 and 1 switch between the description panel and the choice panel by swapping
 * the visibility and the text colour and background of two tab labels. Index 2 acts as back, 3
 * opens ShowCartActivity and finishes this screen, and 4 checks the chosen colour and size before
 * calling activity.addToCart. Indices 5 to 9, and any other value, open a popup with one product
 * image. Product data is read from Utils.getProductDetails() at each click rather than kept in
 * this listener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import toast.ToastFactory;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class ProductDetailsClickListener implements View.OnClickListener {
    /**
     * Values above 8 and below 0 all reach the default branch, which shows the image at position
     * 5.
     */
    public final int index;
    public final ShowProductDetailsActivity activity;
    public ProductDetailsClickListener(ShowProductDetailsActivity activity, int index) {
        this.index = index;
        this.activity =  activity;
    }

    // True when every code point of the text is whitespace
    private static boolean isBlank(String text) {
        // Walks by code point rather than by char, so a surrogate pair moves position by 2 and is
        // tested as one character; an empty string skips the loop and returns true.
        int length = text.length();
        int position = 0;
        while (position < length) {
            int codePoint = text.codePointAt(position);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            position += Character.charCount(codePoint);
        }
        return true;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // Description tab: detailsProductText takes blueStory on back_msg_pub, while
                // chooseProductText takes white on back_bleu. Case 1 is the exact mirror of this.
                this.activity.productDescriptionText.setVisibility(View.VISIBLE);
                activity.detailsProductText.setTextColor(activity.getResources().getColor(R.color.blueStory));
                activity.detailsProductText.setBackgroundResource(R.drawable.back_msg_pub);
                activity.choisProductLayout.setVisibility(View.GONE);
                activity.chooseProductText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.chooseProductText.setBackgroundResource(R.drawable.back_bleu);
                break;
            case 1:
                // Choice tab: the description is hidden, the option layout is shown and the two
                // labels swap colours and backgrounds.
                activity.productDescriptionText.setVisibility(View.GONE);
                activity.detailsProductText.setTextColor(activity.getResources().getColor(R.color.white));
                activity.detailsProductText.setBackgroundResource(R.drawable.back_bleu);
                activity.choisProductLayout.setVisibility(View.VISIBLE);
                activity.chooseProductText.setTextColor(activity.getResources().getColor(R.color.blueStory));
                activity.chooseProductText.setBackgroundResource(R.drawable.back_msg_pub);
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            case 3:
                // finish() removes this screen, so going back from the cart does not return to it.
                this.activity.showMyCartImage.setEnabled(false);
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ShowCartActivity.class));
                this.activity.finish();
                this.activity.showMyCartImage.setEnabled(true);
                break;
            case 4:
                // Utils.getProductDetails() is called again for every check below. When it returns
                // null, the add-to-cart layout is disabled, nothing is added and no toast is
                // shown.
                if (Utils.getProductDetails() != null) {
                    // Four cases of hasSizes and hasColors: sizes only needs uniqueSizeText,
                    // colours only needs uniqueColorText, both need both, and neither adds at
                    // once. addToCart takes the product code, then the colour, then the size, with
                    // an empty string for any option the product lacks.
                    if(Utils.getProductDetails().hasSizes && !Utils.getProductDetails().hasColors){
                        if (!activity.uniqueSizeText.getText().toString().trim().isEmpty()) {
                            // The text is already trimmed and known to be non-empty, so this only
                            // rejects text made entirely of whitespace that trim() keeps. For
                            // example, U+2003 EM SPACE is above U+0020, so trim() leaves it, but
                            // Character.isWhitespace counts it, so isBlank returns true.
                            if(!isBlank(activity.uniqueSizeText.getText().toString().trim())){
                                activity.addToCart(activity.productCode,"", activity.uniqueSizeText.getText().toString().trim());
                            }
                            else {
                                // Every rejected selection re-enables saveProductToCartLayout and
                                // shows a long toast; the accepted branches do not touch the
                                // layout here.
                                activity.saveProductToCartLayout.setEnabled(true);
                                ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار مقاس  المنتج", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            activity.saveProductToCartLayout.setEnabled(true);
                            ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار مقاس  المنتج", Toast.LENGTH_LONG).show();
                        }
                    }
                    else if(!Utils.getProductDetails().hasSizes && Utils.getProductDetails().hasColors){
                        if (!activity.uniqueColorText.getText().toString().trim().isEmpty()) {
                            // Same two-step check as the size branch, applied to uniqueColorText,
                            // with the size argument left empty.
                            if(!isBlank(activity.uniqueColorText.getText().toString().trim())){
                                activity.addToCart(activity.productCode,activity.uniqueColorText.getText().toString().trim(), "");
                            }
                            else {
                                activity.saveProductToCartLayout.setEnabled(true);
                                ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون المنتج", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            activity.saveProductToCartLayout.setEnabled(true);
                            ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون المنتج", Toast.LENGTH_LONG).show();
                        }
                    }
                    else if(Utils.getProductDetails().hasSizes && Utils.getProductDetails().hasColors){
                        // Colour is checked before size, and all four failure paths in this branch
                        // show the same message whichever of the two values is missing.
                        if (!activity.uniqueColorText.getText().toString().trim().isEmpty()) {
                            if(!isBlank(activity.uniqueColorText.getText().toString().trim())){
                                if (!activity.uniqueSizeText.getText().toString().trim().isEmpty()) {
                                    if(!isBlank(activity.uniqueSizeText.getText().toString().trim())){
                                        activity.addToCart(activity.productCode,activity.uniqueColorText.getText().toString().trim(), activity.uniqueSizeText.getText().toString().trim());
                                    }
                                    else {
                                        activity.saveProductToCartLayout.setEnabled(true);
                                        ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون و مقاس المنتج", Toast.LENGTH_LONG).show();
                                    }
                                }
                                else{
                                    activity.saveProductToCartLayout.setEnabled(true);
                                    ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون و مقاس المنتج", Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                activity.saveProductToCartLayout.setEnabled(true);
                                ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون و مقاس المنتج", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            activity.saveProductToCartLayout.setEnabled(true);
                            ToastFactory.ToastHelper.makeText(activity.getApplicationContext(), "يرجى إختيار لون و مقاس المنتج", Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        // With neither option, the layout is disabled before addToCart with two
                        // empty strings; the validated branches leave it untouched when they
                        // succeed.
                        activity.saveProductToCartLayout.setEnabled(false);
                        activity.addToCart(activity.productCode,"", "");
                    }

                }
                else{
                    activity.saveProductToCartLayout.setEnabled(false);
                }
                break;
            case 5:
                // Inflated with a null parent, so the layout's root params are not applied; both
                // WRAP_CONTENT sizes are passed to DialogViewHelpers.buildDialog instead.
                var view2 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct = view2.findViewById(R.id.showImageProduct);
                var builder2 = new AlertDialog.Builder(activity);
                builder2.setView(view2);
                builder2.setCancelable(true);
                // Each popup replaces activity.alertDialog, so the activity only holds the most
                // recently opened dialog.
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view2, builder2);
                // A transparent window background stops the dialog's default background from
                // showing around the inflated layout.
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Glide is bound to the application context, so the load is not tied to this
                // activity's lifecycle. Cases 5 to 9 differ only in the position they read: index
                // n reads images.get(n - 5), so index 7 loads images.get(2).
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(0))
                        .into(showImageProduct);
                activity.alertDialog.show();
                break;
            case 6:
                // Index 6 reads position 1.
                var view3 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct1 = view3.findViewById(R.id.showImageProduct);
                var builder3 = new AlertDialog.Builder(activity);
                builder3.setView(view3);
                builder3.setCancelable(true);
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view3, builder3);
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(1))
                        .into(showImageProduct1);
                activity.alertDialog.show();
                break;
            case 7:
                // Index 7 reads position 2.
                var view4 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct2 = view4.findViewById(R.id.showImageProduct);
                var builder4 = new AlertDialog.Builder(activity);
                builder4.setView(view4);
                builder4.setCancelable(true);
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view4, builder4);
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(2))
                        .into(showImageProduct2);
                activity.alertDialog.show();
                break;
            case 8:
                // Index 8 reads position 3.
                var view5 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct3 = view5.findViewById(R.id.showImageProduct);
                var builder5 = new AlertDialog.Builder(activity);
                builder5.setView(view5);
                builder5.setCancelable(true);
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view5, builder5);
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(3))
                        .into(showImageProduct3);
                activity.alertDialog.show();
                break;
            case 9:
                // Index 9 reads position 4.
                var view6 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct4 = view6.findViewById(R.id.showImageProduct);
                var builder6 = new AlertDialog.Builder(activity);
                builder6.setView(view6);
                builder6.setCancelable(true);
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view6, builder6);
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(4))
                        .into(showImageProduct4);
                activity.alertDialog.show();
                break;
            default:
                // Any index not handled above, including negatives and values over 9, reads
                // position 5.
                var view7 = LayoutInflater.from(activity).inflate(R.layout.popup_image_produit, null);
                ImageView showImageProduct5 = view7.findViewById(R.id.showImageProduct);
                var builder7 = new AlertDialog.Builder(activity);
                builder7.setView(view7);
                builder7.setCancelable(true);
                activity.alertDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view7, builder7);
                activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(activity.getApplicationContext())
                        .load(Utils.getProductDetails().images.get(5))
                        .into(showImageProduct5);
                activity.alertDialog.show();
                break;
        }
    }
}
