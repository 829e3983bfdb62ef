/*
 * Market screen with an image slider, a category list and a two-column product grid. Three tab
 * labels and three navigation buttons get click handlers. Each server call first checks the
 * current user in Utils. When a needed field is null, it asks Utils.getCurrentUserNotif to fetch
 * the user under a tag that names the call, and sends nothing now. Replies go to
 * ProductResponseCallback, with its own mode number for each request. The broadcast receiver is
 * active only between onPostResume and onPause; both routes back to AcceuilActivity also
 * unregister it.
 */
package my.game.sntat;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

import java.util.ArrayList;

import logging.SystemLogSink;
import my.game.sntat.Model.FileUploadServiceMarkt;

public class ProductActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ProgressBar bottomProgress;
    public SliderLayout sliderLayout;

    public ImageView
            pubInitImage,
            cartButton,
            mainButton,
            orderButton;

    public TextView pretProductTab,
            pointsText,
            allProductTab,
            mobileProductTab;

    public RecyclerView productList,
            categoryList;

    public MixedItemAdapter productAdapter;

    public CategoryProductAdapter categoryAdapter;

    /**
     * Backing list of categoryAdapter, which is built over this same instance. Contents must be
     * changed in place rather than replaced, and final enforces that.
     */
    public final ArrayList categories = new ArrayList();

    public String selectedCategory = "";

    /** The counter price in points, as ProductResponseCallback last received it. */
    public String priceCounter;

    /**
     * Backing list of productAdapter, shared by instance in the same way as categories.
     */
    public final ArrayList products = new ArrayList();

    public LinearLayout noQuantityLayout;

    /**
     * Registered in onPostResume and unregistered in onPause, goToMain and onBackPressed.
     */
    public final CurrentUserReceiver userReceiver = new CurrentUserReceiver(this, 7);



    /**
     * Binds views and sets up the slider, then requests public products and categories. The cart
     * count is requested separately in onStart.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_product);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        bottomProgress = findViewById(R.id.pBarBottom);
        sliderLayout = findViewById(R.id.sliderLayout);
        pubInitImage = findViewById(R.id.pubInitLayout);
        pretProductTab = findViewById(R.id.pretProduct);
        mobileProductTab = findViewById(R.id.mobileProduct);
        allProductTab = findViewById(R.id.allProduct);
        productList = findViewById(R.id.recyclerView);
        noQuantityLayout = findViewById(R.id.noQuantityLayout);
        cartButton = findViewById(R.id.showMyCart);
        mainButton = findViewById(R.id.goToMain);
        orderButton = findViewById(R.id.showMyOrder);
        categoryList = findViewById(R.id.recyclerViewCategory);
        pointsText = findViewById(R.id.montantPoint);


        NestedScrollView mainLayout = findViewById(R.id.layoutGeneral);

        // Get the current mode
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active
            mainLayout.setBackgroundResource(R.drawable.appback);
        } else {
            // Night mode is not active

            mainLayout.setBackgroundResource(R.drawable.back4);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);

        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        sliderLayout.setCustomAnimation(new SystemLogSink(29));

        sliderLayout.setDuration(4000);

        // Made visible before the first requests go out.
        bottomProgress.setVisibility(RecyclerView.VISIBLE);

        categoryAdapter = new CategoryProductAdapter(this, this, this.categories);

        LinearLayoutManager categoryManager = new LinearLayoutManager(this);

        categoryList.setLayoutManager(categoryManager);

        categoryList.setAdapter(categoryAdapter);

        // Runs before productAdapter exists. enqueue delivers the reply later on the main thread,
        // so the reply cannot arrive before onCreate has finished.
        loadPublicProducts();

        // Two columns. GridLayoutManager extends LinearLayoutManager, so it fits this declared
        // type.
        LinearLayoutManager productManager = new GridLayoutManager(getApplicationContext(), 2);

        productManager.setOrientation(RecyclerView.VERTICAL);


        productList.setLayoutManager(productManager);

        productAdapter = new MixedItemAdapter(this, this, products);

        productList.setAdapter(productAdapter);

        loadCategoryProducts();

        // Tabs use TabClickListener and the navigation buttons use ProductNavigationListener, each
        // told apart by the integer passed with it.
        allProductTab.setOnClickListener(new TabClickListener(this, 0));
        mobileProductTab.setOnClickListener(new TabClickListener(this, 1));
        pretProductTab.setOnClickListener(new TabClickListener(this, 2));
        cartButton.setOnClickListener(new ProductNavigationListener(this, 0));
        orderButton.setOnClickListener(new ProductNavigationListener(this, 1));
        mainButton.setOnClickListener(new ProductNavigationListener(this, 2));
    }

    /**
     * Requests the public product list with a fixed string argument, and needs only a user token.
     * Without a token it asks Utils.getCurrentUserNotif to fetch the user under
     * "getAllPubProduct".
     */
    public final void loadPublicProducts() {

        if(Utils.getCurrentUser().getUserToken()==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllPubProduct");
        }else{
            FileUploadServiceMarkt uploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            uploadService
                    .getAllPubProduct("fdgftfh")
                    .enqueue(new ProductResponseCallback(this,0));
        }



    }


    /**
     * The one place that unregisters userReceiver. It is called from onPause, goToMain and
     * onBackPressed.
     */
    public final void unregisterUserReceiver() {
        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .unregisterReceiver(userReceiver);
    }


    /**
     * Same token check and retry-tag pattern as loadPublicProducts, for the mobile product list.
     */
    public final void loadMobileProducts() {

        if(Utils.getCurrentUser().getUserToken()==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getMobileProduct");
        }else{
            FileUploadServiceMarkt uploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());

            uploadService
                    .getMobileProduct("fdgftfh")
                    .enqueue(new ProductResponseCallback(this,3));
        }
    }


    /**
     * Unregisters the receiver, opens AcceuilActivity and finishes this screen.
     */
    public void goToMain(View view) {
        unregisterUserReceiver();
        Intent intentToBack = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intentToBack);
        finish();
    }

    /**
     * Needs the user id as well as the token, because the id is the request argument.
     */
    public final void loadCategoryProducts() {
        if(Utils.getCurrentUser().getUserToken()==null || Utils.getCurrentUser().getUserId()==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllCategoryProduct");
        }else{


            FileUploadServiceMarkt uploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            uploadService
                    .getAllCategoryProduct(Utils.getCurrentUser().getUserId())
                    .enqueue(new ProductResponseCallback(this,2));

        }

    }

    /**
     * Same checks as loadCategoryProducts, since the user id is again the request argument.
     */
    public final void loadPretProducts() {
        if(Utils.getCurrentUser().getUserToken()==null || Utils.getCurrentUser().getUserId()==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getPretProduct");
        }else{
            FileUploadServiceMarkt uploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());

            uploadService
                    .getPretProduct(Utils.getCurrentUser().getUserId())
                    .enqueue(new ProductResponseCallback(this,4));

        }

    }

    /**
     * Paired with the unregister in onPause, so the receiver is live only while the screen is in
     * the foreground.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();



        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");

        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .registerReceiver(userReceiver, intentFilter);

    }

    @Override
    public final void onPause() {
        unregisterUserReceiver();
        super.onPause();
    }

    /**
     * Refreshes the cart count each time the screen becomes visible. Only the token is checked
     * before the request is sent.
     */
    @Override
    public final void onStart() {
        super.onStart();


        if(Utils.getCurrentUser().getUserToken()==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getCountCart");
        }else{
            FileUploadServiceMarkt uploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());

            uploadService
                    .getCountCart(Utils.getCurrentUser().getUserId(), "fdgftfh")
                    .enqueue(new ProductResponseCallback(this,1));

        }


    }

    @Override
    public final void onBackPressed() {
        unregisterUserReceiver();
        Intent intentToBack = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intentToBack);
        finish();
        super.onBackPressed();
    }

    /**
     * Dismisses any dialog the product adapter still shows, so it is not left attached to a
     * destroyed window.
     */
    @Override
    public final void onDestroy() {
        Dialog dialog = productAdapter.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        super.onDestroy();

    }
}
