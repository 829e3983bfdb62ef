/*
 * Lists the products of one category in a two-column grid. onCreate reads the category id and
 * diamond flag from the intent, binds the products list to MixedItemAdapter, shows the bottom
 * progress bar and requests that category's products. The response is handled by ApiCallback,
 * which receives this activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;

public class ShowProductByCategoryActivity extends AppCompatActivity {
    public ProgressBar bottomProgressBar;
    public RecyclerView productList;
    public MixedItemAdapter productAdapter;
    public LinearLayout noQuantityLayout;
    /**
     * Final and typed as Object; the same instance is handed to the adapter as a raw ArrayList.
     */
    public final ArrayList<Object> products = new ArrayList<>();
    public String categoryId = "";
    public boolean isDiamond;
    public static final int defaultValue = 0;

    @Override
    public final void onBackPressed() {

        // Opens ProductActivity and finishes this screen before the default back handling runs.
        startActivity(new Intent(getApplicationContext(), ProductActivity.class));
        finish();
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_product_by_category);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        NestedScrollView layout = findViewById(R.id.layoutGeneral);
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(R.drawable.gradient_back);
        } else {
            layout.setBackgroundResource(R.drawable.back_general);
        }
        bottomProgressBar = findViewById(R.id.pBarBottom);
        productList = findViewById(R.id.recyclerView);
        noQuantityLayout = findViewById(R.id.noQuantityLayout);
        ImageView goToMain = findViewById(R.id.goToMain);

        goToMain.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this, 28));
        // Made visible before the request is sent, so loading shows while the call is pending.
        bottomProgressBar.setVisibility(View.VISIBLE);
        // Two columns, scrolling vertically; the orientation call repeats the grid's own default.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productList.setLayoutManager(layoutManager);
        productAdapter = new MixedItemAdapter(this, this, (ArrayList) products);
        productList.setAdapter(productAdapter);
        // Without the idCatgory extra, categoryId keeps its initial value and isDiamond stays
        // false, and the request below is still sent with that id.
        if (getIntent().hasExtra("idCatgory")) {
            categoryId = getIntent().getStringExtra("idCatgory");
            isDiamond = getIntent().getBooleanExtra("isDiamond", false);
        }
        // Charger nos produits
        FileUploadServiceMarkt apiInterface = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
        Utils.getCurrentUser().getUserToken();
        // ApiCallback gets this activity, whose public products list, adapter and progress bar it
        // can reach.
        apiInterface.getSpecificProduct(categoryId).enqueue(new ApiCallback(this, 26));
    }
}
