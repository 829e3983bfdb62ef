/*
 * Handles the server's reply to a gift-related request and reports it through the context of a
 * reply adapter. On an HTTP success whose body status is "success", it re-enables the given image
 * view and, if the body carries a non-empty message, shows that message as a long toast. On an
 * HTTP error it passes the error body to a shared error display. The mode field picks a switch
 * branch, but both branches run the same steps, and onFailure does nothing.
 */
package my.game.sntat;

import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so the body has to be cast to ResponseApiRetrofit at each use.
 */
public final class GiftResponseCallback implements Callback {
    public final int mode;
    public final ReplyAdapter manager;
    public final ImageView imageView;

    public GiftResponseCallback(ReplyAdapter manager, ImageView imageView, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    // The status is compared against the literal, so it must be non-null. Any
                    // status other than "success" falls through with no action and leaves the
                    // image view in whatever enabled state it had.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            imageView.setEnabled(true);
                        } else {
                            imageView.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), manager.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(manager.context, response.errorBody());

                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            imageView.setEnabled(true);
                        } else {
                            imageView.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), manager.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(manager.context, response.errorBody());

                }
                break;
        }
    }

    /**
     * Network or conversion failures are ignored here, so the image view is not re-enabled on that
     * path.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }
}
