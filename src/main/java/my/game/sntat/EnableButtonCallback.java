/*
 * Retrofit callback that re-enables an image button once a reply adapter's request returns with
 * status "success", and shows the reply's message as a toast when there is one. HTTP errors go to
 * the shared error display, and the two modes follow the same steps.
 */
package my.game.sntat;

import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EnableButtonCallback implements Callback {
    public final ImageView button;
    public final ReplyAdapter2 adapterHost;
    public final int mode;

    public EnableButtonCallback(ReplyAdapter2 adapter, ImageView view, int mode) {
        this.mode = mode;
        this.adapterHost = adapter;
        this.button = view;
    }

    /**
     * Failures do nothing, so the button stays in whatever enabled state it already had.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.adapterHost.context, response.errorBody());
                    // A successful HTTP reply whose status is not "success" returns without
                    // re-enabling the button.
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        this.button.setEnabled(true);
                        return;
                    } else {
                        // The button is re-enabled before the toast, so it is usable again whether
                        // or not the reply carried a message.
                        this.button.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapterHost.context, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (!response.isSuccessful()) {
                    // An HTTP error shows the error body but does not re-enable the button.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.adapterHost.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        this.button.setEnabled(true);
                        return;
                    } else {
                        this.button.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapterHost.context, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
