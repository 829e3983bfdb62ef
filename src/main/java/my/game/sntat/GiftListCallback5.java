/*
 * Handles the gift-list reply for one price tab of the comment screen. When the HTTP reply
 * succeeds, its status is "success" and its message is empty, each entry of data["gifts"] becomes
 * a Gift appended to the shared list, and the adapter is notified once. A non-empty message is
 * shown as a long toast, and an HTTP error body goes to CommonHelpers.showReplyError. The three
 * switch branches differ only in the category label stored on each Gift.
 */
package my.game.sntat;

import android.content.Context;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftListCallback5 implements Callback {
    /**
     * Chooses the label written on every Gift: 0 gives "faible", 1 gives "moyen", and any other
     * value gives "cher".
     */
    public final int tabIndex;
    public final DetailsCommentActivity activity;
    /**
     * Receives the parsed gifts. It is only appended to here and never cleared, so entries already
     * in it stay ahead of the new ones.
     */
    public final ArrayList items;
    public final GiftAdapter adapter;

    public GiftListCallback5(DetailsCommentActivity activity, ArrayList list, GiftAdapter giftAdapter, int tab) {
        this.tabIndex = tab;
        this.activity = activity;
        this.items = list;
        this.adapter = giftAdapter;
    }

    /**
     * Failures show the error toast; items and the adapter stay unchanged.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        android.widget.Toast.makeText(this.activity.getApplicationContext(), R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Context context;
        switch (this.tabIndex) {
            case 0:
                if (response.isSuccessful()) {
                    // A successful HTTP reply whose status is not "success" falls through with no
                    // toast and no list change.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Expects data to hold a "gifts" list of maps with "image", "price"
                            // and "id" keys.
                            List<Map<String, Object>> gifts = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            for (int i = 0; i < gifts.size(); i++) {
                                Map<String, Object> map = gifts.get(i);
                                // price and id must be Double values, otherwise the cast throws
                                // ClassCastException. Each is floored and cast to int, so price
                                // 49.9 becomes "49" and id 12.0 becomes "12".
                                items.add(new Gift(
                                        (String) map.get("image"),
                                        String.valueOf((int) Math.floor((double) map.get("price"))),
                                        String.valueOf((int) Math.floor((double) map.get("id"))),
                                        "faible"
                                ));
                            }
                            // Notified once after the loop rather than per item, so one refresh
                            // covers the whole batch.
                            this.adapter.notifyDataSetChanged();
                        } else {
                            // A non-empty server message is shown instead of loading any gifts.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    context = this.activity.getApplicationContext();
                    // A non-2xx reply has no parsed body, so only its error body is handed to
                    // showReplyError.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List<Map<String, Object>> gifts = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            for (int i = 0; i < gifts.size(); i++) {
                                Map<String, Object> map = gifts.get(i);
                                // Same parsing as tab 0, labelling each gift "moyen".
                                items.add(new Gift(
                                        (String) map.get("image"),
                                        String.valueOf((int) Math.floor((double) map.get("price"))),
                                        String.valueOf((int) Math.floor((double) map.get("id"))),
                                        "moyen"
                                ));
                            }
                            this.adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage(
                                    (ResponseApiRetrofit) response.body(),
                                    activity.getApplicationContext(),
                                    Toast.LENGTH_LONG
                            );
                        }
                    }
                } else {
                    context = this.activity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
            // Default branch: any tab other than 0 and 1, including negative values, labels gifts
            // "cher".
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List<Map<String, Object>> gifts = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            for (int i = 0; i < gifts.size(); i++) {
                                Map<String, Object> map = gifts.get(i);
                                items.add(new Gift(
                                        (String) map.get("image"),
                                        String.valueOf((int) Math.floor((double) map.get("price"))),
                                        String.valueOf((int) Math.floor((double) map.get("id"))),
                                        "cher"
                                ));
                            }
                            this.adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    context = this.activity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
        }
    }
}
