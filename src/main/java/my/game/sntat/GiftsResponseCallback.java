/*
 * Loads one price tier of gifts into a caller-owned list. priceLevel picks the category label: 0
 * gives "faible", 1 gives "moyen" and any other value gives "cher". Each entry of the reply's
 * "gifts" array becomes a GiftItem tagged with that label and is appended to the list. The adapter
 * is notified once after the loop. A transport failure shows a short errorPS toast.
 */
package my.game.sntat;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsResponseCallback implements Callback {

    /**
     * Only 0 and 1 are distinguished; 2, 5 or -1 all map to "cher".
     */
    public final int priceLevel;
    public final PublicationDetailsActivity activity;
    /**
     * Shared with the adapter. Items are appended and never cleared here, so running two calls for
     * the same tier adds its gifts twice.
     */
    public final ArrayList gifts;
    public final GiftAdapter adapter;

    public GiftsResponseCallback(
            PublicationDetailsActivity activity, ArrayList gifts, GiftAdapter adapter, int priceLevel) {
        this.priceLevel = priceLevel;
        this.activity = activity;
        this.gifts = gifts;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (priceLevel) {
            case 0:
                handleSuccessfulResponse(response, gifts, adapter, "faible");
                break;
            case 1:
                handleSuccessfulResponse(response, gifts, adapter, "moyen");
                break;
            default:
                handleSuccessfulResponse(response, gifts, adapter, "cher");
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        android.widget.Toast.makeText(activity.getApplicationContext(), R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    private void handleSuccessfulResponse(
            Response response, ArrayList gifts, GiftAdapter adapter, String category) {
        if (response.isSuccessful()) {
            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
            if (body.getStatus().equals("success")) {
                if (body.getMessage().isEmpty()) {
                    Map data = body.getData();
                    List<Map<String, Object>> giftsData = (List<Map<String, Object>>) data.get("gifts");

                    for (int i = 0; i < giftsData.size(); i++) {
                        Map<String, Object> giftData = giftsData.get(i);
                        String image = (String) giftData.get("image");
                        String price =
                                String.valueOf((int) Math.floor((double) giftData.get("price")));
                        String id = String.valueOf((int) Math.floor((double) giftData.get("id")));
                        gifts.add(new GiftItem(image, price, id, category));
                    }
                    // A single refresh after all items are added, rather than one per item.
                    adapter.notifyDataSetChanged();
                } else {
                    SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }
}
