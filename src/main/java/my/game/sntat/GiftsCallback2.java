/*
 * Fills a shared gift list from a server reply that holds a "gifts" array, tags each parsed Gift
 * with a label chosen by mode and then refreshes the GiftAdapter that shows the list. The three
 * branches differ only in that label: mode 0 uses "failble", mode 1 "moyen" and any other mode
 * "cher". A non-empty server message becomes a toast, an HTTP error is shown from the error body,
 * and a transport failure shows a short generic toast.
 */
package my.game.sntat;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftsCallback2  implements Callback<ResponseApiRetrofit> {

    /**
     * Entries are only appended here, never cleared, so each reply adds to whatever earlier
     * replies left.
     */
    public final ArrayList gifts;
    public final GiftAdapter adapter;
    public final ReplyAdapter owner;
    public final int mode;

    public GiftsCallback2(ReplyAdapter owner, ArrayList gifts, GiftAdapter adapter,int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.gifts = gifts;
        this.adapter = adapter;


    }

    @Override
    public final void onResponse(@NonNull Call<ResponseApiRetrofit> call, @NonNull Response<ResponseApiRetrofit> response) {
        // This is read before the success check; for an HTTP error the body is null, but rep is
        // only dereferenced inside the isSuccessful branch.
        ResponseApiRetrofit rep = response.body();
        switch (mode) {
            case 0 -> {
                if (response.isSuccessful()) {
                    // A non-success status changes nothing; an empty message means data is
                    // present, otherwise SharedHelpers.toastReplyMessage handles the message.
                    if (rep.getStatus().equals("success")) {
                        if (rep.getMessage().isEmpty()) {
                            // The cast is unchecked: data must map "gifts" to a list of
                            // string-keyed maps, and a different shape fails only when an element
                            // is used.
                            List<Map<String, Object>> sh1 = (List<Map<String, Object>>) rep.getData().get("gifts");
                            for (int i = 0; i < sh1.size(); i++) {
                                Map<String, Object> hmp = sh1.get(i);
                                // The price and id values must arrive as Double, or the cast
                                // throws. Each is floored and cut to an int before it becomes
                                // text, so a price of 150.0 gives "150" and 12.7 gives "12".
                                gifts.add(new Gift((String) hmp.get("image"), String.valueOf((int) Math.floor((double) hmp.get("price"))), String.valueOf((int) Math.floor((double) hmp.get("id"))), "failble"));
                            }
                            // The adapter is refreshed once, after the whole batch, rather than
                            // once per item.
                            adapter.notifyDataSetChanged();
                        } else SharedHelpers.toastReplyMessage(rep, owner.context, Toast.LENGTH_LONG);
                    }

                } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(owner.context, response.errorBody());
            }
            case 1 -> {
                if (response.isSuccessful()) {
                    if (rep.getStatus().equals("success")) {
                        if (rep.getMessage().isEmpty()) {
                            List<Map<String, Object>> sh1 = (List<Map<String, Object>>) rep.getData().get("gifts");
                            for (int i = 0; i < sh1.size(); i++) {
                                Map<String, Object> hmp = sh1.get(i);
                                gifts.add(new Gift((String) hmp.get("image"), String.valueOf((int) Math.floor((double) hmp.get("price"))), String.valueOf((int) Math.floor((double) hmp.get("id"))), "moyen"));
                            }
                            adapter.notifyDataSetChanged();
                        } else SharedHelpers.toastReplyMessage(rep, owner.context, Toast.LENGTH_LONG);
                    }

                } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(owner.context, response.errorBody());

            }
            default -> {
                if (response.isSuccessful()) {
                    if (rep.getStatus().equals("success")) {
                        if (rep.getMessage().isEmpty()) {
                            List<Map<String, Object>> sh1 = (List<Map<String, Object>>) rep.getData().get("gifts");
                            for (int i = 0; i < sh1.size(); i++) {
                                Map<String, Object> hmp = sh1.get(i);
                                gifts.add(new Gift((String) hmp.get("image"), String.valueOf((int) Math.floor((double) hmp.get("price"))), String.valueOf((int) Math.floor((double) hmp.get("id"))), "cher"));

                            }
                            adapter.notifyDataSetChanged();
                        } else SharedHelpers.toastReplyMessage(rep, owner.context, Toast.LENGTH_LONG);
                    }

                } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(owner.context, response.errorBody());

            }
        }

    }


    /**
     * Only transport failures reach this method, and the mode does not change the message.
     */
    @Override
    public final void onFailure(@NonNull Call<ResponseApiRetrofit> call, @NonNull Throwable useless) {
        Toast.makeText(owner.context, R.string.errorPS, Toast.LENGTH_SHORT).show();
    }
}
