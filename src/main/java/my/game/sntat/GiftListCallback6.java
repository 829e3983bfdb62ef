/*
 * Handles a Retrofit reply carrying a list of gifts: each one becomes a Gift appended to a shared
 * list, and the gift adapter is then refreshed. The three switch branches run the same steps and
 * differ only in the category label each Gift receives. A success whose message is empty adds the
 * gifts. A success with a message and an HTTP error are both shown to the user through helpers
 * that get the context from the video adapter. A failed call shows a short toast. Gifts are only
 * appended, so whoever owns the list decides whether to clear it between requests.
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

public final class GiftListCallback6<T> implements Callback<T> {
    /**
     * Notified once, after a whole batch has been added, so the list redraws a single time per
     * reply.
     */
    public final GiftAdapter adapter;
    /**
     * The same list the gift adapter shows; this class only appends to it and never clears it, so
     * repeated replies accumulate.
     */
    public final ArrayList gifts;
    /**
     * Used only for its context, which the toasts and the error display need.
     */
    public final VideoAdapter videoAdapter;
    /**
     * 0 gives the label faible, 1 gives moyen, and any other value gives cher.
     */
    public final int type;

    public GiftListCallback6(VideoAdapter videoAdapter, ArrayList gifts, GiftAdapter adapter, int type) {
        this.type = type;
        this.videoAdapter = videoAdapter;
        this.gifts = gifts;
        this.adapter = adapter;
    }

    /**
     * A failure shows the error toast, and the list is left as it was.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        android.widget.Toast.makeText(videoAdapter.context, R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        ArrayList gifts = this.gifts;
        RecyclerView.Adapter adapter = this.adapter;
        int index = 0;
        VideoAdapter videoAdapter = this.videoAdapter;
        // the type selects the price category given to each gift
        switch (type) {
            // Java runs default only when no case matches, so although it comes first it handles
            // every type except 0 and 1.
            default: {
                // Success with an empty message adds gifts, success with a message goes to SharedHelpers.toastReplyMessage,
                // and an HTTP error goes to CommonHelpers.showReplyError. Any status other than "success" does nothing.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List giftList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (true) {
                                if (index >= giftList.size()) {
                                    break;
                                }
                                // Numbers arrive as Double and are floored to whole-number
                                // strings: a price of 149.99 becomes "149" through a long cast,
                                // and an id of 7.0 becomes "7" through an int cast.
                                gifts.add(new Gift((String) ((Map) giftList.get(index)).get("image"), String.valueOf((long) Math.floor((Double) ((Map) giftList.get(index)).get("price"))), String.valueOf((int) Math.floor((Double) ((Map) giftList.get(index)).get("id"))), "cher"));
                                index++;
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), videoAdapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(videoAdapter.context, response.errorBody());
                }
                break;
            }
            // Same flow as default, with each gift labelled moyen.
            case 1: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List giftList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            for (; index < giftList.size(); index++) {
                                gifts.add(new Gift((String) ((Map) giftList.get(index)).get("image"), String.valueOf((long) Math.floor((Double) ((Map) giftList.get(index)).get("price"))), String.valueOf((int) Math.floor((Double) ((Map) giftList.get(index)).get("id"))), "moyen"));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), videoAdapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(videoAdapter.context, response.errorBody());
                }
                break;
            }
            // Same flow again with the label faible; as the last branch it needs no break.
            case 0: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List giftList = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            for (; index < giftList.size(); index++) {
                                gifts.add(new Gift((String) ((Map) giftList.get(index)).get("image"), String.valueOf((long) Math.floor((Double) ((Map) giftList.get(index)).get("price"))), String.valueOf((int) Math.floor((Double) ((Map) giftList.get(index)).get("id"))), "faible"));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), videoAdapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(videoAdapter.context, response.errorBody());
                }
            }
        }
    }
}
