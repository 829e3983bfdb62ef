/*
 * Fills one gift category list for the room chat screen from a server reply. The creator hands in
 * the list to fill, the adapter showing it and an action code. The code only decides three things:
 * the category tag written into each GiftItem, whether the price is cut to long or int, and which
 * Utils setter receives the filled list. Each branch reads data["gifts"] as a list of maps and
 * appends one GiftItem per map. It then notifies the adapter and stores the same list through
 * Utils. Transport failures show errorPS, and non-2xx replies or non-empty server messages are
 * reported without touching the list.
 */
package my.game.sntat;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftListCallback3 implements Callback {
    /**
     * Codes 0 and 3 tag items "faible", 1 and 4 tag them "moyen", and 2 plus any other value tag
     * them "cher". Codes 0 to 2 convert the price through long, and the rest through int.
     */
    public final int action;
    public final RoomChattingActivity activity;
    public final GiftPagerAdapter adapter;
    /**
     * Receives the parsed items in server order. Entries are only ever appended here and never
     * cleared, so any items already present stay ahead of the new ones.
     */
    public final ArrayList giftList;

    public GiftListCallback3(RoomChattingActivity roomChattingActivity, ArrayList arrayList, GiftPagerAdapter giftPagerAdapter, int i) {
        this.action = i;
        this.activity = roomChattingActivity;
        this.giftList = arrayList;
        this.adapter = giftPagerAdapter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Failures show the errorPS string briefly. No item is added and the adapter is not
        // notified.
        android.widget.Toast.makeText(activity.getApplicationContext(), R.string.errorPS, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.action;
        RecyclerView.Adapter adapter = this.adapter;
        ArrayList arrayList = this.giftList;
        // A single loop index for all branches. Only one branch runs per call, so it always starts
        // at 0.
        int i2 = 0;
        RoomChattingActivity roomChattingActivity = this.activity;
        // The action code selects the gift price category being loaded
        switch (i) {
            case 0:
                // Retrofit fills body() only for 2xx replies, so body fields are read inside this
                // check. A null status or message would still throw.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The cast expects data["gifts"] to be a List. A missing key yields
                            // null and size() throws. An empty list adds nothing but still
                            // notifies the adapter and stores the list.
                            List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list.size()) {
                                Map map = (Map) list.get(i2);
                                // JSON numbers arrive as Double, so prix and id are floored and
                                // cast before becoming strings. For example, prix 150.0 gives
                                // "150", prix 99.9 gives "99", and id 12.0 gives "12". A map
                                // without image keeps a null image, while one without prix or id
                                // throws NullPointerException.
                                arrayList.add(new GiftItem((String) map.get("image"), String.valueOf((long) Math.floor(((Double) map.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue())), "faible"));
                                i2++;
                            }
                            // Notified only after the whole batch is in, and only then is the same
                            // list object handed to Utils for this category.
                            adapter.notifyDataSetChanged();
                            Utils.setGiftFaible(arrayList);
                            return;
                        }
                        // A "success" status with a non-empty message shows that message and
                        // leaves the list untouched.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    // Any status other than "success" ends quietly, with no items and no toast.
                    return;
                }
                // Non-2xx replies pass the error body to CommonHelpers.showReplyError and add no
                // gifts.
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list2 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list2.size()) {
                                Map map2 = (Map) list2.get(i2);
                                arrayList.add(new GiftItem((String) map2.get("image"), String.valueOf((long) Math.floor(((Double) map2.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map2.get("id")).doubleValue())), "moyen"));
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                            Utils.setGiftMoyen(arrayList);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list3 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list3.size()) {
                                Map map3 = (Map) list3.get(i2);
                                arrayList.add(new GiftItem((String) map3.get("image"), String.valueOf((long) Math.floor(((Double) map3.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map3.get("id")).doubleValue())), "cher"));
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                            Utils.setGiftCher(arrayList);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list4 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list4.size()) {
                                Map map4 = (Map) list4.get(i2);
                                // Code 3 builds the same "faible" items as code 0, except that the
                                // price goes through int instead of long.
                                arrayList.add(new GiftItem((String) map4.get("image"), String.valueOf((long) Math.floor(((Double) map4.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map4.get("id")).doubleValue())), "faible"));
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                            Utils.setGiftFaible(arrayList);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            case 4:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list5 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list5.size()) {
                                Map map5 = (Map) list5.get(i2);
                                // The int cast saturates: a price of 3.0E9 becomes "2147483647"
                                // here, whereas the long cast in case 1 gives "3000000000".
                                arrayList.add(new GiftItem((String) map5.get("image"), String.valueOf((int) Math.floor(((Double) map5.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map5.get("id")).doubleValue())), "moyen"));
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                            Utils.setGiftMoyen(arrayList);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list6 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (i2 < list6.size()) {
                                Map map6 = (Map) list6.get(i2);
                                // Any code outside 0 to 4 lands here and fills the "cher" list the
                                // same way as code 2, but with an int price cast.
                                arrayList.add(new GiftItem((String) map6.get("image"), String.valueOf((int) Math.floor(((Double) map6.get("prix")).doubleValue())), String.valueOf((int) Math.floor(((Double) map6.get("id")).doubleValue())), "cher"));
                                i2++;
                            }
                            adapter.notifyDataSetChanged();
                            Utils.setGiftCher(arrayList);
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
        }
    }
}
