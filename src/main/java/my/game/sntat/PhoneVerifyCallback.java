/*
 * Receives the replies of the two-step phone change in ChangePhoneActivity. Type 0 answers the
 * request that sends an SMS code for the new number, and any other type answers the code check.
 * Each reply is read as a ResponseApiRetrofit whose data map carries either a "success" marker or
 * a "message". The marker decides between an error toast, revealing the code step, or saving the
 * new number and moving on to profilActivity. Network failures and HTTP errors hide the progress
 * bar and bring back the button of the current step so it can be pressed again.
 */
package my.game.sntat;

import android.app.AlertDialog;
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.WindowHelper;

/**
 * The type is fixed at construction and selects both the button restored in onFailure and the
 * branch taken in onResponse.
 */
public final class PhoneVerifyCallback implements Callback {
    public final int type;
    public final ChangePhoneActivity activity;

    public PhoneVerifyCallback(ChangePhoneActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * @param call The call that was made.
     * @param t    The throwable that was thrown.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        // Type 0 brings back saveNumberButton for the send step; any other type brings back
        // confirmCodeButton for the check step.
        if (type == 0) {
            activity.saveNumberButton.setVisibility(View.VISIBLE);
        } else {
            activity.confirmCodeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param call     The call that was made.
     * @param response The response from the call.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // Only a 2xx reply is parsed. Its body must then carry status "success" and an
                // empty message, and any other status leaves the screen as it is.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // When data holds "success", one of four marker values is acted on and
                            // any other value changes nothing. When data holds "message" instead,
                            // a dialog shows that text. A reply with neither key changes nothing.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // Each outcome hands the "success" key and a marker to SharedHelpers.replyDataEquals, and
                                // the first match wins. Every failure hides the progress bar and
                                // restores the save button so the user can retry.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "numTelExiste")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.phoneNotJoinable, Toast.LENGTH_LONG).show();
                                    activity.progressBar.setVisibility(View.GONE);
                                    activity.saveNumberButton.setVisibility(View.VISIBLE);
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "passwordIncorrect")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.checkYourInfo, Toast.LENGTH_LONG).show();
                                    activity.progressBar.setVisibility(View.GONE);
                                    activity.saveNumberButton.setVisibility(View.VISIBLE);
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.maxSmsByDay, Toast.LENGTH_LONG).show();
                                    activity.progressBar.setVisibility(View.GONE);
                                    activity.saveNumberButton.setVisibility(View.VISIBLE);
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    // The "true" marker moves to the code step. The SMS input and
                                    // confirm button appear, the phone and password inputs are
                                    // locked against edits, and the country picker is hidden.
                                    activity.progressBar.setVisibility(View.GONE);
                                    activity.smsCodeInput.setVisibility(View.VISIBLE);
                                    activity.phoneInput.setEnabled(false);
                                    activity.passwordInput.setEnabled(false);
                                    activity.countryPicker.setVisibility(View.GONE);
                                    activity.confirmCodeButton.setVisibility(View.VISIBLE);
                                }
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                                View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_send_sms_phone, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setView(inflate);
                                // Cancelable is set to false on both the builder and the created
                                // dialog, so back presses and taps outside it leave it open.
                                builder.setCancelable(false);
                                TextView copierBtn = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, R.id.confirmButton);
                                ((TextView) inflate.findViewById(R.id.textMsg)).setText(((ResponseApiRetrofit) response.body()).getData().get("message").toString());
                                activity.unusedDialog = builder.create();
                                activity.unusedDialog.setCancelable(false);
                                WindowHelper.applyBackground(0, activity.unusedDialog.getWindow());
                                activity.unusedDialog.show();
                                // The listener is attached after show(); ScreenButtonClickListener
                                // receives this callback and the code 9.
                                copierBtn.setOnClickListener(new ScreenButtonClickListener(this, 9));
                            }
                        } else {
                            // With a non-empty message, the send step is restored and
                            // SharedHelpers.toastReplyMessage shows that message.
                            activity.progressBar.setVisibility(View.GONE);
                            activity.saveNumberButton.setVisibility(View.VISIBLE);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.saveNumberButton.setVisibility(View.VISIBLE);
                    // A non-2xx reply restores the send step, and its error body goes to
                    // CommonHelpers.showReplyError.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The check step tests only for "numTelExiste" and "false", and the
                            // confirm button comes back in both cases.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "numTelExiste")) {
                                Toast.makeText(activity.getApplicationContext(), R.string.phoneNotJoinable, Toast.LENGTH_LONG).show();
                                activity.confirmCodeButton.setVisibility(View.VISIBLE);
                                activity.progressBar.setVisibility(View.GONE);
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                Toast.makeText(activity.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
                                activity.confirmCodeButton.setVisibility(View.VISIBLE);
                                activity.progressBar.setVisibility(View.GONE);
                            } else {
                                Utils.getCurrentUser().setUserMobile((String) ((ResponseApiRetrofit) response.body()).getData().get("success"));
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("userMobile", (String) ((ResponseApiRetrofit) response.body()).getData().get("success"));
                                // commit writes synchronously, so the stored number is in place
                                // before profilActivity is started.
                                editor.commit();
                                // The activity's currentUserReceiver is unregistered before the
                                // activity finishes, so it does not stay registered with the
                                // LocalBroadcastManager after the screen is gone.
                                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.currentUserReceiver);
                                activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                activity.finish();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.confirmCodeButton.setVisibility(View.VISIBLE);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }
}
