/*
 * Loads one price tier of gifts from a server reply into a list that a GiftAdapter renders, then
 * refreshes that adapter. The mode set at construction picks the tier label stored on each
 * GiftItem: 0 gives "faible", 1 gives "moyen", and any other value gives "cher". The caller passes
 * the same ArrayList the adapter displays, so items are appended in place and notifyDataSetChanged
 * makes them visible. The list is not cleared here, so each successful reply adds to what is
 * already there. The RecyclePubAccAdapter only supplies the Context for toasts.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftListCallback<T> implements Callback<T> {
    public final int mode;
    public final RecyclePubAccAdapter pubAccAdapter;
    public final GiftAdapter recyclerAdapter;
    /**
     * Raw ArrayList shared with recyclerAdapter; onResponse appends GiftItem objects to it.
     */
    public final ArrayList gifts;

    public GiftListCallback(RecyclePubAccAdapter recyclePubAccAdapter, ArrayList items, GiftAdapter giftAdapter, int i) {
        this.mode = i;
        this.pubAccAdapter = recyclePubAccAdapter;
        this.gifts = items;
        this.recyclerAdapter = giftAdapter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Any transport failure, in every mode, shows the short errorPS toast.
        Toast.makeText(this.pubAccAdapter.context, R.string.errorPS, Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.mode;
        ArrayList items = this.gifts;
        // Kept as the base RecyclerView.Adapter type, which is all that notifyDataSetChanged
        // needs.
        RecyclerView.Adapter adapter = this.recyclerAdapter;
        // Loop counter for whichever case runs; it starts at 0 on every call.
        int index = 0;
        RecyclePubAccAdapter recyclePubAccAdapter = this.pubAccAdapter;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // When the server sends a non-empty message, that message is shown instead
                        // of loading gifts, and the list stays unchanged.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context cheapContext = recyclePubAccAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), cheapContext, Toast.LENGTH_LONG);
                            return;
                        }
                        // The data map must hold a "gifts" entry that is a list of maps with
                        // "image", "price" and "id" keys.
                        List cheapList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                        while (index < cheapList.size()) {
                            Map cheapGift = (Map) cheapList.get(index);
                            // Price and id arrive as Double, and each is floored and cast to int
                            // before becoming a string. A price of 150.0 becomes "150", and an id
                            // of 7.9 becomes "7".
                            items.add(new GiftItem((String) cheapGift.get("image"), String.valueOf((int) Math.floor(((Double) cheapGift.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) cheapGift.get("id")).doubleValue())), "faible"));
                            index++;
                        }
                        // One full refresh runs after the loop instead of a notification for each
                        // inserted item.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // A 2xx reply without a "success" status adds nothing and shows nothing.
                    return;
                }
                // Every mode passes a non-2xx error body to CommonHelpers.showReplyError.
                CommonHelpers.showReplyError(recyclePubAccAdapter.context, response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context mediumContext = recyclePubAccAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), mediumContext, Toast.LENGTH_LONG);
                            return;
                        }
                        List mediumList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                        while (index < mediumList.size()) {
                            Map mediumGift = (Map) mediumList.get(index);
                            // Same conversion as mode 0, but each item is tagged "moyen".
                            items.add(new GiftItem((String) mediumGift.get("image"), String.valueOf((int) Math.floor(((Double) mediumGift.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) mediumGift.get("id")).doubleValue())), "moyen"));
                            index++;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(recyclePubAccAdapter.context, response.errorBody());
                return;
            // Every mode other than 0 and 1 lands here and tags its items "cher".
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context expensiveContext = recyclePubAccAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), expensiveContext, Toast.LENGTH_LONG);
                            return;
                        }
                        List expensiveList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                        while (index < expensiveList.size()) {
                            Map expensiveGift = (Map) expensiveList.get(index);
                            items.add(new GiftItem((String) expensiveGift.get("image"), String.valueOf((int) Math.floor(((Double) expensiveGift.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) expensiveGift.get("id")).doubleValue())), "cher"));
                            index++;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(recyclePubAccAdapter.context, response.errorBody());
                return;
        }
    }
}
