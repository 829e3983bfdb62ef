/*
 * Handles the server reply to a MixedItemAdapter store request. Type 0 and every other type share
 * the same checks: HTTP success, a "success" status and an empty message. On that path, type 0
 * updates the diamond and point amounts, shows a toast and calls getcodeParrainageProduct on the
 * market service with StoreCallback code 1, while other types only toast. A non-empty message is
 * shown through toastReplyMessage, an HTTP error through showReplyError, and any other status
 * shows nothing.
 */
package my.game.sntat;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceMarkt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helpers.AppHelpers;
import toast.ToastFactory;

public final class StoreResponseCallback implements Callback {

    public final MixedItemAdapter host;
    public final int type;

    public StoreResponseCallback(MixedItemAdapter host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        switch (type) {
            case 0 -> {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // diamondAmount must already be a string, while pointAmount must be a
                            // Double, which is floored and sent as a whole number: 12.7 becomes
                            // "12" and -0.5 becomes "-1". A value of any other type throws
                            // ClassCastException.
                            AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"), String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))));
                            ToastFactory.ToastHelper.makeText(host.context, "تم إرسال الطلب ", Toast.LENGTH_LONG).show();
                            // The adapter's activity must be a userStoreActivity, or this cast
                            // throws ClassCastException.
                            userStoreActivity ss = (userStoreActivity) host.activity;
                            FileUploadServiceMarkt service = (FileUploadServiceMarkt) ServiceFactory.createMarketService(ss.getApplicationContext());
                            service.getcodeParrainageProduct("krgjsdfbgsd")
                                    .enqueue(new StoreCallback(ss, 1));
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), host.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(host.context, response.errorBody());
                }
            }
            default -> {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            ToastFactory.ToastHelper.makeText(host.context, "تم إرسال طلب الشحن", Toast.LENGTH_LONG).show();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), host.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(host.context, response.errorBody());
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {

    }

}
