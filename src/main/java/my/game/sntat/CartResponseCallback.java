/*
 * Handles the server reply for cart requests made from ShowCartActivity, choosing the work by the
 * requestType fixed at construction. Type 1 fills the activity's item lists, total and price limit
 * from the reply's "carts" data, then refreshes its adapter. Type 2 only shows any server message.
 * Type 0 and every other value treat the reply as an order submission, which on success updates
 * the stored balances and moves to ProductActivity. Most error paths either hide the type-1
 * progress bar or re-enable the save control for submission types, and onFailure follows the same
 * split.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import android.widget.Toast;
import androidx.annotation.NonNull;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

/**
 * One instance serves one request. Both fields are set once, and each callback reads them to pick
 * a branch and to reach the activity's views directly.
 */
public final class CartResponseCallback implements Callback<ResponseApiRetrofit> {
    public final int requestType;
    public final ShowCartActivity showCartActivity;
    public CartResponseCallback(ShowCartActivity showCartActivity,int requestType) {
        this.requestType=requestType;
        this.showCartActivity=showCartActivity;
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public final void onResponse(@NonNull Call<ResponseApiRetrofit> call, @NonNull Response<ResponseApiRetrofit> response) {
        switch (requestType){
            case 0:
                if (response.isSuccessful()) {
                    // A 2xx reply with a null body throws here. A status other than "success" only
                    // re-enables the save control and shows no message.
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        // An empty message means the order went through. A non-empty message is
                        // the server's refusal: save is re-enabled and the message is shown as a
                        // long toast.
                        if (Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            // A "success" key in the data, whatever its value, means the order was
                            // not placed. Only the warning toast is shown, and the user stays on
                            // the cart screen.
                            if(response.body().getData().containsKey("success")) {
                                ToastHelper.makeWarning(showCartActivity, "الرجاء توثيق الحساب برقم هاتف", 0).show();
                            }else{
                                ToastHelper.makeSuccess(showCartActivity.getApplicationContext(), "تم إرسال الطلب", 1).show();
                                // The new balances are cast to String from "diamondAmount" and
                                // "pointAmount", so a non-String value there throws.
                                AppHelpers.updateAmounts((String) response.body().getData().get("diamondAmount"), (String) response.body().getData().get("pointAmount"));
                                // The cart receiver is unregistered before the activity finishes,
                                // so it stops getting local broadcasts. A null broadcast manager
                                // makes requireNonNull throw instead.
                                Objects.requireNonNull(Utils.getLocalBroadcastManager(showCartActivity.getApplicationContext())).unregisterReceiver(showCartActivity.cartReceiver);
                                Intent intent = new Intent(showCartActivity.getApplicationContext(), ProductActivity.class);
                                showCartActivity.startActivity(intent);
                                showCartActivity.finish();
                            }
                        } else {
                            showCartActivity.saveProductLayout.setEnabled(true);
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), showCartActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }

                    } else {
                        showCartActivity.saveProductLayout.setEnabled(true);
                    }
                } else {
                    // On an HTTP error, save is re-enabled and the error body is passed to
                    // CommonHelpers.showReplyError.
                    showCartActivity.saveProductLayout.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(showCartActivity.getApplicationContext(), response.errorBody());
                }
                break;
            // Cart load. A reply whose status is not "success" changes nothing here, so the
            // progress bar stays visible.
            case 1:
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        if (Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            showCartActivity.progressBar.setVisibility(View.GONE);
                            showCartActivity.productList.setVisibility(View.VISIBLE);
                            // "carts" must be a list of maps, and a missing key makes the loop's
                            // requireNonNull throw. New items are appended to the activity's
                            // lists, which are not cleared here.
                            List<Map<String, Object>> carts= (List<Map<String, Object>>) response.body().getData().get("carts");
                            for (int i=0;i< Objects.requireNonNull(carts).size();i++){
                                Map<String, Object> cart=carts.get(i);
                                // color and size default to "" when the key is absent or null.
                                // Otherwise they use toString of whatever value came back.
                                String color="";
                                String size="";
                                if(cart.get("size")!=null){
                                    size=cart.get("size").toString();
                                }
                                if(cart.get("color")!=null){
                                    color=cart.get("color").toString();
                                }
                                // categoryType must be present. "point" items go into both
                                // cartItems and otherItems; every other category goes only into
                                // diamondItems.
                                if(Objects.requireNonNull(cart.get("categoryType")).equals("point")){
                                    // Numeric fields are cast to double, so they must arrive as
                                    // Double. Each is floored and printed without a fraction: id
                                    // 12.0 gives "12" and price 1500.75 gives "1500". Price goes
                                    // through long, so values above the int range keep all their
                                    // digits.
                                    showCartActivity.cartItems.add(new CartItem(
                                            String.valueOf((int) Math.floor((double) cart.get("id"))),
                                            (String) cart.get("name"),
                                            String.valueOf((long) Math.floor((double) cart.get("price"))),
                                            (String) cart.get("image"),
                                            String.valueOf((int) Math.floor((double) cart.get("quantity"))),
                                            color,
                                            size,
                                            (String) cart.get("categoryType")));
                                    showCartActivity.otherItems.add(new CartItem(
                                            String.valueOf((int) Math.floor((double) cart.get("id"))),
                                            (String) cart.get("name"),
                                            String.valueOf((long) Math.floor((double) cart.get("price"))),
                                            (String) cart.get("image"),
                                            String.valueOf((int) Math.floor((double) cart.get("quantity"))),
                                            color,
                                            size,
                                            (String) cart.get("categoryType")));
                                }else{
                                    showCartActivity.diamondItems.add(new CartItem(
                                            String.valueOf((int) Math.floor((double) cart.get("id"))),
                                            (String) cart.get("name"),
                                            String.valueOf((long) Math.floor((double) cart.get("price"))),
                                            (String) cart.get("image"),
                                            String.valueOf((int) Math.floor((double) cart.get("quantity"))),
                                            color,
                                            size,
                                            (String) cart.get("categoryType")));
                                }
                            }
                            // totalPrice and priceCounter are floored the same way, so 2499.9
                            // becomes "2499". priceCounter is kept on the activity as the String
                            // priceLimit.
                            String totalPrice=String.valueOf((long) Math.floor((double)response.body().getData().get("totalPrice")));
                            showCartActivity.priceLimit=String.valueOf((long) Math.floor((double)response.body().getData().get("priceCounter")));
                            showCartActivity.totalPrice.setText(totalPrice);
                            // A single notifyDataSetChanged after the loop covers every appended
                            // item at once.
                            showCartActivity.cartAdapter.notifyDataSetChanged();
                        } else {
                            showCartActivity.progressBar.setVisibility(View.GONE);
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), showCartActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    showCartActivity.progressBar.setVisibility(View.GONE);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(showCartActivity.getApplicationContext(), response.errorBody());
                }
                break;
            // Side request. A successful reply only shows a non-empty server message. No view
            // state is touched, and an empty message or a non-success status stays silent.
            case 2:
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        if (!Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), showCartActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(showCartActivity.getApplicationContext(), response.errorBody());
                }
                break;
            // Any requestType other than 0, 1 or 2 runs the same order-submission handling as case
            // 0.
            default:
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        if (Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            if(response.body().getData().containsKey("success")) {
                                ToastHelper.makeWarning(showCartActivity, "الرجاء توثيق الحساب برقم هاتف", 0).show();
                            }else{
                                ToastHelper.makeSuccess(showCartActivity.getApplicationContext(), "تم إرسال الطلب", 1).show();
                                AppHelpers.updateAmounts((String) response.body().getData().get("diamondAmount"), (String) response.body().getData().get("pointAmount"));
                                Objects.requireNonNull(Utils.getLocalBroadcastManager(showCartActivity.getApplicationContext())).unregisterReceiver(showCartActivity.cartReceiver);
                                Intent intent = new Intent(showCartActivity.getApplicationContext(), ProductActivity.class);
                                showCartActivity.startActivity(intent);
                                showCartActivity.finish();
                            }
                        } else {
                            showCartActivity.saveProductLayout.setEnabled(true);
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), showCartActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    } else {
                        showCartActivity.saveProductLayout.setEnabled(true);
                    }
                } else {
                    showCartActivity.saveProductLayout.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(showCartActivity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    @Override
    public final void onFailure(@NonNull Call<ResponseApiRetrofit> call, @NonNull Throwable t) {
        // Same split as the error paths: type 1 hides the progress bar, type 2 changes no views,
        // and every other type re-enables save.
        if (requestType == 1) {
            showCartActivity.progressBar.setVisibility(View.GONE);
        } else if (requestType != 2) {
            showCartActivity.saveProductLayout.setEnabled(true);
        }
        // String.valueOf turns a null throwable message into the text "null" instead of throwing.
        ToastHelper.makeWarning(showCartActivity, String.valueOf(t.getMessage()), 0).show();
    }

}
