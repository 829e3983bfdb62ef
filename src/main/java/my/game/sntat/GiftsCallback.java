/*
 * Turns the reply to a gift-list request into rows for a gift list. When the HTTP status is
 * successful and the body reports status "success" with an empty message, each entry of the body's
 * "gifts" list becomes a GiftItem. That item is appended to the caller's list and tagged with the
 * category that type selects, and then the gift adapter is refreshed once. Error statuses, reply
 * messages and network failures are shown as toasts through the PubAccAdapter's context. Nothing
 * here clears the list first, so new items go after whatever the caller's list already holds.
 */
package my.game.sntat;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback implements Callback {
    /**
     * Category selector fixed at construction and read only by the switch in onResponse.
     */
    public final int type;
    public final PubAccAdapter adapter;
    /**
     * List owned by the caller that this callback only appends to, so rows from earlier calls stay
     * in place.
     */
    public final ArrayList gifts;
    /**
     * Refreshed with notifyDataSetChanged once, after the whole batch has been appended, not once
     * per item.
     */
    public final GiftAdapter giftAdapter;

    /**
     * The constructor takes the category selector last, although it is the first field assigned.
     */
    public GiftsCallback(PubAccAdapter pubAccAdapter, ArrayList arrayList, GiftAdapter giftAdapter, int i) {
        this.type = i;
        this.adapter = pubAccAdapter;
        this.gifts = arrayList;
        this.giftAdapter = giftAdapter;
    }

    /**
     * A failed call leaves the list and the adapter unchanged and shows the error toast.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        android.widget.Toast.makeText(adapter.context, R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.type;
        ArrayList arrayList = this.gifts;
        RecyclerView.Adapter adapter = this.giftAdapter;
        int i2 = 0;
        PubAccAdapter pubAccAdapter = this.adapter;
        // type picks the gift category tag: 0 = "failble", 1 = "moyen", anything else = "cher"
        switch (i) {
            case 0:
                // An HTTP error status passes its error body to CommonHelpers.showReplyError, and nothing is added.
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(pubAccAdapter.context, response.errorBody());
                    return;
                }
                // A successful HTTP reply whose status is anything other than "success" ends here
                // silently, with no items and no toast.
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        // The loop reads the "gifts" list from the body again on every pass. Each
                        // entry must be a map whose "price" and "id" are numbers parsed as Double,
                        // and a null value there throws when it is unboxed. For example, price
                        // 150.7 floors to 150 and becomes "150", and id 12.0 becomes "12".
                        while (i2 < ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).size()) {
                            // GiftItem receives the image URL, the price string (floored through
                            // long), the id string (floored through int) and the category tag, in
                            // that order.
                            arrayList.add(new GiftItem((String) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("image"), String.valueOf((long) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("id")).doubleValue())), "failble"));
                            i2++;
                        }
                        // An empty "gifts" list still arrives here and refreshes the adapter with
                        // no new rows.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A success status that carries a message goes to SharedHelpers.toastReplyMessage instead of loading
                    // gifts.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), pubAccAdapter.context, Toast.LENGTH_LONG);
                    return;
                }
                return;
            // Same flow as case 0; only the tag differs, "moyen" here.
            case 1:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(pubAccAdapter.context, response.errorBody());
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        while (i2 < ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).size()) {
                            arrayList.add(new GiftItem((String) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("image"), String.valueOf((long) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("id")).doubleValue())), "moyen"));
                            i2++;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), pubAccAdapter.context, Toast.LENGTH_LONG);
                    return;
                }
                return;
            // Covers every type other than 0 and 1, negatives included, and tags each item "cher".
            default:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(pubAccAdapter.context, response.errorBody());
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        while (i2 < ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).size()) {
                            arrayList.add(new GiftItem((String) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("image"), String.valueOf((long) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) ((Map) ((List) ((ResponseApiRetrofit) response.body()).getData().get("gifts")).get(i2)).get("id")).doubleValue())), "cher"));
                            i2++;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), pubAccAdapter.context, Toast.LENGTH_LONG);
                    return;
                }
                return;
        }
    }
}
