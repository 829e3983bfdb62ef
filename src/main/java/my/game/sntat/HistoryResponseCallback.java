package my.game.sntat;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;
import paging.PageState;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First page of the transaction history (ListHistoriqueActivity): mode 0 answers
 * ACT.getListHistorique, mode 1 the category filter getListHistoriqueCategorie. The page sits under
 * data.historiques, as in the Volley page request of the same screen. After a filtered page the
 * next pages are asked with the chosen categories too (erererer).
 */
public final class HistoryResponseCallback implements Callback {
    public final ListHistoriqueActivity activity;
    public final int mode;

    public HistoryResponseCallback(ListHistoriqueActivity activity, int mode) {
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
        Map<String, Object> page = (Map<String, Object>) body.getData().get("historiques");
        int lastPage = (int) Math.floor((Double) page.get("last_page"));
        activity.erererer = mode == 1;
        activity.historyPage = new PageState((List) page.get("data"), (int) Math.floor((Double) page.get("current_page")), lastPage, (List) page.get("links"));
        activity.updateHistoryList();
        activity.pageSeekbar.setMax(lastPage);
        activity.numberCurrentPageTV.setText(String.valueOf(lastPage));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
