/*
 * Retrofit callback created by VideoAdapter for a given ImageView. When the reply is a success
 * with status "success", the view is re-enabled; a server message or an HTTP error is shown
 * through the adapter's context. Every index other than 0 also handles the key read below: it
 * derives a secret with adapter.extractRealSecretFromSecret, keeps the first 16 characters in
 * Utils and writes the same value to the UserTel preferences under extractSecret. onFailure does
 * nothing, so the view keeps its current enabled state.
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoResponseCallback<T> implements Callback<T> {
    public final int index;
    public final VideoAdapter adapter;
    public final ImageView view;
    public VideoResponseCallback(VideoAdapter adapter, ImageView view,int index) {
        this.index = index;
        this.adapter =  adapter;
        this.view = view;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {

    }
    @Override
    public final void onResponse(Call call, Response response) {

        switch (this.index) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Both message branches re-enable the view, so it keeps its state only
                            // on a non-success status, an HTTP error or a failure.
                            this.view.setEnabled(true);

                        } else {
                            this.view.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // The view is not re-enabled on an HTTP error.
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                }
                break;

            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            this.view.setEnabled(true);
                            // Without this key, the default branch behaves exactly like index 0.
                            if(((ResponseApiRetrofit) response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")){
                                // Utils.sharedPreferencesTelNew is reassigned on each such reply
                                // before its editor is used.
                                Utils.sharedPreferencesTelNew = this.adapter.context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                // extractRealSecretFromSecret is called twice on the same input,
                                // once for Utils and once for storage. substring(0,16) throws
                                // StringIndexOutOfBoundsException if the result is shorter than 16
                                // characters, and then neither value is saved.
                                Utils.setRealSecret(this.adapter.extractRealSecretFromSecret(
                                        ((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8")),
                                        this.adapter.context
                                ).substring(0,16));
                                SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                                edit.putString("extractSecret", this.adapter.extractRealSecretFromSecret(
                                        ((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8")),
                                        this.adapter.context
                                ).substring(0,16));
                                // commit() writes synchronously on the calling thread instead of
                                // queueing the write as apply() would.
                                edit.commit();
                            }
                        } else {
                            this.view.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                }
                break;
        }
    }
}
