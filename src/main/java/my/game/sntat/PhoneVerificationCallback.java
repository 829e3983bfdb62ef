/*
 * Handles the two server replies of the add-email flow on AddEmailActivity. Mode 0 is the reply to
 * submitting a phone number and works with mobileProgressBar; any other mode is the reply to
 * submitting the code and works with codeProgressBar. In a "success" reply with no message, the
 * data keys are checked in a fixed order and the first one present decides the outcome: a block
 * screen, a logout to LoginActivity, the switch to code entry, or saving the email and opening the
 * profile. HTTP errors and network failures re-enable the tapped view and hide that mode's
 * progress bar.
 */
package my.game.sntat;

import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import hiennguyen.me.circleseekbar.CircleSeekBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastFactory;

public final class PhoneVerificationCallback implements Callback {
    /**
     * 0 for the phone-number step; any other value for the code step.
     */
    public final int mode;

    public final AddEmailActivity activity;

    /**
     * The button that sent the request; it is re-enabled whenever the user may retry.
     */
    public final TextView view;

    public PhoneVerificationCallback(AddEmailActivity addEmailActivity, TextView textView, int mode) {
        this.mode = mode;
        this.activity = addEmailActivity;
        this.view = textView;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                if (response.isSuccessful()) {
                    ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
                    if (body.getStatus().equals("success")) {
                        if (body.getMessage().isEmpty()) {
                            // Order matters: if the data holds both isBlock and message, only the
                            // block is handled.
                            if (body.getData().containsKey("isBlock")) {
                                // isBlock is read as any Number, so both 3.0 and 3 store 3 in
                                // numberDayBlock.
                                Utils.numberDayBlock = ((Number) body.getData().get("isBlock")).intValue();
                                // Each branch that leaves this screen unregisters the user
                                // receiver before starting the next activity.
                                this.activity.unregisterUserReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BloquageActivity.class));
                                this.activity.finish();
                            } else if (body.getData().containsKey("isOpen")) {
                                // On isOpen, the shared seek bar is reset if one exists, and the
                                // saved preferences are wiped when they hold a userId, before the
                                // user is sent to LoginActivity.
                                CircleSeekBar progressBar = Utils.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.clear();
                                    // commit writes synchronously, so the cleared preferences are
                                    // stored before the next screen starts.
                                    editor.commit();
                                }
                                this.activity.unregisterUserReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                                this.activity.finish();
                            } else if (body.getData().containsKey("success")) {
                                // The success value is compared as text: "false" and
                                // "accountExist" re-enable the button and show a toast, and "true"
                                // swaps the phone layout for the code layout; any other value
                                // changes nothing.
                                if (SharedHelpers.replyDataEquals(body, "success", "false")) {
                                    this.view.setEnabled(true);
                                    this.activity.mobileProgressBar.setVisibility(View.GONE);
                                    Toast.makeText(this.activity.getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                                } else if (SharedHelpers.replyDataEquals(body, "success", "accountExist")) {
                                    this.view.setEnabled(true);
                                    this.activity.mobileProgressBar.setVisibility(View.GONE);
                                    ToastFactory.makeText(this.activity.getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();
                                } else if (SharedHelpers.replyDataEquals(body, "success", "true")) {
                                    this.activity.phoneLayout.setVisibility(View.GONE);
                                    this.activity.codeLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (body.getData().containsKey("message")) {
                                // A message key with nothing before it is shown as a long toast.
                                ToastFactory.makeText(this.activity.getApplicationContext(), (String) body.getData().get("message"), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage(body, this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    this.view.setEnabled(true);
                    this.activity.mobileProgressBar.setVisibility(View.GONE);
                    CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                return;
            default:
                // Code-step reply, handled with the same status and message checks as mode 0.
                if (response.isSuccessful()) {
                    ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
                    if (body.getStatus().equals("success")) {
                        if (body.getMessage().isEmpty()) {
                            // Here any success key, whatever its value, is treated as a wrong
                            // code.
                            if (body.getData().containsKey("success")) {
                                this.view.setEnabled(true);
                                this.activity.codeProgressBar.setVisibility(View.GONE);
                                Toast.makeText(this.activity.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
                            } else if (body.getData().containsKey("email")) {
                                // The returned email is set on the current user and saved as
                                // userEmail before the profile screen opens.
                                Utils.getCurrentUser().setUserEmail((String) body.getData().get("email"));
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("userEmail", (String) body.getData().get("email"));
                                editor.commit();
                                this.activity.unregisterUserReceiver();
                                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), profilActivity.class));
                                this.activity.finish();
                            }
                        } else {
                            this.view.setEnabled(true);
                            this.activity.codeProgressBar.setVisibility(View.GONE);
                            SharedHelpers.toastReplyMessage(body, this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    this.view.setEnabled(true);
                    this.activity.codeProgressBar.setVisibility(View.GONE);
                    CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The mode picks which progress bar to hide.
        this.view.setEnabled(true);
        if (this.mode == 0) {
            this.activity.mobileProgressBar.setVisibility(View.GONE);
        } else {
            this.activity.codeProgressBar.setVisibility(View.GONE);
        }
    }
}
