/*
 * Handles Retrofit replies for a phone-number flow in AddPhoneActivity, with the stored index
 * choosing which step's reply is processed. For index 0, a valid reply either shows a toast,
 * switches from the phone layout to the code layout, or opens a non-cancelable popup with a server
 * message. For other indices, a valid reply either shows a toast or saves the returned number,
 * leaves for profilActivity and finishes. On error paths each step re-enables the text view and
 * hides its own progress bar: mobileProgressBar for index 0, codeProgressBar otherwise. onFailure
 * repeats that reset.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.internal.ScreenButtonClickListener;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import ui.WindowHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmsResponseCallback implements Callback {
    /**
     * 0 selects the first-step branch and mobileProgressBar, and any other value selects the
     * second step and codeProgressBar, in both onResponse and onFailure.
     */
    public final int index;

    public final AddPhoneActivity activity;
    /**
     * Re-enabled on each toast and error path. It stays disabled on the paths that move forward:
     * the layout switch, the popup and the saved number.
     */
    public final TextView textView;


    public SmsResponseCallback(AddPhoneActivity activity, TextView textView, int index) {
        this.index = index;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Context context;
        switch (this.index) {
            case 0:
                // The checks run in order: HTTP success, status "success", empty message, and then
                // which key the data map holds.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // A non-empty message skips the data checks, and the else branch toasts it
                        // through SharedHelpers.toastReplyMessage.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // data["success"] is compared with "false", "numTelExiste",
                                // "passwordIncorrect" and "true", in that order. A value matching
                                // none of them changes nothing, so the progress bar stays visible
                                // and the text view stays disabled.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    textView.setEnabled(true);
                                    activity.mobileProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(activity.getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "numTelExiste")) {
                                    textView.setEnabled(true);
                                    activity.mobileProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(activity.getApplicationContext(), R.string.accountExist, Toast.LENGTH_LONG).show();
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "passwordIncorrect")) {
                                    textView.setEnabled(true);
                                    activity.mobileProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(activity.getApplicationContext(), R.string.passwordIncorrect, Toast.LENGTH_LONG).show();
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    // Only "true" moves forward, swapping phone entry for code
                                    // entry. The progress bar and text view are not reset on this
                                    // path.
                                    activity.phoneLayout.setVisibility(View.GONE);
                                    activity.codeLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                                LayoutInflater inflater = LayoutInflater.from(activity);
                                View popupView = inflater.inflate(R.layout.popup_send_sms_phone, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setView(popupView);
                                builder.setCancelable(false);
                                TextView confirmButton = (TextView) SharedHelpers.sizeAndFindChild(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        popupView, R.id.confirmButton);
                                TextView messageTextView = (TextView) popupView.findViewById(R.id.textMsg);
                                messageTextView.setText(
                                        ((ResponseApiRetrofit) response.body()).getData().get("message").toString());
                                // Kept in activity.pinDialog and made non-cancelable on both the
                                // builder and the dialog, so the back key does not dismiss it.
                                activity.pinDialog = builder.create();
                                activity.pinDialog.setCancelable(false);
                                // Color 0 is fully transparent as an Android ARGB int.
                                WindowHelper.setBackgroundColor(0, activity.pinDialog.getWindow());
                                activity.pinDialog.show();
                                // The confirm button's handler is attached after show(), and it
                                // receives this callback and the value 8.
                                confirmButton.setOnClickListener(new ScreenButtonClickListener(this, 8));
                            }
                        } else {
                            textView.setEnabled(true);
                            activity.mobileProgressBar.setVisibility(View.GONE);
                            context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    } else {
                        textView.setEnabled(true);
                        activity.mobileProgressBar.setVisibility(View.GONE);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    // For a non-2xx HTTP code, the raw error body goes to
                    // CommonHelpers.showReplyError instead of a parsed reply.
                    textView.setEnabled(true);
                    activity.mobileProgressBar.setVisibility(View.GONE);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // In this step the text view and codeProgressBar are reset before
                                // the toast is chosen. "false" gives phoneNotJoinable, and any
                                // other value gives codeIncorrect.
                                textView.setEnabled(true);
                                activity.codeProgressBar.setVisibility(View.GONE);
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.phoneNotJoinable, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
                                }
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("numerotele")) {
                                // The returned number is written to the in-memory user and to
                                // sharedPreferencesTelNew under "userMobile". commit() writes
                                // synchronously on this thread.
                                Utils.getCurrentUser().setUserMobile((String) ((ResponseApiRetrofit) response.body()).getData().get("numerotele"));
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("userMobile", (String) ((ResponseApiRetrofit) response.body()).getData().get("numerotele"));
                                editor.commit();
                                // The order is: unregister the activity's receiver, start
                                // profilActivity, then finish this activity.
                                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.userReceiver);
                                activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                activity.finish();
                            }
                        } else {
                            textView.setEnabled(true);
                            activity.codeProgressBar.setVisibility(View.GONE);
                            context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    } else {
                        textView.setEnabled(true);
                        activity.codeProgressBar.setVisibility(View.GONE);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    textView.setEnabled(true);
                    activity.codeProgressBar.setVisibility(View.GONE);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        textView.setEnabled(true);
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        if (this.index == 0) {
            activity.mobileProgressBar.setVisibility(View.GONE);
        } else {
            activity.codeProgressBar.setVisibility(View.GONE);
        }
    }
}
