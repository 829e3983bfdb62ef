/*
 * Receives the login screen's server replies in two modes. In mode 0 a successful social-login
 * reply starts a CometChat login, handing the token, currency and user maps to
 * LoginSuccessCallback. In the other mode an accepted referral code is stored on the activity and
 * sends the user into the chosen provider's sign-up path. Most failures and refusals end in a
 * toast, and the referral path re-enables parrainSaveLayout whenever the user must try again.
 */
package my.game.sntat;

import android.content.Intent;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import java.util.Arrays;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

/** Handles the login and referral-code responses of {@link ChoixLoginActivity}; {@code type} selects which. */
public final class LoginResponseCallback3 implements Callback {
    /**
     * 0 selects the login path; every other value selects the referral-code path, in onFailure as
     * well.
     */
    public final int type;
    public final ChoixLoginActivity activity;
    /**
     * Provider name. In mode 0 it is passed to checkFbExist when the HTTP call fails; in the
     * referral path it picks gmail, facebook or whatsapp.
     */
    public final String provider;

    public LoginResponseCallback3(ChoixLoginActivity choixLoginActivity, String str, int i) {
        this.type = i;
        this.activity = choixLoginActivity;
        this.provider = str;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only the referral path re-enables parrainSaveLayout so a code can be sent again; both
        // modes then show the pleaseRepeat toast.
        if (this.type != 0) {
            this.activity.parrainSaveLayout.setEnabled(true);
        }
        Toast.makeText(this.activity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                String str = this.provider;
                ChoixLoginActivity choixLoginActivity = this.activity;
                // Mode 0 acts only when the HTTP call succeeded, the body's status is success and
                // its message is empty. A non-empty message is shown as a toast, and any other
                // status is ignored.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A success key in data means the account already exists: Facebook
                            // permissions are revoked and a fixed notice is shown.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                ChoixLoginActivity.revokeFacebookPermissions();
                                ToastHelper.makeText(choixLoginActivity.getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();
                                return;
                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("loginerror")) {
                                // Only loginerror 3 revokes permissions and asks the user to
                                // repeat; other loginerror values end without any feedback.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror", "3")) {
                                    ChoixLoginActivity.revokeFacebookPermissions();
                                    Toast.makeText(choixLoginActivity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                return;
                            } else {
                                // Otherwise data carries the session: the token, the currency and
                                // user maps, and the CometChat user id under the key HGSVXJHEDRKI.
                                String str2 = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");
                                Map map = (Map) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                                Map map2 = (Map) ((ResponseApiRetrofit) response.body()).getData().get("user");
                                String str3 = (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI");
                                int requestCode = ChoixLoginActivity.INITIAL_STATE;
                                String str4 = (String) map2.get("codeparrainage");
                                // The CometChat login starts only when no user is logged in. If
                                // one already is, the reply is dropped and LoginSuccessCallback
                                // never runs.
                                if (CometChat.getLoggedInUser() == null) {
                                    CometChat.login(str3, new LoginSuccessCallback(choixLoginActivity, str2, map, map2));
                                }
                                return;
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), choixLoginActivity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(choixLoginActivity.getApplicationContext())).checkFbExist(str).enqueue(new ApiCallback(choixLoginActivity, 4));
                    // After an HTTP error, checkFbExist has already been queued with the provider
                    // and is answered by ApiCallback in mode 4; the error body is then shown.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(choixLoginActivity.getApplicationContext(), response.errorBody());
                    return;
                }
            default:
                String str5 = this.provider;
                ChoixLoginActivity choixLoginActivity2 = this.activity;
                // The referral path shows the error body on HTTP failure and, like mode 0, ignores
                // a status other than success.
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(choixLoginActivity2.getApplicationContext(), response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        // An existe value of true accepts the code: it is stored as referralCode,
                        // and the provider decides the next screen.
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "existe", "true")) {
                            choixLoginActivity2.referralCode = (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage");
                            String str6 = str5;
                            // c starts at 65535, the char value of -1, which stands for no
                            // provider matched. Each hash hit is confirmed with equals, so another
                            // string with the same hash still leaves c unmatched. For example,
                            // facebook hashes to 497130182, equals passes, and c becomes 1.
                            char c = 65535;
                            switch (str5.hashCode()) {
                                case 98466462:
                                    if (str6.equals("gmail")) {
                                        c = 0;
                                        break;
                                    }
                                    break;
                                case 497130182:
                                    if (str6.equals("facebook")) {
                                        c = 1;
                                        break;
                                    }
                                    break;
                                case 1934780818:
                                    if (str6.equals("whatsapp")) {
                                        c = 2;
                                        break;
                                    }
                                    break;
                            }
                            // gmail and whatsapp open the email or phone verification screen with
                            // the code as codePere, then finish this activity. facebook instead
                            // requests the email, public_profile and user_birthday permissions and
                            // disables facebookButton. Any other provider does nothing.
                            if (c == 0) {
                                Intent intent = new Intent(choixLoginActivity2.getApplicationContext(), verifierAdresseEmail.class);
                                intent.putExtra("codePere", (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"));
                                choixLoginActivity2.startActivity(intent);
                                choixLoginActivity2.finish();
                                return;
                            } else if (c == 1) {
                                choixLoginActivity2.loginManager.logInWithReadPermissions(choixLoginActivity2, Arrays.asList("email", "public_profile", "user_birthday"));
                                choixLoginActivity2.facebookButton.setEnabled(false);
                                return;
                            } else if (c == 2) {
                                Intent intent2 = new Intent(choixLoginActivity2.getApplicationContext(), verifiernumerophone.class);
                                intent2.putExtra("codePere", (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"));
                                choixLoginActivity2.startActivity(intent2);
                                choixLoginActivity2.finish();
                                return;
                            } else {
                                return;
                            }
                        } else {
                            // A code that does not exist re-enables parrainSaveLayout and shows
                            // codeParrainageNotExist.
                            choixLoginActivity2.parrainSaveLayout.setEnabled(true);
                            Toast.makeText(choixLoginActivity2.getApplicationContext(), R.string.codeParrainageNotExist, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), choixLoginActivity2.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
