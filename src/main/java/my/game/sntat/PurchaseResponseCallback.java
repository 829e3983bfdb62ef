/*
 * Retrofit callback for purchases made from ListItemAdapter; kind 0 and any other value differ
 * only in the success text shown. On an HTTP success with status "success" and an empty message,
 * it toasts the success text, passes the new diamond and point amounts to
 * AppHelpers.updateAmounts, and restarts the hosting activity with its own intent so the screen
 * reloads. A non-empty message is toasted, a different status changes nothing, and an HTTP error
 * body goes to CommonHelpers.showReplyError.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseResponseCallback implements Callback {
    /**
     * 0 shows badgetAchatAvecsuccess; any other value shows cadreAchatAvecsuccess.
     */
    public final int kind;
    public final ListItemAdapter holder;

    public PurchaseResponseCallback(ListItemAdapter listItemAdapter, int i) {
        this.kind = i;
        this.holder = listItemAdapter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        ListItemAdapter listItemAdapter = this.holder;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(listItemAdapter.context, R.string.badgetAchatAvecsuccess, Toast.LENGTH_LONG).show();
                            // pointAmount is read as a Double, floored and cast to long before
                            // becoming text, so 250.0 becomes "250". diamondAmount is passed as
                            // the String it already is, and a missing pointAmount throws on
                            // unboxing.
                            app.helpers.AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"), String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")).doubleValue())));
                            Activity activity = listItemAdapter.activity;
                            // The activity is finished and then started again from its own intent,
                            // so a new instance of the same screen replaces it.
                            activity.finish();
                            activity.startActivity(activity.getIntent());
                            return;
                        }
                        Context context = listItemAdapter.context;
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        return;
                    }
                    // A successful HTTP reply with another status returns with no message shown.
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(listItemAdapter.context, response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(listItemAdapter.context, R.string.cadreAchatAvecsuccess, Toast.LENGTH_LONG).show();
                            app.helpers.AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"), String.valueOf((long) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")).doubleValue())));
                            Activity activity2 = listItemAdapter.activity;
                            activity2.finish();
                            activity2.startActivity(activity2.getIntent());
                            return;
                        }
                        Context context2 = listItemAdapter.context;
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context2, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(listItemAdapter.context, response.errorBody());
                return;
        }
    }
}
