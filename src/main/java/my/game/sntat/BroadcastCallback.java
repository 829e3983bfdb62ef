/*
 * Turns a Retrofit reply into either a local broadcast or a message for the user. The kind given
 * at construction picks the broadcast action, and the position is copied into each broadcast. A
 * reply that succeeds, has status "success" and has an empty message has its data serialized to
 * JSON and broadcast. A non-empty message goes to SharedHelpers.toastReplyMessage instead, and an
 * HTTP error body goes to CommonHelpers.showReplyError. The four kind branches follow this same
 * path and differ only in the action string.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BroadcastCallback implements Callback<ResponseApiRetrofit> {

    /**
     * Selects the broadcast action: 0 gives MES_PUBLICATIONS, 1 ACTUALITY, 2 TREND, and any other
     * value VIDEO, so kind 7 broadcasts VIDEO.
     */
    public final int kind ;
    public final AcceuilService context;
    /**
     * Forwarded unchanged as the int extra POSITION of each broadcast.
     */
    public final int position;

    public BroadcastCallback(AcceuilService context, int position, int kind) {
        this.kind = kind;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable throwable) {

    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {

        if (kind == 0) {
            if (response.isSuccessful()) {
                // A status other than "success" falls through with no broadcast and no message.
                if (response.body().getStatus().equals("success")) {
                    // Only an empty message leads to a broadcast; any text in it is shown to the
                    // user instead.
                    if (response.body().getMessage().isEmpty()) {
                        
                        // The data map is re-encoded with Gson so it travels as one String extra,
                        // and receivers read it back from RESPONSE as JSON text.
                        String responseData = new Gson().toJson(response.body().getData()).toString();
                        Intent intent = new Intent("MES_PUBLICATIONS");
                        intent.putExtra("RESPONSE", responseData);
                        intent.putExtra("POSITION", position);
                        // Uses the application context of the AcceuilService passed in, not the
                        // service itself.
                        Utils.getLocalBroadcastManager(context.getApplicationContext()).sendBroadcast(intent);
                    } else {

                        // This local shadows the field only inside the else block; the service is
                        // still reachable as this.context.
                        Context context = this.context.getApplicationContext();
                        SharedHelpers.toastReplyMessage(response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            } else {
                // HTTP failures hand the raw error body to CommonHelpers.showReplyError with the
                // application context.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());

            }
        } else if (kind == 1) {
            if (response.isSuccessful()) {
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getMessage().isEmpty()) {

                        String responseData = new Gson().toJson(response.body().getData()).toString();
                        Intent intent = new Intent("ACTUALITY");
                        intent.putExtra("RESPONSE", responseData);
                        intent.putExtra("POSITION", position);
                        Utils.getLocalBroadcastManager(context.getApplicationContext()).sendBroadcast(intent);

                    } else {
                        Context context = this.context.getApplicationContext();
                        SharedHelpers.toastReplyMessage(response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());

            }
        } else if (kind == 2) {
            if (response.isSuccessful()) {
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getMessage().isEmpty()) {

                        String responseData = new Gson().toJson(response.body().getData()).toString();
                        Intent intent = new Intent("TREND");
                        intent.putExtra("RESPONSE", responseData);
                        intent.putExtra("POSITION", position);
                        Utils.getLocalBroadcastManager(context.getApplicationContext()).sendBroadcast(intent);

                    } else {

                        Context context = this.context.getApplicationContext();
                        SharedHelpers.toastReplyMessage(response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());

            }
        } else {
            if (response.isSuccessful()) {
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getMessage().isEmpty()) {

                        String responseData = new Gson().toJson(response.body().getData()).toString();
                        Intent intent = new Intent("VIDEO");
                        intent.putExtra("RESPONSE", responseData);
                        intent.putExtra("POSITION", position);
                        Utils.getLocalBroadcastManager(context.getApplicationContext()).sendBroadcast(intent);

                    } else {

                        Context context = this.context.getApplicationContext();
                        SharedHelpers.toastReplyMessage(response.body(), context, Toast.LENGTH_LONG);
                    }
                }
            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());

            }
        }
    }
}
