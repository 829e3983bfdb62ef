package my.game.sntat;

import android.app.Activity;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of UM.refuseInvitation from a friend-request row (ListItemAdapter on FriendInvitationRoom,
 * kind 1). Once refused, the screen is opened again from its own intent, as PurchaseResponseCallback
 * does, so the list no longer holds the request.
 */
public final class TradeResponseCallback implements Callback {
    public final ListItemAdapter adapter;
    public final int kind;

    public TradeResponseCallback(ListItemAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(adapter.context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, adapter.context, Toast.LENGTH_LONG);
            return;
        }
        Toast.makeText(adapter.context, "تم رفض طلب الصداقة", Toast.LENGTH_LONG).show();
        Activity activity = adapter.activity;
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
