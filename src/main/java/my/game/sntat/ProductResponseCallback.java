/*
 * Handles the Retrofit replies that fill ProductActivity. One class serves five requests, and the
 * int given at construction picks which reply shape onResponse expects. Case 0 fills the event
 * image slider, case 1 sets the cart badge and pushes balances to AppHelpers, and case 2 sets the
 * price counter and appends categories. Case 3 replaces the product list with recharges, and the
 * default case replaces it with loans. Results go straight into the activity's public fields and
 * adapters, and numbers in the reply's data map are read through Double casts.
 */
package my.game.sntat;

import android.view.View;
import android.content.Context;

import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.SharedHelpers;
import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import q.rorbin.badgeview.QBadgeView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw Callback type, so each body is cast to ResponseApiRetrofit where it is read.
 */
public final class ProductResponseCallback implements Callback {
    /**
     * Fixed per instance. Values 0 to 3 select their own cases, and any other value is handled as
     * the loans reply.
     */
    public final int callbackType;
    public final ProductActivity activity;

    public ProductResponseCallback(ProductActivity productActivity, int i) {
        this.callbackType = i;
        this.activity = productActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Every case uses one pattern. An HTTP error body is passed to CommonHelpers.showReplyError. A "success" status
        // with an empty message means data to apply. A non-empty message is passed to SharedHelpers.toastReplyMessage. Any
        // other status does nothing.
        int callbackType = this.callbackType;
        ProductActivity productActivity = activity;
        switch (callbackType) {
            case 0:
                // slider images
                if (response.isSuccessful()) {
                    // body() is only read after isSuccessful(), since Retrofit puts an error
                    // reply's content in errorBody() instead.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            HashMap<Integer, String> images = new HashMap<>();
                            List events = (List) ((ResponseApiRetrofit) response.body()).getData().get("events");
                            // An empty events list changes nothing, so the slider and pubInitImage
                            // keep their current visibility.
                            if (events.size() != 0) {
                                for (int i = 0; i < events.size(); i++) {
                                    Map event = (Map) events.get(i);
                                    // The keys are the list positions 0 to n-1, each mapped to
                                    // that event's "image" string.
                                    images.put(i, (String) event.get("image"));
                                }
                                for (Integer index : images.keySet()) {
                                    BaseSliderView slide = new DefaultSliderView(productActivity);
                                    slide.image(images.get(index));
                                    // Takes the fourth ScaleType constant by ordinal, so
                                    // reordering that enum would change the scaling used.
                                    slide.setScaleType(BaseSliderView.ScaleType.values()[3]);
                                    productActivity.sliderLayout.addSlider(slide);
                                }
                                // The slider replaces the placeholder image only once at least one
                                // slide has been added.
                                productActivity.sliderLayout.setVisibility(View.VISIBLE);
                                productActivity.pubInitImage.setVisibility(View.GONE);
                            }
                        } else {
                            Context applicationContext = productActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(productActivity.getApplicationContext(), response.errorBody());
                }
                return;
            case 1:
                // cart badge and balances
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A new badge view is created and bound to cartButton on each
                            // successful reply.
                            QBadgeView badge = new QBadgeView(productActivity.getApplicationContext());
                            badge.bindTarget(productActivity.cartButton);
                            // cartCount must arrive as a Double; the floor and int cast turn 3.0
                            // into 3.
                            badge.setBadgeNumber((int) Math.floor((Double) ((ResponseApiRetrofit) response.body())
                                    .getData().get("cartCount")));
                            // Both amounts must be JSON strings, since they are cast to String,
                            // not Double.
                            AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"),
                                    (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                        } else {
                            Context applicationContext = productActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(productActivity.getApplicationContext(), response.errorBody());
                }
                return;
            case 2:
                // price counter and categories
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // priceCounter is floored to a whole number before being stored as
                            // text, so 1500.0 becomes "1500". The same number plus a fixed suffix
                            // goes to pointsText.
                            productActivity.priceCounter = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body())
                                    .getData().get("priceCounter")).doubleValue()));
                            productActivity.pointsText.setText((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData()
                                    .get("priceCounter")).doubleValue()) + " \u0646\u0642\u0637\u0629 ");
                            // The progress bar is hidden only on this path. A non-success status
                            // or an HTTP error leaves it showing.
                            productActivity.bottomProgress.setVisibility(View.GONE);
                            List categoryList = (List) ((ResponseApiRetrofit) response.body()).getData().get("categories");
                            // This case appends to categories without clearing it; cases 3 and
                            // default are where the list is emptied.
                            ArrayList categories = productActivity.categories;
                            for (int i = 0; i < categoryList.size(); i++) {
                                Map category = (Map) categoryList.get(i);
                                // A category of type "diamond" gets true as its last argument, and
                                // every other type gets false. The id arrives as a number such as
                                // 7.0 and becomes "7".
                                if (category.get("type").equals("diamond")) {
                                    categories.add(new CategoryItem(String.valueOf((int) Math.floor(((Double) category.get("id"))
                                            .doubleValue())), (String) category.get("name"), true));
                                } else {
                                    categories.add(new CategoryItem(String.valueOf((int) Math.floor(((Double) category.get("id"))
                                            .doubleValue())), (String) category.get("name"), false));
                                }
                            }
                            productActivity.categoryAdapter.notifyDataSetChanged();
                            // The empty state is decided from the list after the loop, so it
                            // reflects everything appended so far.
                            if (categories.isEmpty()) {
                                productActivity.noQuantityLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            productActivity.noQuantityLayout.setVisibility(View.GONE);
                            return;
                        }
                        Context applicationContext = productActivity.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                    }
                } else {
                    CommonHelpers.showReplyError(productActivity.getApplicationContext(), response.errorBody());
                }
                return;
            case 3:
                // recharges
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Both lists are emptied first, so the recharges replace any earlier
                            // products or categories.
                            productActivity.products.clear();
                            productActivity.categories.clear();
                            productActivity.bottomProgress.setVisibility(View.GONE);
                            List recharges = (List) ((ResponseApiRetrofit) response.body()).getData().get("recharges");
                            ArrayList products = productActivity.products;
                            for (int i = 0; i < recharges.size(); i++) {
                                // Each recharge gets a fresh one-item image list holding its "img"
                                // value.
                                ArrayList<String> images = new ArrayList<>();
                                Map recharge = (Map) recharges.get(i);
                                images.add((String) recharge.get("img"));
                                // prix is floored to a whole number, so 250.0 becomes "250". The
                                // type comes from the server, and the name is followed by an empty
                                // string and three false flags.
                                BuyCardData item = new BuyCardData(String.valueOf((int) Math.floor(((Double) recharge.get("id")).doubleValue())),
                                        images,
                                        String.valueOf((long) Math.floor(((Double) recharge.get("prix")).doubleValue())),
                                        (String) recharge.get("type"), (String) recharge.get("name"), "", false, false, false);
                                products.add(item);
                            }
                            // noQuantityLayout shows only when the reply had no recharges, since
                            // the list was cleared above.
                            if (products.isEmpty()) {
                                productActivity.noQuantityLayout.setVisibility(View.VISIBLE);
                            } else {
                                productActivity.noQuantityLayout.setVisibility(View.GONE);
                            }
                            productActivity.productAdapter.notifyDataSetChanged();
                            return;
                        }
                        Context applicationContext = productActivity.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                    }
                } else {
                    CommonHelpers.showReplyError(productActivity.getApplicationContext(), response.errorBody());
                }
                return;
            default:
                // loans
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            productActivity.products.clear();
                            productActivity.categories.clear();
                            productActivity.bottomProgress.setVisibility(View.GONE);
                            // Loans arrive under "prets". priceCounter is refreshed as in case 2,
                            // but pointsText is not updated here.
                            List prets = (List) ((ResponseApiRetrofit) response.body()).getData().get("prets");
                            productActivity.priceCounter = String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body())
                                    .getData().get("priceCounter")).doubleValue()));
                            ArrayList products = productActivity.products;
                            for (int i = 0; i < prets.size(); i++) {
                                Map pret = (Map) prets.get(i);
                                // Loans carry no images, so each gets an empty list.
                                ArrayList<String> images = new ArrayList<>();
                                // Unlike recharges, amount is cast straight to String, so the
                                // server must send it as text. The type is always "pret".
                                products.add(new BuyCardData(String.valueOf((int) Math.floor(((Double) pret.get("id")).doubleValue())),
                                        images, (String) pret.get("amount"), "pret", (String) pret.get("name"), "", false,
                                        false, false));
                            }
                            // This is the same empty-state toggle as case 3, driven by the rebuilt
                            // list.
                            if (products.isEmpty()) {
                                productActivity.noQuantityLayout.setVisibility(View.VISIBLE);
                            } else {
                                productActivity.noQuantityLayout.setVisibility(View.GONE);
                            }
                            productActivity.productAdapter.notifyDataSetChanged();
                            return;
                        }
                        Context applicationContext = productActivity.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                    }
                } else {
                    CommonHelpers.showReplyError(productActivity.getApplicationContext(), response.errorBody());
                }
                return;
        }
    }
}
