/*
 * Handles a Retrofit reply by re-enabling an ImageView once the server reports success, and toasts
 * any non-empty reply message through the adapter's context. Both type branches run the same
 * steps. An unsuccessful HTTP status shows the error body instead.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EnableViewCallback implements Callback {
    /**
     * Chooses the switch branch in onResponse; 0 and every other value run identical code.
     */
    public final int type;
    public final PubAccAdapter host;
    public final ImageView view;

    public EnableViewCallback(PubAccAdapter commentAdapter, ImageView view, int i) {
        this.type = i;
        this.host = commentAdapter;
        this.view = view;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        View view = this.view;
        PubAccAdapter commentAdapter = this.host;
        switch (this.type) {
            case 0:
                // An HTTP error never touches the view, so it is not re-enabled, and
                // CommonHelpers.showReplyError reports the error body.
                if (response.isSuccessful()) {
                    // A successful HTTP reply whose status is not "success" returns without
                    // enabling the view or showing anything.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // Empty message: only re-enable. Non-empty: re-enable first, then toast
                        // the whole body for a long duration.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            view.setEnabled(true);
                            return;
                        } else {
                            view.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), commentAdapter.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(commentAdapter.context, response.errorBody());
                return;
            default:
                // Same flow as type 0, reading the same fields of the body.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            view.setEnabled(true);
                            return;
                        } else {
                            view.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), commentAdapter.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(commentAdapter.context, response.errorBody());
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
    }
}
