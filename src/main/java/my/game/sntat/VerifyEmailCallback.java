/*
 * Each instance picks its branch from the index passed in. Every branch needs HTTP success and a
 * status of "success". An empty message means getData() is read, a non-empty one goes to
 * SharedHelpers.toastReplyMessage, and an HTTP error body goes to CommonHelpers.showReplyError.
 * Index 0 may sign out through activity.loadingDialog, open LoginActivity, or log in to CometChat
 * with the token, currency and user from the reply. onFailure also signs out for index 0, and it
 * shows the pleaseRepeat toast for every index.
 */
package my.game.sntat;

import android.content.Intent;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

/**
 * Retrofit callback for verifierAdresseEmail. Index 0 handles the verification reply, index 1 a
 * reply reporting an SMS limit, an existing account or a server message, and any other index
 * stores emailText. A successful HTTP reply whose status is not "success" is ignored in every
 * branch.
 */
public final class VerifyEmailCallback<T> implements Callback<T> {
    public final int index;
    public final verifierAdresseEmail activity;
    public VerifyEmailCallback(verifierAdresseEmail activity, int index) {
        this.index = index;
        this.activity =  activity;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        // Only index 0 runs after the Google sign-in that sets loadingDialog.
        if (this.index == 0)
            this.activity.loadingDialog.signOut()
                    .addOnCompleteListener(new WindowInsetsListener(11));
        // The sign-out above only registers a completion listener, so this toast does not wait for
        // it to finish.
        Toast.makeText(this.activity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
    }
    @Override
    public final void onResponse(Call call, Response response) {

        switch (this.index) {
            case 0:
                if (response.isSuccessful()) {
                    // response.body() is cast to ResponseApiRetrofit at each access; a successful
                    // reply with a null body would throw NullPointerException at this point.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Data keys are checked in a fixed order: success first, then
                            // loginerror, and otherwise the reply is treated as a login payload.
                            if(((ResponseApiRetrofit) response.body()).getData().containsKey("success")){
                                this.activity.loadingDialog.signOut()
                                        .addOnCompleteListener(new WindowInsetsListener(11));
                                ToastFactory.ToastHelper.makeText(this.activity.getApplicationContext(),
                                        "حساب موجود", Toast.LENGTH_LONG).show();
                            }
                            else if(((ResponseApiRetrofit) response.body()).getData().containsKey("loginerror")){
                                this.activity.loadingDialog.signOut()
                                        .addOnCompleteListener(new WindowInsetsListener(11));
                                // loginerror "1" opens LoginActivity and finishes this screen,
                                // while "2" and "3" only show a toast. Any other value shows
                                // nothing after the sign-out.
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror","1")){
                                    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LoginActivity.class));
                                    this.activity.finish();
                                    // The toast uses the application context, so it can still show
                                    // after finish() has been called.
                                    Toast.makeText(this.activity.getApplicationContext(), "يوجد حساب بهذا البريد الإلكتروني", Toast.LENGTH_LONG).show();
                                }
                                else {
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror", "2")) {
                                        Toast.makeText(this.activity.getApplicationContext(), "رمز خاطئ", Toast.LENGTH_LONG).show();
                                    }
                                    else if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror","3")) {
                                        Toast.makeText(this.activity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            else {
                                // The login payload's token, currency and user are cast straight
                                // from the data map, and the value under the key read next is used
                                // as the CometChat login UID.
                                var token = (String) ((ResponseApiRetrofit) response.body()).getData()
                                        .get("token");
                                Map<String, String> currency = (Map<String, String>) ((ResponseApiRetrofit) response.body()).getData()
                                        .get("currency");
                                Map<String, Object> user = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData()
                                        .get("user");
                                String UID = (String) ((ResponseApiRetrofit) response.body()).getData()
                                        .get("HGSVXJHEDRKI");

                                // Any exception in this block, such as a null user map or a
                                // non-String codeparrainage, is swallowed, and the login simply
                                // does not happen.
                                try {
                                    String codeParrainage = (String) user.get("codeparrainage");
                                    // Login runs only when CometChat has no logged-in user;
                                    // otherwise this branch ends without creating a
                                    // LoginSuccessCallback.
                                    if (CometChat.getLoggedInUser() == null) {
                                        CometChat.login(UID, new LoginSuccessCallback(this.activity,token,currency,user));
                                    }
                                } catch (Exception ignored) {

                                }

                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // An HTTP error reply does not sign out, unlike onFailure.
                    CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // success "false" shows the haveLimitOfSmsToday resource and
                            // "accountExist" shows the existing-account toast; any other success
                            // value shows nothing. The message key is checked only when success is
                            // absent.
                            if(((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success","false"))
                                    Toast.makeText(this.activity.getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                                else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "accountExist"))
                                    ToastFactory.ToastHelper.makeText(this.activity.getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();
                            }
                            else if(((ResponseApiRetrofit) response.body()).getData().containsKey("message")){
                                // The server-supplied message is cast to String and shown as it
                                // is.
                                ToastFactory.ToastHelper.makeText
                                        (this.activity.getApplicationContext(),
                                        ((String) ((ResponseApiRetrofit) response.body()).getData().get("message")),
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                break;
            // Reached by every index other than 0 and 1.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Overwrites any earlier emailText on every successful reply.
                            this.activity.setEmailText((String) ((ResponseApiRetrofit) response.body()).getData().get("hjfbvhdbvdaezrf"));
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // On an HTTP error, emailText keeps its previous value.
                    CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }
}
