package my.game.sntat;

import android.util.Log;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import toast.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of MK.buyallPret from DetailsCommandeActivity (kind 5): every remaining instalment of the
 * order (pretIds) is paid at once. On success the new balances are saved, as InstallmentPayCallback
 * does for one instalment, and every part of the order is marked paid, so the buy-all row of the
 * parts popup no longer shows.
 */
public final class RequestCallback implements Callback {
    public final int kind;
    public final DetailsCommandeActivity activity;
    public final String pretIds;

    public RequestCallback(int kind, DetailsCommandeActivity activity, String pretIds) {
        this.kind = kind;
        this.activity = activity;
        this.pretIds = pretIds;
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
        AppHelpers.updateAmounts(amount(body, "diamondAmount"), amount(body, "pointAmount"));
        for (Object item : activity.items) {
            ((OrderItem) item).status = "done";
        }
        activity.loading = false;
        activity.price = 0.0;
        ToastHelper.makeText(activity.getApplicationContext(), "تم دفع جميع الأقساط", Toast.LENGTH_LONG).show();
    }

    /** A balance as text: numbers are floored, e.g. 1500.0 gives "1500". */
    private static String amount(ResponseApiRetrofit body, String key) {
        Object value = body.getData().get(key);
        return value instanceof Double ? String.valueOf((long) Math.floor((Double) value)) : (String) value;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("RequestCallback", "buyallPret request failed", t);
    }
}
