/*
 * Handles the Retrofit reply to a request from DetailMarchandActivity that sends the text given at
 * construction. Mode 0 stores that text in PourcentageDemande and shows a success toast once the
 * reply confirms it; any other mode writes it into myDelegationRemarque. In both, a non-empty
 * server message goes to SharedHelpers.toastReplyMessage and an HTTP error body to
 * CommonHelpers.showReplyError, while transport failures are ignored.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class SendRequestCallback implements Callback {
    // 0: percentage request; any other value: remark update
    public final int mode;
    public final DetailMarchandActivity activity;
    /**
     * Value sent with the request; this class applies it to the activity only after a confirming
     * reply.
     */
    public final String text;

    public SendRequestCallback(DetailMarchandActivity act, String s, int mode) {
        this.mode = mode;
        this.activity = act;
        this.text = s;
    }

    /**
     * A transport failure shows nothing and leaves the activity fields unchanged.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                if (response.isSuccessful()) {
                    // A status other than "success" ends the handler with no feedback and no
                    // change.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The change applies only when data contains "success" and SharedHelpers.replyDataEquals(body,
                            // "success", "true") holds. Any other outcome does nothing and shows
                            // no toast.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success") &&
                                    SharedHelpers.replyDataEquals( (ResponseApiRetrofit) response.body(), "success","true")
                            ) {
                                ToastHelper.makeSuccessToast(activity.getApplicationContext(), "تم إرسال طلب", Toast.LENGTH_LONG).show();
                                // The field is set after the toast is shown; a reply that does not
                                // confirm leaves its earlier value in place.
                                activity.PourcentageDemande = text;
                            }

                        } else {
                            // A non-empty server message goes to SharedHelpers.toastReplyMessage, and text is not applied.
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            }
            default: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Same confirmation check as mode 0, but without a toast:
                            // myDelegationRemarque is set to text and nothing else is shown.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success") &&
                                    SharedHelpers.replyDataEquals( (ResponseApiRetrofit) response.body(), "success","true")
                            ) {

                                activity.myDelegationRemarque.setText(text);

                            }

                        } else {
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // An HTTP error leaves the remark view unchanged.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
            }
        }
    }
}
