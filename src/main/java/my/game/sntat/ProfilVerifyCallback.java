/*
 * Retrofit callback for profilActivity that handles replies to two verification requests.
 * callbackType 0 handles a Facebook id and any other value handles an email. A "success" reply
 * with an empty message and the expected data key updates the activity's labels and icons, shows a
 * toast, sets the value on Utils.getCurrentUser() and commits it to Utils.sharedPreferencesTelNew.
 * A "success" data key instead gives a toast. The two cases dismiss the passed dialog on different
 * paths.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import toast.ToastHelper;

public final class ProfilVerifyCallback<T> implements Callback<T> {
    public final int callbackType;
    public final profilActivity activity;
    public final AlertDialog dialog;

    public ProfilVerifyCallback(profilActivity owner, AlertDialog alertDialog, int type) {
        callbackType = type;
        activity = owner;
        dialog = alertDialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (callbackType) {
            case 0:
                onResponseCase0(call, response);
                break;
            default:
                onResponseCase1(call, response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    private void onResponseCase1(Call call, Response response) {
        if (response.isSuccessful()) {
            // Only a "success" status with an empty message counts as a result. A non-empty
            // message goes to SharedHelpers.toastReplyMessage, and any other status is ignored.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // The dialog closes as soon as a success reply with an empty message arrives,
                    // even when the data reports an incorrect code. With a non-empty message or an
                    // HTTP error it stays open.
                    dialog.dismiss();
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("email")) {
                        activity.gmailText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("email"));
                        activity.gmailStatusText.setText("بريد الكتروني موثق");
                        activity.gmailVerifLayout.setVisibility(View.VISIBLE);

                        Toast.makeText(activity.getApplicationContext(), "تم توثيق البريد الالكتروني", Toast.LENGTH_LONG).show();
                        Utils.getCurrentUser().setUserEmail((String) ((ResponseApiRetrofit) response.body()).getData().get("email"));

                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        editor.putString("userEmail", (String) ((ResponseApiRetrofit) response.body()).getData().get("email"));
                        // commit() writes synchronously on the calling thread, and its boolean
                        // result is not checked.
                        editor.commit();

                    } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                        ToastHelper.createResourceToast(activity.getApplicationContext(), R.string.codeIncorrect).show();
                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    private void onResponseCase0(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Unlike the email case, the dialog is dismissed only when "IDfacebook" is
                    // present. A "success" key leaves it open and shows the existing-account
                    // toast.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("IDfacebook")) {
                        activity.facebookStatusText.setText("حساب الفيسبوك موثق");
                        activity.editFacebookIcon.setVisibility(View.GONE);
                        activity.facebookVerifiedIcon.setVisibility(View.VISIBLE);
                        activity.deleteFacebookIcon.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        Toast.makeText(activity.getApplicationContext(), "تم توثيق حساب الفيسبوك", Toast.LENGTH_LONG).show();
                        Utils.getCurrentUser().setUserIdfacebook((String) ((ResponseApiRetrofit) response.body()).getData().get("IDfacebook"));
                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        // The same id is set on the user object and saved under the
                        // "userIdFacebook" key.
                        editor.putString("userIdFacebook", (String) ((ResponseApiRetrofit) response.body()).getData().get("IDfacebook"));
                        editor.commit();
                    } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                        ToastHelper.createTextToast(activity.getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // In this case a non-empty message or an HTTP error closes the dialog before
                    // the message or error is shown.
                    dialog.dismiss();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            dialog.dismiss();
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }
}
