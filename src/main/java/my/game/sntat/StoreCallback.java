/*
 * Fills the store screens of userStoreActivity from Retrofit replies, with type choosing the
 * payload. Type 0 is badges from "stock" and "store", type 1 is referral codes from
 * "codeparrainages", and any other type is borders from "paidBorders" and "unpaidBorders". Each
 * list entry is a map whose numeric fields arrive as Double and are floored to whole-number
 * strings. The entries are then wrapped in StoreItem or BuyCardData and shown through the
 * activity's adapters. Lists are cleared before they are refilled, so a later reply replaces the
 * earlier content. A network failure toasts the exception text.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Type 0 writes storeItems and storeGridItems, type 1 writes recyclerItems, and every other type
 * writes cadreItems and cadreGridItems on the shared activity.
 */
public final class StoreCallback implements Callback {
    public final int type;
    public final userStoreActivity activity;

    public StoreCallback(userStoreActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * @param call The call that was made.
     * @param t    The throwable that was thrown.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // Type 0 and the border types each hide their own loading bar and frame. Type 1 changes no
        // view here, and every type shows the toast below.
        if (type == 0) {
            activity.storeLoadingBarOne.setVisibility(View.GONE);
            activity.cadreLoadingBarOne.setVisibility(View.GONE);
        } else if (type != 1) {
            activity.storeLoadingBarTwo.setVisibility(View.GONE);
            activity.cadreLoadingBarTwo.setVisibility(View.GONE);
        }
        // getMessage can be null, for example for an exception built without a message, so
        // toString, which gives at least the class name, is the fallback.
        String message = t.getMessage() != null ? t.getMessage() : t.toString();
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * @param call     The call that was made.
     * @param response The response from the call.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // Lists are filled only when the status is "success" and the message is empty. A
                // non-empty message goes to SharedHelpers.toastReplyMessage and an HTTP error body to CommonHelpers.showReplyError. Any other
                // status leaves the screen unchanged.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Both target lists are cleared first, so a second reply replaces the
                            // badges rather than appending to them.
                            activity.storeItems.clear();
                            ArrayList storeGridItems = activity.storeGridItems;
                            storeGridItems.clear();
                            List stock = (List) ((ResponseApiRetrofit) response.body()).getData().get("stock");
                            for (int i = 0; i < stock.size(); i++) {
                                Map stockData = (Map) stock.get(i);
                                // Ids arrive as Double: 42.0 floors to 42 and is stored as "42". A
                                // value that is not a Double throws ClassCastException.
                                int stockId = (int) Math.floor((Double) stockData.get("id"));
                                // Badges from "stock" get a null price. The priced ones come from
                                // "store" below, carrying their "prix" string.
                                activity.storeItems.add(new StoreItem(String.valueOf(stockId), (String) stockData.get("urlicon"), null, "badge"));
                            }
                            // storeAdapter is notified as soon as its list is complete.
                            // storeGridAdapter waits until the grid items and the empty-state view
                            // are settled.
                            activity.storeAdapter.notifyDataSetChanged();
                            List store = (List) ((ResponseApiRetrofit) response.body()).getData().get("store");
                            for (int i2 = 0; i2 < store.size(); i2++) {
                                Map storeData = (Map) store.get(i2);
                                int storeId = (int) Math.floor((Double) storeData.get("id"));
                                storeGridItems.add(new StoreItem(String.valueOf(storeId), (String) storeData.get("urlicon"), (String) storeData.get("prix"), "badge"));
                            }
                            // An empty "store" list shows noQuantityLayout instead of the grid. A
                            // non-empty list hides it and makes storeGrid visible.
                            if (store.size() == 0) {
                                activity.noQuantityLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.noQuantityLayout.setVisibility(View.GONE);
                                activity.storeGrid.setVisibility(View.VISIBLE);
                            }
                            // On this success path, the loading bar and its frame give way to
                            // myStoreList.
                            activity.storeLoadingBarOne.setVisibility(View.GONE);
                            activity.myStoreList.setVisibility(View.VISIBLE);
                            activity.cadreLoadingBarOne.setVisibility(View.GONE);
                            activity.storeGridAdapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                // The gating is the same as for type 0: only a 2xx reply with status "success" and
                // an empty message is parsed.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            activity.recyclerItems.clear();
                            List codes = (List) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainages");
                            for (int i3 = 0; i3 < codes.size(); i3++) {
                                Map codeData = (Map) codes.get(i3);
                                int codeId = (int) Math.floor((Double) codeData.get("id"));
                                // The price is floored like the id, so 150.0 becomes "150" and a
                                // fractional 149.9 would become "149".
                                int codePrice = (int) Math.floor((Double) codeData.get("price"));
                                // The codeparrainageSpecial value fills two argument slots of
                                // BuyCardData. The second argument is null and all three flags are
                                // false.
                                activity.recyclerItems.add(new BuyCardData(String.valueOf(codeId), null, String.valueOf(codePrice), "codeParrainage", (String) codeData.get("codeparrainageSpecial"), (String) codeData.get("codeparrainageSpecial"), false, false, false));
                            }
                            activity.recyclerAdapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // cadreItems and cadreGridItems are cleared together, so a repeated
                            // reply replaces the borders.
                            activity.cadreItems.clear();
                            ArrayList cadreGridItems = activity.cadreGridItems;
                            cadreGridItems.clear();
                            List paidBorders = (List) ((ResponseApiRetrofit) response.body()).getData().get("paidBorders");
                            for (int i4 = 0; i4 < paidBorders.size(); i4++) {
                                Map borderData = (Map) paidBorders.get(i4);
                                int borderId = (int) Math.floor((Double) borderData.get("id"));
                                // Paid borders carry their "image" URL and a null price. Unpaid
                                // ones add their "price" in the loop below.
                                activity.cadreItems.add(new StoreItem(String.valueOf(borderId), (String) borderData.get("image"), null, "cadre"));
                            }
                            activity.cadreAdapter.notifyDataSetChanged();
                            List unpaidBorders = (List) ((ResponseApiRetrofit) response.body()).getData().get("unpaidBorders");
                            for (int i5 = 0; i5 < unpaidBorders.size(); i5++) {
                                Map unpaidData = (Map) unpaidBorders.get(i5);
                                int unpaidId = (int) Math.floor((Double) unpaidData.get("id"));
                                // Unlike the referral-code price, a border "price" is read as a
                                // String, so it must arrive as text rather than as a number.
                                cadreGridItems.add(new StoreItem(String.valueOf(unpaidId), (String) unpaidData.get("image"), (String) unpaidData.get("price"), "cadre"));
                            }
                            // An empty unpaid list shows noQuantityCadreLayout; otherwise
                            // cadreGrid is shown.
                            if (unpaidBorders.size() == 0) {
                                activity.noQuantityCadreLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.noQuantityCadreLayout.setVisibility(View.GONE);
                                activity.cadreGrid.setVisibility(View.VISIBLE);
                            }
                            activity.storeLoadingBarTwo.setVisibility(View.GONE);
                            activity.myCadreList.setVisibility(View.VISIBLE);
                            activity.cadreLoadingBarTwo.setVisibility(View.GONE);
                            activity.cadreGridAdapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }
}
