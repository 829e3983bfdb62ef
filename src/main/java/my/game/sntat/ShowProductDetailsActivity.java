/*
 * Shows one product taken from Utils.getProductDetails(). onCreate binds the views, fills up to
 * six image slots, sets the name, description, price and the color and size sections, and gives
 * each clickable view a listener. The details come from that shared Utils state and not from the
 * launching intent, so they must be set before this activity starts. When they are null, the views
 * keep their layout defaults and productCode stays empty. addToCart is the only network call here:
 * it sends the chosen color and size for a product id to the market service.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;

public class ShowProductDetailsActivity extends AppCompatActivity {
    public static final int CODE=0;

    public ImageView showMyCartImage,goToMainImage,productImage1,productImage2,productImage3,productImage4,productImage5,productImage6;
    public TextView productNameText,productDescriptionText, uniquePriceText,uniqueColorText,
            uniqueSizeText,detailsProductText,chooseProductText;
    /**
     * Copied from priceInGems in onCreate and used only to choose the unit label shown after the
     * price.
     */
    public boolean usesGems;
    public LinearLayout saveProductToCartLayout,colorLayout,sizeLayout;
    public RelativeLayout choisProductLayout;

    public AlertDialog alertDialog;

    public ColorProductAdapter colorAdapter;

    public ColorProductAdapter sizeAdapter;

    public RequestOptions requestOptions;

    /**
     * Starts empty and is replaced by the product's code only when product details exist.
     */
    public String productCode="";
    /**
     * Final, so the list object never changes; onCreate clears it and copies the product's colors
     * in, and only when hasColors is true.
     */
    public final ArrayList colorChoices=new ArrayList();
    public final ArrayList sizeChoices=new ArrayList();
    /**
     * An empty color or size becomes "empty", so the request never carries a blank value; a null
     * one throws at equals instead. Example: addToCart(id, "", "L") sends "empty" and "L". The
     * value sent last is the user id read from getCurrentUserNotif. Because the call is enqueued,
     * the method returns before any reply arrives, and ApiCallback with code 27 receives that
     * reply.
     */
    public final void addToCart(String idProduct,String productColor,String productSize) {
        if (productColor.equals("")) productColor = "empty";
        if (productSize.equals("")) productSize = "empty";
        FileUploadServiceMarkt fileUploadService =
                (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
        CurrentUser currentUser= Utils.getCurrentUserNotif(getApplicationContext(),"adapter");
        String token=currentUser.getUserId();
        Utils.getCurrentUser().getUserToken();
        fileUploadService.sendRequestAddToCart(productColor,productSize,
                idProduct, token).enqueue(new ApiCallback(this,27));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_show_product_details);
        // Padding is applied from SDK 21 on. The insets are returned unconsumed so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = null;
            // Below SDK 21, systemBars stays null and no padding is set.
            if (Build.VERSION.SDK_INT>20) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            }

            return insets;
        });
        showMyCartImage=findViewById(R.id.showMyCart);
        goToMainImage=findViewById(R.id.goToMain);
        productImage1=findViewById(R.id.imageProduct1);
        productImage2=findViewById(R.id.imageProduct2);
        productImage3=findViewById(R.id.imageProduct3);
        productImage4=findViewById(R.id.imageProduct4);
        productImage5=findViewById(R.id.imageProduct5);
        productImage6=findViewById(R.id.imageProduct6);
        productNameText=findViewById(R.id.productName);
        productDescriptionText=findViewById(R.id.productDescription);
        uniquePriceText=findViewById(R.id.prixUnique);
        saveProductToCartLayout=findViewById(R.id.saveProductToCart);
        TextView priceTotal=findViewById(R.id.prixTotal);
        uniqueColorText=findViewById(R.id.colorUnique);
        colorLayout=findViewById(R.id.layoutColor);//Color
        uniqueSizeText=findViewById(R.id.tailleUnique);
        sizeLayout=findViewById(R.id.layoutSize);//Taille
        choisProductLayout= findViewById(R.id.choisProcuct);//Main
        detailsProductText=findViewById(R.id.detailsProduct);//Detail
        chooseProductText=findViewById(R.id.choisProductTV);//Choix
        //The color and image background
        NestedScrollView view=findViewById(R.id.layoutGeneral);
        // Masking uiMode keeps only the night bits, so the dark drawable is used only when night
        // mode is explicitly on; undefined and off both give the light one.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean dark=false;
        if(nightModeFlags== Configuration.UI_MODE_NIGHT_YES)dark=true;
        if (dark)
            view.setBackgroundResource(R.drawable.amelioration);
        else
            view.setBackgroundResource(R.drawable.back1_blur2);

        requestOptions = new RequestOptions();
        // RESOURCE makes Glide keep the decoded, transformed image on disk rather than the
        // original download, for every load below that applies these options.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (Utils.getProductDetails() != null) {
            usesGems=Utils.getProductDetails().priceInGems;
            // Each pass loads image i into slot i+1 and rewrites the visibility of slots 2 to 6,
            // so only the last pass counts. With three images, the final pass (i=2) leaves slots 2
            // and 3 visible and slots 4 to 6 gone. Slot 1 is never hidden, indices from 6 up match
            // no case and are skipped, and an empty list leaves all six slots with their layout
            // visibility.
            for (int i = 0; i < Utils.getProductDetails().images.size(); i++) {
                switch (i) {
                    case 0:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage1);
                        productImage2.setVisibility(View.GONE);
                        productImage3.setVisibility(View.GONE);
                        productImage4.setVisibility(View.GONE);
                        productImage5.setVisibility(View.GONE);
                        productImage6.setVisibility(View.GONE);
                        break;
                    case 1:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage2);
                        productImage2.setVisibility(View.VISIBLE);
                        productImage3.setVisibility(View.GONE);
                        productImage4.setVisibility(View.GONE);
                        productImage5.setVisibility(View.GONE);
                        productImage6.setVisibility(View.GONE);
                        break;
                    case 2:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage3);
                        productImage2.setVisibility(View.VISIBLE);
                        productImage3.setVisibility(View.VISIBLE);
                        productImage4.setVisibility(View.GONE);
                        productImage5.setVisibility(View.GONE);
                        productImage6.setVisibility(View.GONE);
                        break;
                    case 3:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage4);
                        productImage2.setVisibility(View.VISIBLE);
                        productImage3.setVisibility(View.VISIBLE);
                        productImage4.setVisibility(View.VISIBLE);
                        productImage5.setVisibility(View.GONE);
                        productImage6.setVisibility(View.GONE);
                        break;
                    case 4:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage5);
                        productImage2.setVisibility(View.VISIBLE);
                        productImage3.setVisibility(View.VISIBLE);
                        productImage4.setVisibility(View.VISIBLE);
                        productImage5.setVisibility(View.VISIBLE);
                        productImage6.setVisibility(View.GONE);
                        break;
                    case 5:
                        Glide.with(getApplicationContext())
                                .load((String) Utils.getProductDetails().images.get(i))
                                .apply(requestOptions)
                                .into(productImage6);
                        productImage2.setVisibility(View.VISIBLE);
                        productImage3.setVisibility(View.VISIBLE);
                        productImage4.setVisibility(View.VISIBLE);
                        productImage5.setVisibility(View.VISIBLE);
                        productImage6.setVisibility(View.VISIBLE);
                        break;

                }

            }

            productNameText.setText(Utils.getProductDetails().name);//Name
            // A missing description and the literal text "null" are both skipped, leaving the
            // view's layout text.
            if (Utils.getProductDetails().description != null && !Utils.getProductDetails().description.equals("null"))
                productDescriptionText.setText(Utils.getProductDetails().description);//Désc
            // The price is shown as given, followed by the gem unit when usesGems is true and by
            // the points unit otherwise.
            if(usesGems)
                uniquePriceText.setText(Utils.getProductDetails().price+" جوهرة");//Price
            else uniquePriceText.setText(Utils.getProductDetails().price+" نقطة");
            // colorLayout is shown only for products with colors, and colorChoices is refilled
            // only in that branch; otherwise it stays as it was.
            if (Utils.getProductDetails().hasColors) {
                colorChoices.clear();
                colorChoices.addAll(Utils.getProductDetails().colors);
                colorLayout.setVisibility(View.VISIBLE);
            }
            else colorLayout.setVisibility(View.GONE);

            if (Utils.getProductDetails().hasSizes) {
                sizeChoices.clear();
                sizeChoices.addAll(Utils.getProductDetails().sizes);
                sizeLayout.setVisibility(View.VISIBLE);
            }
            else sizeLayout.setVisibility(View.GONE);

            // The choice prompt is shown when the product has sizes, colors or both, and is hidden
            // only when it has neither.
            if (Utils.getProductDetails().hasSizes || Utils.getProductDetails().hasColors)
                chooseProductText.setVisibility(View.VISIBLE);
            else chooseProductText.setVisibility(View.GONE);

        }

        // This second null check keeps productCode as "" when no product details are set.
        if (Utils.getProductDetails() != null) productCode=Utils.getProductDetails().code;

        // Each clickable view gets its own ProductDetailsClickListener that holds this activity
        // and a distinct int; the six images take 5 to 10 in order, matching slots 1 to 6.
        goToMainImage.setOnClickListener(new ProductDetailsClickListener(this,2));

        showMyCartImage.setOnClickListener(new ProductDetailsClickListener(this,3));
        saveProductToCartLayout.setOnClickListener(new ProductDetailsClickListener(this,4));
        productImage1.setOnClickListener(new ProductDetailsClickListener(this,5));
        productImage2.setOnClickListener(new ProductDetailsClickListener(this,6));
        productImage3.setOnClickListener(new ProductDetailsClickListener(this,7));
        productImage4.setOnClickListener(new ProductDetailsClickListener(this,8));
        productImage5.setOnClickListener(new ProductDetailsClickListener(this,9));
        productImage6.setOnClickListener(new ProductDetailsClickListener(this,10));
        // The color and size labels use ColorPickerClickListener and ColorPopupClickListener
        // instead of the shared listener.
        uniqueColorText.setOnClickListener(new ColorPickerClickListener(this));
        uniqueSizeText.setOnClickListener(new ColorPopupClickListener(this));
        detailsProductText.setOnClickListener(new ProductDetailsClickListener(this,0));
        chooseProductText.setOnClickListener(new ProductDetailsClickListener(this,1));

    }

}
