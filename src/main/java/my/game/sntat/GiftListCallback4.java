/*
 * Handles the server reply for one price tier of the gift list and fills a shared list that a
 * GiftAdapter displays. The tier chooses the label stamped on each Gift: 0 gives "failble", 1
 * gives "moyen" and any other value gives "cher". Apart from that label the three branches are the
 * same. A successful reply with status "success" and an empty message has each gift map turned
 * into a Gift and appended, and then the adapter is told to redraw. An HTTP error body goes to
 * showReplyError with the owner's context.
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

public final class GiftListCallback4 implements Callback {
    /**
     * Selects the branch in onResponse, and so the category string given to every Gift built from
     * this reply.
     */
    public final int tier;

    public final ReplyAdapter2 owner;
    /**
     * Entries are only appended here and never cleared, so gifts from earlier replies stay in the
     * list unless the caller clears it.
     */
    public final ArrayList gifts;
    public final GiftAdapter adapter;

    public GiftListCallback4(ReplyAdapter2 owner, ArrayList gifts, GiftAdapter adapter,int tier) {
        this.tier = tier;
        this.owner = owner;
        this.gifts = gifts;
        this.adapter = adapter;
    }

    public final void onResponse(Call call, Response response) {
        switch(this.tier) {
            case 0:
                if (response.isSuccessful()) {
                    // A status other than "success" falls through with no toast and no change to
                    // the list.
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        // A non-empty message means the request was refused, so the body goes to
                        // SharedHelpers.toastReplyMessage with the owner's context and no gifts are loaded.
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // The body's data map holds the gifts as a list of maps, and the
                            // numeric fields inside them are cast to Double.
                            List giftsResponse = (List) ((ResponseApiRetrofit)response.body()).getData().get("gifts");

                            for(int k = 0; k < giftsResponse.size(); ++k) {
                                Map gift = (Map) giftsResponse.get(k);
                                // price and id are floored and cut to int before becoming strings,
                                // so a price of 12.0 becomes "12" rather than "12.0", and 12.9
                                // also becomes "12".
                                gifts.add(new Gift((String) gift.get("image"), String.valueOf((int) Math.floor((Double) gift.get("price"))), String.valueOf((int)Math.floor((Double) gift.get("id"))), "failble"));
                            }
                            // One full refresh after the loop redraws all the gifts appended by
                            // this reply at once.
                            this.adapter.notifyDataSetChanged();
                        } else {
                            ResponseApiRetrofit body = (ResponseApiRetrofit)response.body();
                            Context context = this.owner.context;
                            SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // A non-2xx reply skips body parsing, and the raw error body is passed on for
                    // display.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.owner.context, response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            List giftsResponse = (List) ((ResponseApiRetrofit)response.body()).getData().get("gifts");

                            for(int k = 0; k < giftsResponse.size(); ++k) {
                                Map gift = (Map) giftsResponse.get(k);
                                gifts.add(new Gift((String) gift.get("image"), String.valueOf((int) Math.floor((Double) gift.get("price"))), String.valueOf((int)Math.floor((Double) gift.get("id"))), "moyen"));
                            }
                            this.adapter.notifyDataSetChanged();
                        } else {
                            ResponseApiRetrofit body = (ResponseApiRetrofit)response.body();
                            Context context = this.owner.context;
                            SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.owner.context, response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            List giftsResponse = (List) ((ResponseApiRetrofit)response.body()).getData().get("gifts");

                            for(int k = 0; k < giftsResponse.size(); ++k) {
                                Map gift = (Map) giftsResponse.get(k);
                                gifts.add(new Gift((String) gift.get("image"), String.valueOf((int) Math.floor((Double) gift.get("price"))), String.valueOf((int)Math.floor((Double) gift.get("id"))), "cher"));
                            }
                            this.adapter.notifyDataSetChanged();
                        } else {
                            ResponseApiRetrofit body = (ResponseApiRetrofit)response.body();
                            Context context = this.owner.context;
                            SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.owner.context, response.errorBody());
                }
        }

    }

    /**
     * Network failures show the error toast, and the list and adapter stay as they were.
     */
    public final void onFailure(Call call, Throwable t) {
        android.widget.Toast.makeText(this.owner.context, R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }
}
