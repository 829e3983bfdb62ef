/*
 * Handles the Retrofit reply for a counter request on SellCounterActivity, with the integer type
 * choosing one of three branches: 0, 1, or any other value. In each branch, a successful HTTP
 * reply whose status is "success" and whose message is empty shows a branch-specific toast and
 * calls onBackPressed. A non-empty message goes to SharedHelpers.toastReplyMessage instead. On any
 * outcome that does not end the screen, type 0 re-enables confirmButton and the default type
 * re-enables confirmBtn, while type 1 never touches a button. onFailure follows the same button
 * rule and then toasts the throwable's text.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

public final class DeleteCounterCallback implements Callback {
    /**
     * Branch selector read on every callback: 0 and 1 have their own cases, and every other value,
     * negative ones included, takes the default case.
     */
    public final int type;
    public final SellCounterActivity activity;

    // Constructor with integer type and activity reference
    public DeleteCounterCallback(SellCounterActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                if (response.isSuccessful()) {
                    // When getStatus is anything other than "success", this branch does nothing at
                    // all, so no toast appears and the button keeps its current state.
                    ResponseApiRetrofit responseData = (ResponseApiRetrofit) response.body();
                    if (responseData.getStatus().equals("success")) {
                        // An empty message means success. For types 0 and 1, SharedHelpers.replyDataEquals must also pass
                        // before the toast and onBackPressed. A non-empty message goes to SharedHelpers.toastReplyMessage.
                        if (responseData.getMessage().isEmpty()) {
                            if (SharedHelpers.replyDataEquals(responseData, "success", "true")) {
                                ToastFactory.ToastHelper.makeToastText(activity.getApplicationContext(), "تم عرض العداد للبيع", Toast.LENGTH_LONG).show();
                                activity.onBackPressed();
                            }
                        } else {
                            activity.confirmButton.setEnabled(true);
                            SharedHelpers.toastReplyMessage(responseData, activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // A non-2xx reply re-enables confirmButton and passes errorBody to
                    // CommonHelpers.showReplyError.
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            // Same flow as type 0 with its own toast text, but no button is re-enabled after a
            // message or an error reply.
            case 1:
                if (response.isSuccessful()) {
                    ResponseApiRetrofit responseData = (ResponseApiRetrofit) response.body();
                    if (responseData.getStatus().equals("success")) {
                        if (responseData.getMessage().isEmpty()) {
                            if (SharedHelpers.replyDataEquals(responseData, "success", "true")) {
                                ToastFactory.ToastHelper.makeToastText(activity.getApplicationContext(), "تم إسترجاع العداد", Toast.LENGTH_LONG).show();
                                activity.onBackPressed();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage(responseData, activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                // The default branch does not consult SharedHelpers.replyDataEquals, so an empty message alone completes
                // it.
                if (response.isSuccessful()) {
                    ResponseApiRetrofit responseData = (ResponseApiRetrofit) response.body();
                    if (responseData.getStatus().equals("success")) {
                        if (responseData.getMessage().isEmpty()) {
                            ToastFactory.ToastHelper.makeToastText(activity.getApplicationContext(), "تم شراء العداد", Toast.LENGTH_LONG).show();
                            activity.onBackPressed();
                        } else {
                            activity.confirmBtn.setEnabled(true);
                            SharedHelpers.toastReplyMessage(responseData, activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.confirmBtn.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Mirrors onResponse: type 0 re-enables confirmButton, type 1 re-enables nothing, and
        // every other type re-enables confirmBtn.
        if (type == 0) {
            activity.confirmButton.setEnabled(true);
        } else if (type != 1) {
            activity.confirmBtn.setEnabled(true);
        }
        // getLocalizedMessage can return null, so toString supplies the text instead, and it
        // always yields at least the throwable's class name.
        String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
        ToastFactory.ToastHelper.makeToastText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
