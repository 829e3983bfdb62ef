/*
 * Retrofit callback for requests made from a publication details screen, selected by the integer
 * type given at construction. Types 3, 4 and 5 confirm success with a toast, type 0 handles a
 * comment reply that may redirect to the block screen, type 2 stores a secret derived from the
 * reply, and type 1 or any other value toasts only a server message. Each branch needs an HTTP
 * success and, except the default, a "success" status with an empty message before it reads data;
 * server messages and error bodies are toasted, and every failure shows one fixed string resource.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

public final class PublicationDetailsCallback implements Callback {

    public final PublicationDetailsActivity activity;
    public final  int callbackType;


    /**
     * All listed cases and the default store the same values, so every type, including 1 and 3, is
     * kept as given.
     */
    public PublicationDetailsCallback(PublicationDetailsActivity activity, int callbackType) {
        switch (callbackType){
            default:

            case 2:
            case 4:
            case 0:
            case 5:this.callbackType=callbackType;this.activity = activity;break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (callbackType){
                // Type 2 changes no views; it only updates the secret when the data carries it.
                case 2: if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The first 16 characters of the extracted secret are kept in memory and in preferences
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")) {
                                Utils.sharedPreferencesTelNew = activity.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                // Extraction runs twice on the same input, once for
                                // Utils.setRealSecret and once for the preference, and both
                                // results need at least 16 characters for substring(0, 16).
                                Utils.setRealSecret(activity.extractRealSecretFromSecret(
                                        (String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"),
                                        activity.getApplicationContext()
                                ).substring(0, 16));

                                SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                editor.putString("extractSecret",
                                        activity.extractRealSecretFromSecret(
                                                (String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"),
                                                activity.getApplicationContext()
                                        ).substring(0, 16)
                                );

                                // commit writes the preference synchronously on the calling
                                // thread, unlike apply.
                                editor.commit();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }return;
            // Types 3, 4 and 5 share one shape: a success toast, the server message, or the error
            // body.
            case 3: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(activity.getApplicationContext(), "تم حذف منشورك", Toast.LENGTH_LONG).show();
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;case 4: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(activity.getApplicationContext(), R.string.sendSignalToAdmin,Toast.LENGTH_LONG).show();
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            case 5: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(activity.getApplicationContext(), "تم حذف الصداقة",Toast.LENGTH_LONG).show();
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            case 0: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                       // isBlock is checked before success, so a blocked user is redirected even
                       // if a success flag is also present.
                       if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {
                           // isBlock is read as any Number and truncated by intValue, e.g. 3.0 ->
                           // 3 or 2.9 -> 2, and stored before BloquageActivity is started and this
                           // screen finished.
                           Utils.numberDayBlock=((Number)((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                           activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                           activity.finish();
                       } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                        // Only "true" counts as a successful comment; any other success value
                        // shows the blockComment error.
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),"success","true")) {
                            Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                        } else {
                            ToastFactory.ToastHelper.errorResource(activity.getApplicationContext(),R.string.blockComment).show();
                        }
                    }

                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;
            case 1:
            // Type 1 and unknown types show only a server message attached to a "success" reply;
            // an empty message or another status is ignored.
            default: if (response.isSuccessful()) {
                if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")
                        && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),activity.getApplicationContext(),Toast.LENGTH_LONG);
                }
            } else {
                CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }return;

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures give the same errorPS toast whatever the type, and leave the screen's views
        // unchanged.
        Toast.makeText(activity.getApplicationContext(), R.string.errorPS, Toast.LENGTH_LONG).show();

    }
}
