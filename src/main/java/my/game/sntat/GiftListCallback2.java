package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GiftListCallback2 implements Callback {
    public final GiftAdapter adapter;
    public final ArrayList gifts;
    public final int type;
    public final CommenterAdapter owner;

    public GiftListCallback2(CommenterAdapter commenterAdapter, ArrayList arrayList, GiftAdapter giftAdapter, int i) {
        this.type = i;

        this.owner = commenterAdapter;
        this.gifts = arrayList;
        this.adapter = giftAdapter;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Toast.makeText(this.owner.context, R.string.errorPS, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int index = 0;
        int i = this.type;
        ArrayList arrayList = this.gifts;
        RecyclerView.Adapter adapter = this.adapter;
        CommenterAdapter commenterAdapter = this.owner;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (index < list.size()) {
                                Map map = (Map) list.get(index);
                                arrayList.add(new GiftItem((String) map.get("image"), String.valueOf((long) Math.floor(((Double) map.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue())), "failble"));
                                index++;
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        Context context = commenterAdapter.context;
                        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
                        SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list2 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (index < list2.size()) {
                                Map map2 = (Map) list2.get(index);
                                arrayList.add(new GiftItem((String) map2.get("image"), String.valueOf((long) Math.floor(((Double) map2.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) map2.get("id")).doubleValue())), "moyen"));
                                index++;
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        Context context2 = commenterAdapter.context;
                        ResponseApiRetrofit body2 = (ResponseApiRetrofit) response.body();
                        SharedHelpers.toastReplyMessage(body2, context2, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            List list3 = (List) ((ResponseApiRetrofit) response.body()).getData().get("gifts");
                            while (index < list3.size()) {
                                Map map3 = (Map) list3.get(index);
                                arrayList.add(new GiftItem((String) map3.get("image"), String.valueOf((long) Math.floor(((Double) map3.get("price")).doubleValue())), String.valueOf((int) Math.floor(((Double) map3.get("id")).doubleValue())), "cher"));
                                index++;
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        Context context3 = commenterAdapter.context;
                        ResponseApiRetrofit body3 = (ResponseApiRetrofit) response.body();
                        SharedHelpers.toastReplyMessage(body3, context3, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
        }
    }
}
