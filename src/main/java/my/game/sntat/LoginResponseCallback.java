/*
 * Retrofit callback for login replies with two behaviours: type 0 and every other type, which
 * takes the default branch. A successful reply with an empty message either reports a deleted
 * account or reads the token, currency map, user map and one more data value and passes them to
 * LoginActivity.loginCometChat. A 401 reply checks the locally stored secret for one of four
 * device-state markers and, if one is found, sends a block request for the stored email and
 * current user through ApiCallbackForLogin. Other HTTP errors show the server's error body, and
 * network failures reset the login controls.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.HashMap;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

public final class LoginResponseCallback<T> implements Callback<T> {

    public final LoginActivity activity;
    public final  int callbackType;
    public final String email;

    /**
     * Every type is stored as given, together with the activity and the email later used for block
     * requests.
     */
    public LoginResponseCallback(LoginActivity activity, String mailUser, int callbackType) {
        switch (callbackType){
            default:
            case 1: this.callbackType = callbackType;this.activity = activity;this.email=mailUser; break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        switch (callbackType){
            // Type 0 hides the progress bar and re-enables the email login button on the
            // deleted-account, server-message and HTTP-error paths, but not before calling
            // loginCometChat.
            case 0:if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("isDeleted")) {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.loginEmailButton.setEnabled(true);
                            ToastFactory.ToastHelper.error(activity.getApplicationContext(), "جاري حذف الحساب", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                // token and the HGSVXJHEDRKI value are cast to String, user is
                                // cast to a map, and currency is passed to loginCometChat as
                                // received.
                                String token = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");
                                Map<Object, String> currency = (Map<Object, String>) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                                Map<String, String> stringCurrency = new HashMap<>();
                                for (Map.Entry<Object, String> entry : currency.entrySet()) {
                                    stringCurrency.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                                }

                                LoginActivity.loginCometChat(
                                        activity,
                                        token,
                                        (Map) currency,
                                        (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("user"),
                                        (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI")
                                );
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loginEmailButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.loginEmailButton.setEnabled(true);
                // A 401 triggers the device check; any other status shows the error body.
                if(response.code()==401){
                    String realSecret = Utils.getRealSecret(activity.getApplicationContext());
                    // The stored secret is matched by substring, so a marker anywhere in it
                    // counts; when none matches, a 401 ends after the UI reset with no further
                    // request.
                    if (realSecret.contains("Cloned APP") || realSecret.contains("Emulated APP") || realSecret.contains("Rooted APP")|| realSecret.contains("Costum OS!")) {
                        FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                        // Utils.getCurrentUser() is dereferenced for its id, so a current user
                        // must be set when a 401 reaches this point.
                        Call<ResponseApiRetrofit> call1= fileUploadService.blockFromClonegmail(email,Utils.getCurrentUser().getUserId());
                        // Type 0 reports through blockFromClonegmail with ApiCallbackForLogin
                        // type 2; the other types use blockFromCloneFb with type 1.
                        call1.enqueue(new ApiCallbackForLogin(activity, 2));
                    }
                }else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
            }return;
            // The default type hides the progress bar as soon as the reply carries no message,
            // before choosing between deleted account, a success flag and a full login.
            default:if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("isDeleted")) {
                            ToastFactory.ToastHelper.error(activity.getApplicationContext(), "جاري حذف الحساب", Toast.LENGTH_LONG).show();
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            // A success flag of "false" shows a not-found toast and
                            // "agora_problem" a retry toast; any other value produces no toast.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                ToastFactory.ToastHelper.error(activity.getApplicationContext(), "حساب غير موجود", Toast.LENGTH_LONG).show();
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "agora_problem")) {
                                ToastFactory.ToastHelper.error(activity.getApplicationContext(), "يرجى إعادة المحاولة", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Same extraction as type 0: token and HGSVXJHEDRKI as strings, user
                            // as a map, currency passed as received.
                            String token = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");
                            Map<Object, String> currency = (Map<Object, String>) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                            Map<String, String> stringCurrency = new HashMap<>();
                            for (Map.Entry<Object, String> entry : currency.entrySet()) {
                                stringCurrency.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                            }
                            LoginActivity.loginCometChat(
                                    activity,
                                    token,
                                    (Map) currency,
                                    (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("user"),
                                    (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI")
                            );
                        }
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                // Same 401 device check as type 0, reporting the same email and current user id.
                if(response.code()==401){
                    String realSecret = Utils.getRealSecret(activity.getApplicationContext());
                    if (realSecret.contains("Cloned APP") || realSecret.contains("Emulated APP") || realSecret.contains("Rooted APP")|| realSecret.contains("Costum OS!")) {
                        FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                        Call<ResponseApiRetrofit> call1= fileUploadService.blockFromCloneFb(email,Utils.getCurrentUser().getUserId());
                        call1.enqueue(new ApiCallbackForLogin(activity, 1));
                    }
                }else{
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }

            }return;

        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Any network failure, for either type, resets the progress bar and login button and shows
        // a fixed retry toast.
        activity.progressBar.setVisibility(View.GONE);
        activity.loginEmailButton.setEnabled(true);
        ToastFactory.ToastHelper.error(activity.getApplicationContext(), "يرجى إعادة المحاولة", Toast.LENGTH_LONG).show();
    }
}
