/*
 * Receives a Retrofit reply and, when the status is "success" with an empty message, passes the
 * data to local receivers as a broadcast. The data map is serialized with Gson and attached as the
 * "RESPONSE" string extra, and kind chooses the action. Kind 0 first caches the data through
 * Utils.setResponseOfMsgPub and sends "LIST_MSG_PUB". Kind 1 sends "MY_STORY". Any other value
 * first sets Utils.cursorStory and sends "LIST_STORY". The service is used only for its
 * application context.
 */
package my.game.sntat;

import android.content.Intent;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import com.google.gson.Gson;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BroadcastResponseCallback implements Callback<ResponseApiRetrofit> {
    /**
     * Can be 0, 1 or anything else, and chooses both the broadcast action and the extra step done
     * before sending.
     */
    public final int kind;
    public final AcceuilService network;

    public BroadcastResponseCallback(AcceuilService network, int kind) {
        this.kind=kind;
        this.network = network;
    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        // Errors are routed the same way in every branch. An HTTP error body goes to CommonHelpers.showReplyError, and a
        // non-empty message goes to SharedHelpers.toastReplyMessage. A 2xx body with a status other than "success" sends no
        // broadcast.
        switch (kind){
            case 0:
                if (response.isSuccessful()) {
                    // body() is assumed non-null for any 2xx reply, and a null body or status
                    // throws NullPointerException here.
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // The raw data is cached before the broadcast, so it is already set
                            // when a receiver handles the intent.
                            Utils.setResponseOfMsgPub(response.body().getData());
                            Intent intent = new Intent("LIST_MSG_PUB");
                            // Receivers get JSON text rather than the map itself, and must parse
                            // it to read the fields.
                            intent.putExtra("RESPONSE",new Gson().toJson(response.body().getData()).toString());
                            Utils.getLocalBroadcastManager(network.getApplicationContext()).sendBroadcast(intent);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(),network.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(network.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            Intent intent = new Intent("MY_STORY");
                            intent.putExtra("RESPONSE",new Gson().toJson(response.body().getData()).toString());
                            Utils.getLocalBroadcastManager(network.getApplicationContext()).sendBroadcast(intent);

                        } else {
                            SharedHelpers.toastReplyMessage(response.body(),network.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(network.getApplicationContext(), response.errorBody());
                }
                break;

            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // Only this branch writes Utils.cursorStory; kinds 0 and 1 leave it as
                            // it was.
                            Utils.cursorStory = "fin";
                            Intent intent = new Intent("LIST_STORY");
                            intent.putExtra("RESPONSE",new Gson().toJson(response.body().getData()).toString());
                            Utils.getLocalBroadcastManager(network.getApplicationContext()).sendBroadcast(intent);

                        } else {
                            SharedHelpers.toastReplyMessage(response.body(),network.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(network.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
        // Transport failures show the same long toast for every kind and send no broadcast.
        Toast.makeText(network.getApplicationContext(), R.string.errorPS, Toast.LENGTH_LONG).show();
    }
}
