/*
 * Handles the server reply to a mobile-number check, in one of two flows picked by the mode given
 * at construction. Both flows act only on a 2xx reply whose status is "success". They then read
 * the keys in the reply's data map to pick a toast, a popup or a move to another screen. Paths
 * that end in an error turn checkmobileBtn back on, so the user can try again. The activity is
 * held directly and changed from the callback.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.internal.ScreenButtonClickListener;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfirmMobileCallback implements Callback {

    /**
     * 0 picks the flow that can show the block screen; any other value picks the flow that can
     * open the password update screen.
     */
    public final int mode;
    public final ConfirmMobileFPActivity activity;

    public ConfirmMobileCallback(ConfirmMobileFPActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.checkmobileBtn.setEnabled(true);
        Toast.makeText(activity.getApplicationContext(), t.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        ConfirmMobileFPActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Non-2xx replies skip to the error body handling below.
                if (response.isSuccessful()) {
                    // A status other than "success" leads to no action in this flow.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // A non-empty top-level message is treated as an error and shown instead
                        // of reading the data map.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // isBlock is checked before success and takes precedence.
                            if (!((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                    // A "success" value other than "false" or "accountNotExist"
                                    // leads to no action.
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                        activity.checkmobileBtn.setEnabled(true);
                                        Toast.makeText(activity.getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                                    } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "accountNotExist")) {
                                        activity.checkmobileBtn.setEnabled(true);
                                        Toast.makeText(activity.getApplicationContext(), R.string.emailNotExist, Toast.LENGTH_LONG).show();
                                    }
                                } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                                    // This branch shows the server text without turning the button
                                    // back on.
                                    ToastUtils.ToastHelper.makeToast(activity.getApplicationContext(), (String) ((ResponseApiRetrofit) response.body()).getData().get("message"), 1).show();
                                }
                            } else {
                                // The block value is read as any Number and truncated with
                                // intValue, so 3.0 becomes 3. The cast fails if the value is not
                                // numeric.
                                Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                // The current screen is finished, so going back does not return to
                                // the check form.
                                activity.finish();
                            }
                        } else {
                            activity.checkmobileBtn.setEnabled(true);
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                    return;
                }
                // Non-2xx replies put the button back and show the content of the error body.
                activity.checkmobileBtn.setEnabled(true);
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // In this flow "success" is tested first; only when it is absent does
                            // "message" produce a popup.
                            if (!((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                                    // Show the server message in a non-cancelable popup
                                    View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_send_sms_phone, null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setView(popupView);
                                    builder.setCancelable(false);
                                    // The confirm button is looked up before the dialog exists, so
                                    // the listener can be attached after show().
                                    View confirmButton = SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, R.id.confirmButton);
                                    ((TextView) popupView.findViewById(R.id.textMsg)).setText(((ResponseApiRetrofit) response.body()).getData().get("message").toString());
                                    // The dialog is kept on the activity field rather than in a
                                    // local, so it can be reached after this method returns.
                                    activity.dialog = builder.create();
                                    activity.dialog.setCancelable(false);
                                    DialogUtils.WindowHelper.setWindowBackground(0, activity.dialog.getWindow());
                                    activity.dialog.show();
                                    confirmButton.setOnClickListener(new ScreenButtonClickListener(this, 11));
                                    return;
                                }
                                // Data that has neither "success" nor "message" produces no
                                // action.
                                return;
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                activity.checkmobileBtn.setEnabled(true);
                                Toast.makeText(activity.getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                                return;
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "accountNotExist")) {
                                activity.checkmobileBtn.setEnabled(true);
                                Toast.makeText(activity.getApplicationContext(), R.string.accountNoteExist, Toast.LENGTH_LONG).show();
                                return;
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                // "true" moves on to the password update screen and finishes this
                                // one, so back does not return here.
                                activity.startActivity(new Intent(activity.getApplicationContext(), UpdatePwdFPActivity.class));
                                activity.finish();
                                return;
                            } else {
                                // Any other "success" value is ignored, and the button stays as it
                                // is.
                                return;
                            }
                        } else {
                            activity.checkmobileBtn.setEnabled(true);
                            Context applicationContext2 = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext2, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                } else {
                    activity.checkmobileBtn.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    return;
                }
        }
    }
}
