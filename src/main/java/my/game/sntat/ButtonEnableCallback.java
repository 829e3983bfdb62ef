package my.game.sntat;

import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Re-enables an ImageView after the server replies with status "success", and shows the reply's
 * message through SharedHelpers.toastReplyMessage when it is not empty. An HTTP error goes to
 * CommonHelpers.showReplyError instead. Any other status leaves the view as it is, and a network
 * failure does nothing at all. Both mode branches run the same steps, so mode changes nothing
 * about the outcome.
 */
public final class ButtonEnableCallback implements Callback<ResponseApiRetrofit> {

    public final int mode;
    public final CommenterAdapter owner;
    /**
     * The only view this callback changes. It is enabled only on a successful reply with status
     * "success".
     */
    public final ImageView view;

    public ButtonEnableCallback(CommenterAdapter owner, ImageView view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        switch(mode){
            case 0:
                if (response.isSuccessful()) {
                    // With a different status the view is not re-enabled and nothing is shown.
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            view.setEnabled(true);
                        } else {
                            view.setEnabled(true);
                            // The view is enabled before the message is handed to SharedHelpers.toastReplyMessage.
                            SharedHelpers.toastReplyMessage(response.body(), owner.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // Here the view keeps its current enabled state, and the error body goes to
                    // the error helper.
                    CommonHelpers.showReplyError(owner.context, response.errorBody());
                }
                break;

            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            view.setEnabled(true);
                        } else {
                            view.setEnabled(true);
                            SharedHelpers.toastReplyMessage(response.body(), owner.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(owner.context, response.errorBody());
                }
                break;
        }

    }

    /**
     * A network failure leaves the view as it was and shows no message.
     */
    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
    }
}
