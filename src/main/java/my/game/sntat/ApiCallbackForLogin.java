/*
 * Routes Retrofit replies for the login screen to a handler chosen by an integer mode fixed at
 * construction. Modes 0 to 2 handle block checks, 3 a code-based login, 4 a normal login, and any
 * other value a reply that sets the screen's status text. Every handler tests in the same order:
 * HTTP success, then status "success", then an empty message, then which keys the data map holds.
 * The two login handlers restore the progress bar and login button on every path except the
 * hand-off to LoginActivity.loginCometChat. A 401 on normal login can enqueue a fresh callback in
 * mode 0.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import com.google.gson.Gson;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

/**
 * The handlers ignore T and cast response.body() to ResponseApiRetrofit, so any call using this
 * callback must return that type or a ClassCastException is thrown.
 */
public final class ApiCallbackForLogin<T> implements Callback<T> {

    /**
     * Set once per instance and read on both the response and the failure path; values 0, 1 and 2
     * behave the same.
     */
    public final int responseMode;
    /**
     * The handlers update this activity's public views and dialog directly.
     */
    public final LoginActivity activity;

    public ApiCallbackForLogin(LoginActivity activity, int responseMode) {
        this.responseMode = responseMode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Any value outside 0 to 4, for example 7 or -1, falls through to handleKeyResponse.
        switch (responseMode) {
            case 0:
                handleBlockResponse(response);
                break;
            case 1:
                handleBlockResponse(response);
                break;
            case 2:
                handleBlockResponse(response);
                break;
            case 3:
                handleCodeLoginResponse(response);
                break;
            case 4:
                handleLoginResponse(response);
                break;
            default:
                handleKeyResponse(response);
                break;
        }
    }

    /**
     * Network or parse failures give feedback only in modes 3 and 4, re-enabling the button so the
     * user can retry; the other modes fail silently.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        if (responseMode == 3 || responseMode == 4) {
            activity.progressBar.setVisibility(View.GONE);
            activity.loginButton.setEnabled(true);
            // Only the code-login mode dismisses the code dialog here.
            if (responseMode == 3) {
                activity.dismissCodeDialog();
            }
            ToastHelper.makeText(activity.getApplicationContext(),
                    "\u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Silent when the status is not "success", and also when the data map holds neither "isBlock"
     * nor "success"; a non-empty server message is shown as a toast instead of reading the data.
     */
    private void handleBlockResponse(Response response) {
        if (response.isSuccessful()) {
            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
            if (body.getStatus().equals("success")) {
                if (body.getMessage().isEmpty()) {
                    // "isBlock" is tested first, so a reply carrying both keys leads to the block
                    // screen. The value is read through Number, so 3 and 3.0 both become 3.
                    if (body.getData().containsKey("isBlock")) {
                        // The value is stored before BloquageActivity starts so that screen can
                        // read it, and finishing this activity takes login off the back stack.
                        Utils.numberDayBlock = ((Number) body.getData().get("isBlock")).intValue();
                        activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                        activity.finish();
                    } else if (body.getData().containsKey("success")) {
                        ToastHelper.makeText(activity.getApplicationContext(),
                                "\u064a\u0631\u062c\u0649 \u0625\u062f\u062e\u0627\u0644 \u0628\u064a\u0627\u0646\u0627\u062a \u0635\u062d\u064a\u062d\u0629",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * The data map is tested for "isDeleted" first, then "success". Only when both keys are absent
     * is the reply treated as a completed login.
     */
    private void handleCodeLoginResponse(Response response) {
        if (response.isSuccessful()) {
            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
            if (body.getStatus().equals("success")) {
                if (body.getMessage().isEmpty()) {
                    if (body.getData().containsKey("isDeleted")) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loginButton.setEnabled(true);
                        ToastHelper.makeText(activity.getApplicationContext(),
                                "\u062c\u0627\u0631\u064a \u062d\u0630\u0641 \u0627\u0644\u062d\u0633\u0627\u0628",
                                Toast.LENGTH_LONG).show();
                        activity.dismissCodeDialog();
                    } else if (body.getData().containsKey("success")) {
                        // Each known "success" value shows its own toast. Any other value, such as
                        // "true", only resets the screen.
                        if (SharedHelpers.replyDataEquals(body, "success", "false")) {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.loginButton.setEnabled(true);
                            ToastHelper.makeText(activity.getApplicationContext(),
                                    "\u062d\u0633\u0627\u0628 \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f",
                                    Toast.LENGTH_LONG).show();
                            activity.dismissCodeDialog();
                        } else if (SharedHelpers.replyDataEquals(body, "success", "agora_problem")) {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.loginButton.setEnabled(true);
                            ToastHelper.makeText(activity.getApplicationContext(),
                                    "\u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                                    Toast.LENGTH_LONG).show();
                            activity.dismissCodeDialog();
                        } else if (SharedHelpers.replyDataEquals(body, "success", "invalidCode")) {
                            // Unlike the other branches, this one shows a string resource rather
                            // than a literal, and it shows the toast before resetting the views.
                            ToastHelper.makeTextFromRes(activity.getApplicationContext(), R.string.codeIncorrect).show();
                            activity.progressBar.setVisibility(View.GONE);
                            activity.loginButton.setEnabled(true);
                            activity.dismissCodeDialog();
                        } else {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.loginButton.setEnabled(true);
                            activity.dismissCodeDialog();
                        }
                    } else {
                        // This login path expects a String "token", a Map "currency" and a Map
                        // "user". A missing currency makes the loop below throw a
                        // NullPointerException, and a value of the wrong type makes a cast throw.
                        String token = (String) body.getData().get("token");
                        Map currency = (Map) body.getData().get("currency");
                        HashMap currencyStrings = new HashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) currency.entrySet()) {
                            currencyStrings.put((String) entry.getKey(), String.valueOf(entry.getValue()));
                        }
                        Map user = (Map) body.getData().get("user");
                        String key = (String) body.getData().get("HGSVXJHEDRKI");
                        // The dialog is closed before the hand-off. The progress bar and login
                        // button are left unchanged on this path.
                        activity.dismissCodeDialog();
                        LoginActivity.loginCometChat(activity, token, currency, user, key);
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.loginButton.setEnabled(true);
                    activity.dismissCodeDialog();
                    SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.loginButton.setEnabled(true);
                activity.dismissCodeDialog();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.loginButton.setEnabled(true);
            activity.dismissCodeDialog();
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Same shape as the code login, without the code dialog and without a "success" key check. Any
     * data map without "isDeleted" goes straight to loginCometChat, which receives the currency
     * map as parsed.
     */
    private void handleLoginResponse(Response response) {
        if (response.isSuccessful()) {
            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
            if (body.getStatus().equals("success")) {
                if (body.getMessage().isEmpty()) {
                    if (body.getData().containsKey("isDeleted")) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loginButton.setEnabled(true);
                        ToastHelper.makeText(activity.getApplicationContext(),
                                "\u062c\u0627\u0631\u064a \u062d\u0630\u0641 \u0627\u0644\u062d\u0633\u0627\u0628",
                                Toast.LENGTH_LONG).show();
                    } else {
                        LoginActivity.loginCometChat(activity,
                                (String) body.getData().get("token"),
                                (Map) body.getData().get("currency"),
                                (Map) body.getData().get("user"),
                                (String) body.getData().get("HGSVXJHEDRKI"));
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.loginButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.loginButton.setEnabled(true);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.loginButton.setEnabled(true);
            // 401 is the only error code handled here. Every other error body goes to CommonHelpers.showReplyError.
            if (response.code() == 401) {
                // An OkHttp ResponseBody can be read only once, so its bytes are consumed here.
                ResponseBody errorBody = response.errorBody();
                // Any parse exception is swallowed so that the device check below still runs.
                try {
                    String json = new String(errorBody.bytes(), StandardCharsets.UTF_8);
                    HashMap errorMap = new Gson().fromJson(json, HashMap.class);
                } catch (Exception e) {}
                // Devices flagged as cloned, emulated or rooted are reported to the server
                String realSecret = Utils.getRealSecret(activity.getApplicationContext());
                // Plain substring tests, so a marker anywhere in the secret matches, for example a
                // secret containing "Rooted APP" among other text.
                if (realSecret.contains("Cloned APP") || realSecret.contains("Emulated APP")
                        || realSecret.contains("Rooted APP") || realSecret.contains("Costum OS!")) {
                    FileUploadServiceUserManagment managment =
                            (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                    String userId = Utils.getCurrentUser().getUserId();
                    // The phone value joins the selected country code with the name input, e.g.
                    // "33" + "612345678" gives "33612345678". The reply goes to mode 0, so an
                    // "isBlock" answer opens BloquageActivity.
                    managment.blockFromCloneTel(activity.countryCodePicker.getSelectedCountryCode() + activity.nameInput.getText(),
                            activity.referralInput.getText().toString(), userId).enqueue(new ApiCallbackForLogin(activity, 0));
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }
        }
    }

    /**
     * On a clean success the data value is cast to String and passed to setStatusText; a missing
     * key passes null. Errors are reported the same way as in handleBlockResponse.
     */
    private void handleKeyResponse(Response response) {
        if (response.isSuccessful()) {
            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
            if (body.getStatus().equals("success")) {
                if (body.getMessage().isEmpty()) {
                    activity.setStatusText((String) body.getData().get("hjfbvhdbvdaezrf"));
                } else {
                    SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }
}
