/*
 * Handles the server reply to an account verification or account update request made from
 * verificationCompteActivity, with the action code given at construction choosing how the reply is
 * read. Action 0 reads the verification result. An "isBlock" entry stores a day count and opens
 * BloquageActivity. An "isOpen" entry clears the stored phone preferences and opens LoginActivity.
 * Any other data marks "hasInfo" and opens profilActivity. All other actions read an update
 * result, and re-enable btnUpdate on every path that shows an error, so the user can try again.
 * HTTP errors go to the shared error display, and transport failures surface only for nonzero
 * actions.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AccountVerificationCallback implements Callback<ResponseApiRetrofit> {
    /**
     * Chooses how replies are read: 0 reads a verification result, while any other value reads an
     * account update result. It also decides whether onFailure reacts at all.
     */
    public final int action;
    public final verificationCompteActivity activity;
    // Constructor
    public AccountVerificationCallback(verificationCompteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        int action = this.action;
        verificationCompteActivity activity = this.activity;
        // Actions 1, 2 and every other value run the same update handling, and only action 0 looks
        // for the verification keys. In every branch, a reply whose status is not "success" shows
        // nothing.
        switch (action) {
            case 0:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        // A non-empty message means the server answered with a notice, so that
                        // text is shown instead of reading the data map.
                        if (response.body().getMessage().isEmpty()) {
                            // User bloque
                            if (response.body().getData().containsKey("isBlock")) {
                                // Reading through Number accepts whatever numeric type the parsed
                                // map holds, so a value of 3.0 stores 3 days for the blocked
                                // screen.
                                Utils.numberDayBlock = ((Number) response.body().getData().get("isBlock")).intValue();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                // Finishing removes the verification screen from the back stack,
                                // so Back does not return to it.
                                activity.finish();
                            } else if (response.body().getData().containsKey("isOpen")) {
                                // User session ouvert
                                if (Utils.progressBar != null) {
                                    Utils.progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                SharedPreferences sharedPreferencesTelNew = Utils.sharedPreferencesTelNew;
                                // Stored phone data is wiped only when a userId is saved. clear()
                                // removes every key and commit() writes synchronously, so
                                // LoginActivity starts with empty preferences.
                                if (sharedPreferencesTelNew.contains("userId")) {
                                    SharedPreferences.Editor editor = sharedPreferencesTelNew.edit();
                                    editor.clear();
                                    editor.commit();
                                }
                                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                                activity.finish();
                            } else {
                                // User compte verifie
                                Toast.makeText(activity, "تم توثيق الحساب", Toast.LENGTH_LONG).show();
                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                // The flag is stored as the string "true", not a boolean, and
                                // committed before the profile screen opens.
                                editor.putString("hasInfo", "true");
                                editor.commit();
                                activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                activity.finish();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // Retrofit leaves body() empty for non-2xx replies, so the raw error body is
                    // handed to the shared error display.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // A "success" key marks a finished update, while a "password" key
                            // means the old password was rejected. If "success" is present but not
                            // "true", nothing is shown and btnUpdate stays disabled.
                            if (response.body().getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                    Toast.makeText(activity, "تم تعديل الحساب", Toast.LENGTH_LONG).show();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                    activity.finish();
                                }
                            } else if (response.body().getData().containsKey("password")) {
                                // Re-enabling the button lets the user correct the old password
                                // and submit again.
                                activity.btnUpdate.setEnabled(true);
                                Toast.makeText(activity, R.string.ancienPasswordIncorrect, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            activity.btnUpdate.setEnabled(true);
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.btnUpdate.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 2:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            if (response.body().getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                    Toast.makeText(activity, "تم تعديل الحساب", Toast.LENGTH_LONG).show();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                    activity.finish();
                                }
                            } else if (response.body().getData().containsKey("password")) {
                                activity.btnUpdate.setEnabled(true);
                                Toast.makeText(activity, R.string.ancienPasswordIncorrect, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            activity.btnUpdate.setEnabled(true);
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.btnUpdate.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            if (response.body().getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                    Toast.makeText(activity, "تم تعديل الحساب", Toast.LENGTH_LONG).show();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                                    activity.finish();
                                }
                            } else if (response.body().getData().containsKey("password")) {
                                activity.btnUpdate.setEnabled(true);
                                Toast.makeText(activity, R.string.ancienPasswordIncorrect, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            activity.btnUpdate.setEnabled(true);
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    activity.btnUpdate.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }
    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
        // Action 0 has no update button to restore, so its network failures pass without notice.
        // Other actions re-enable btnUpdate and show the failure text, and String.valueOf turns a
        // null message into "null".
        if (this.action != 0) {
            this.activity.btnUpdate.setEnabled(true);
            Toast.makeText(this.activity, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
