/*
 * Handles the Retrofit reply for paying an installment of an OrderItem shown by
 * OrderDetailsAdapter. A successful reply refreshes the stored diamond and point amounts, shows a
 * toast, and marks the item at position as "done". It then recomputes the total and redraws the
 * list. Both kind branches run the same steps, a transport failure is ignored, and a status other
 * than "success" leaves everything unchanged.
 */
package my.game.sntat;

import android.widget.Toast;
import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class InstallmentPayCallback implements Callback {

    public final int kind;
    public final OrderDetailsAdapter owner;
    public final int position;

    /**
     * The second argument is stored as position, the index of the item in owner.items; the third
     * is kind.
     */
    public InstallmentPayCallback(OrderDetailsAdapter owner, int state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = state;
    }

    /**
     * A network failure shows nothing and leaves the item's status as it was.
     */
    @Override public void onFailure(Call call, Throwable throwable) {}

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        int index = this.position;
        OrderDetailsAdapter adapter = this.owner;
        // Kind 0 and every other kind do identical work.
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Each amount may arrive as a JSON number, which Gson gives as a
                            // Double and is floored to whole-number text, so 1250.0 becomes
                            // "1250". It may also arrive as a String, which passes through
                            // unchanged.
                            AppHelpers.updateAmounts(
                                    ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double
                                            ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount")))
                                            : (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"),
                                    ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double
                                            ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")))
                                            : (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                            ToastHelper.makeText(adapter.context, "تم دفع القسط", Toast.LENGTH_LONG).show();
                            ((OrderItem) adapter.items.get(index)).status = "done";
                            // updateTotal runs after status is set to "done", so it sees the new
                            // status. notifyDataSetChanged then redraws every row.
                            adapter.updateTotal();
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-empty message in a success reply is shown as a toast, and the
                            // item's status is not changed.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }}
                } else {
                    // An HTTP error body is shown through CommonHelpers.showReplyError with the
                    // adapter's context.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Same steps as kind 0, for every other kind value.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            AppHelpers.updateAmounts(
                                    ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double
                                            ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount")))
                                            : (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"),
                                    ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double
                                            ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")))
                                            : (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                            ToastHelper.makeText(adapter.context, "تم دفع القسط", Toast.LENGTH_LONG).show();
                            ((OrderItem) adapter.items.get(index)).status = "done";
                            adapter.updateTotal();
                            adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }}
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }}
    }
}
