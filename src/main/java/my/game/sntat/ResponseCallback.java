/*
 * Retrofit callback used by RecyclePubAccAdapter that re-enables its ImageView when a request
 * settles and reports server messages or HTTP errors. callbackType 0 does only that. Any other
 * value also reads a value from the response data and passes it through the adapter's
 * extractRealSecretFromSecret. It then keeps the first 16 characters both in Utils and in the
 * UserTel preferences.
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback<ResponseApiRetrofit> {
    public final int callbackType;
    public final RecyclePubAccAdapter adapter;
    public final ImageView view;

    public ResponseCallback(RecyclePubAccAdapter adapter, final ImageView view, int callbackType) {
        this.callbackType=callbackType;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResponse(final Call<ResponseApiRetrofit> call, final Response<ResponseApiRetrofit> response) {
        switch (callbackType)
        {
            case 0:
            {
                // The view is re-enabled in both success-status branches and in onFailure. A
                // non-2xx response or another status leaves its enabled state unchanged.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {

                            view.setEnabled(true);

                        } else {
                            view.setEnabled(true);

                            // A success status with a non-empty message still re-enables the view
                            // and shows that message as a long toast.
                            SharedHelpers.toastReplyMessage(response.body(), adapter.context, Toast.LENGTH_LONG);
                        }

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
               break;
            }
            default:
            {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {

                            view.setEnabled(true);
                            // Extrait le secret renvoyé par le serveur et le mémorise
                            if (response.body().getData().containsKey("dfFRFVG5S78Tmdfkp8")) {

                                // Points the app-wide Utils.sharedPreferencesTelNew at UserTel
                                // before writing through it.
                                Utils.sharedPreferencesTelNew = adapter.context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                String encryptedSecret = (String) response.body().getData().get("dfFRFVG5S78Tmdfkp8");
                                String realSecret = adapter.extractRealSecretFromSecret(encryptedSecret, adapter.context);

                                // The extracted string must have at least 16 characters, or
                                // substring throws StringIndexOutOfBoundsException.
                                Utils.setRealSecret(realSecret.substring(0, 16));

                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                // The same 16 characters are stored under extractSecret;
                                // extraction runs a second time on the same input for this write.
                                editor.putString("extractSecret", adapter.extractRealSecretFromSecret((String) response.body().getData().get("dfFRFVG5S78Tmdfkp8"), adapter.context).substring(0, 16));

                                // commit writes synchronously on the calling thread and reports
                                // success, unlike apply.
                                editor.commit();


                            }

                        } else {
                            view.setEnabled(true);

                            SharedHelpers.toastReplyMessage(response.body(), adapter.context, Toast.LENGTH_LONG);
                        }

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                break;
            }
        }

    }

    /**
     * On failure the view is re-enabled and the error is shown to the user.
     */
    @Override
    public void onFailure(final Call<ResponseApiRetrofit> call, final Throwable throwable) {
        view.setEnabled(true);
        Toast.makeText(adapter.context, R.string.errorPS, Toast.LENGTH_SHORT).show();
    }
}
