package my.game.sntat;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;
import pagination.PageInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies for BuyCounterActivity. Mode 0 answers UM.getCurrentOffre and keeps the points the
 * counter has earned in totalAmount; 1 (OF.getListCompteur) and 2 (OF.getListCompteurSearch) bring
 * a page of counters under data.counters, the layout the Volley page request of the same screen
 * reads.
 */
public final class CounterResponseCallback implements Callback {
    public final BuyCounterActivity activity;
    public final int mode;

    public CounterResponseCallback(BuyCounterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
            return;
        }
        if (mode == 0) {
            activity.totalAmount = ((Number) body.getData().get("pointAmountCounter")).doubleValue();
            return;
        }
        // The list also brings the commission percentages the sell and buy screens read.
        Object counter = body.getData().get("pourcentageCounter"), point = body.getData().get("pourcentagePoint");
        if (counter != null) Utils.pourcentageCounter = counter instanceof Double ? String.valueOf((int) Math.floor((Double) counter)) : (String) counter;
        if (point != null) Utils.pourcentagePoint = point instanceof Double ? String.valueOf((int) Math.floor((Double) point)) : (String) point;
        Map<String, Object> counters = (Map<String, Object>) body.getData().get("counters");
        int lastPage = (int) Math.floor((Double) counters.get("last_page"));
        activity.counterData = new PageInfo((List) counters.get("data"), (int) Math.floor((Double) counters.get("current_page")), lastPage, (List) counters.get("links"));
        activity.bindCounters();
        activity.pageSeekBar.setMax(lastPage);
        activity.pageNumberView.setText(String.valueOf(lastPage));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
