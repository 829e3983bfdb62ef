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

/**
 * Each instance loads one gift tier. Type 0 tags items "faible", 1 "moyen" and any other value
 * "cher". The filled list is then handed to Utils for that tier.
 */
public final class GiftListCallback7 implements Callback<ResponseApiRetrofit> {
    public final int type;
    public final MessageAdapter3 holder;
    public final ArrayList gifts;
    public final GiftPagerAdapter adapter;

    public GiftListCallback7(MessageAdapter3 holder, ArrayList giftList, GiftPagerAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.gifts = giftList;
        this.adapter = adapter;
    }

    private static String asText(Object value) {
        if (value instanceof String) {
            return (String)value;
        }
        return String.valueOf((long)Math.floor((Double)value));
    }

    /**
     * Failures show the error toast, and the list and adapter keep whatever they held before.
     */
    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable throwable) {
        android.widget.Toast.makeText(holder.context, R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        int type = this.type;
        RecyclerView.Adapter adapter = this.adapter;
        ArrayList gifts = this.gifts;

        MessageAdapter3 holder = this.holder;

        switch (type) {
            case 0:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        // A non-empty message means the request was refused. The body is passed on
                        // for display and no gifts are added.
                        if (response.body().getMessage().isEmpty()) {
                            List data = (List)((Map<String, Object>)response.body().getData()).get("gifts");
                            for (int j = 0; j < data.size(); j++) {
                                Map item = (Map)data.get(j);
                                String price;
                                // In tier 0, "prix" and "id" may be a string or a JSON number
                                // (Double). Numbers are floored to whole text, so 150.0 becomes
                                // "150". The other tiers convert these fields the same way.
                                if (item.get("prix") instanceof String) {
                                    price = (String)item.get("prix");
                                } else {
                                    price = String.valueOf((long)Math.floor((Double)item.get("prix")));
                                }
                                String id;
                                if (item.get("id") instanceof String) {
                                    id = (String)item.get("id");
                                } else {
                                    id = String.valueOf((long)Math.floor((Double)item.get("id")));
                                }
                                // Items are appended, so handling a second response adds
                                // duplicates to the same list.
                                gifts.add(new GiftItem((String)item.get("image"), price, id, "faible"));
                                // The adapter is notified after every single item, not once per
                                // response.
                                adapter.notifyDataSetChanged();
                            }
                            // Runs only after every item of the response has been added.
                            Utils.setGiftFaible(gifts);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), holder.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(holder.context, response.errorBody());
                }
                return;

            case 1:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            List data = (List)((Map<String, Object>)response.body().getData()).get("gifts");
                            for (int j = 0; j < data.size(); j++) {
                                Map item = (Map)data.get(j);
                                gifts.add(new GiftItem((String)item.get("image"), asText(item.get("prix")), asText(item.get("id")), "moyen"));
                                adapter.notifyDataSetChanged();
                            }
                            Utils.setGiftMoyen(gifts);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), holder.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(holder.context, response.errorBody());
                }
                return;

            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            List data = (List)((Map<String, Object>)response.body().getData()).get("gifts");
                            for (int j = 0; j < data.size(); j++) {
                                Map item = (Map)data.get(j);
                                gifts.add(new GiftItem((String)item.get("image"), asText(item.get("prix")), asText(item.get("id")), "cher"));
                                adapter.notifyDataSetChanged();
                            }
                            Utils.setGiftCher(gifts);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), holder.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(holder.context, response.errorBody());
                }
                return;
        }
    }
}
