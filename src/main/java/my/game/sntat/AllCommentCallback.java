/*
 * Handles replies to comment requests made from AllCommentActivity, where the kind given at
 * construction picks one of six branches. The branches share the same checks and first re-enable
 * addCommentButton. They then read the reply data's success value to show either the
 * addCommentSuccess toast or the blockComment warning. Most outcomes restart the activity with its
 * own intent, while kinds 3, 4 and the default call activity.reload() on some errors. A transport
 * failure re-enables the button and is logged through UiHelper rather than shown.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import strings.StringConcat;

import toast.ToastFactory;

/**
 * kind selects which reply branch onResponse runs; activity owns the comment input, the button and
 * the restart or reload behavior.
 */
public final class AllCommentCallback<T> implements Callback<T> {
    public final int kind;
    public final AllCommentActivity activity;

    public AllCommentCallback(AllCommentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind re-enables addCommentButton first, whatever the outcome.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        AllCommentActivity activity = this.activity;
        // Every branch checks HTTP success, status "success", an empty message, then the data's
        // success value; the branches differ only in how the screen is refreshed afterwards.
        switch (kind) {
            case 0:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                    // A status other than "success" ends the branch with no message and no
                    // refresh; only the button re-enable has taken effect.
                    if (apiResponse.getStatus().equals("success")) {
                        if (apiResponse.getMessage().isEmpty()) {
                            Map apiData = ((ResponseApiRetrofit) response.body()).getData();
                            // The success value must be present and must not equal the string
                            // "null" as judged by replyDataEquals. If either check fails, nothing
                            // more happens and the typed comment stays in place.
                            if (apiData.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                // A value equal to "true" counts as posted. Any other value, e.g.
                                // "false", shows the blockComment warning instead.
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.commentInput.setText("");
                                    // Restarting with getIntent() recreates the screen with the
                                    // same extras. The toast after finish() still appears because
                                    // it uses the application context.
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            // A server message with status "success" also clears the input and
                            // restarts before the message is shown.
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // On an HTTP error the screen still restarts after CommonHelpers.showReplyError, so the typed comment
                    // is lost.
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            // Kind 1 matches kind 0 line for line.
            case 1:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse2 = (ResponseApiRetrofit) response.body();
                    if (apiResponse2.getStatus().equals("success")) {
                        if (apiResponse2.getMessage().isEmpty()) {
                            Map apiData2 = ((ResponseApiRetrofit) response.body()).getData();
                            if (apiData2.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            // Unlike the other kinds, the input is not cleared on success.
            case 2:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse3 = (ResponseApiRetrofit) response.body();
                    if (apiResponse3.getStatus().equals("success")) {
                        if (apiResponse3.getMessage().isEmpty()) {
                            Map apiData3 = ((ResponseApiRetrofit) response.body()).getData();
                            if (apiData3.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.addCommentButton.setEnabled(true);
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            // Kind 3 matches kind 0 on a clean reply. For server messages and HTTP errors it uses
            // activity.reload() instead of a restart and does not clear commentInput here.
            case 3:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse4 = (ResponseApiRetrofit) response.body();
                    if (apiResponse4.getStatus().equals("success")) {
                        if (apiResponse4.getMessage().isEmpty()) {
                            Map apiData4 = ((ResponseApiRetrofit) response.body()).getData();
                            if (apiData4.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.reload();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.reload();
                }
                return;
            // Kind 4: a "true" success restarts without clearing commentInput first, and errors go
            // to reload().
            case 4:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse5 = (ResponseApiRetrofit) response.body();
                    if (apiResponse5.getStatus().equals("success")) {
                        if (apiResponse5.getMessage().isEmpty()) {
                            Map apiData5 = ((ResponseApiRetrofit) response.body()).getData();
                            if (apiData5.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            // The server message is shown directly as a long toast; it is not
                            // passed to SharedHelpers.toastReplyMessage.
                            Toast.makeText(activity.getApplicationContext(), ((ResponseApiRetrofit) response.body()).getMessage(), Toast.LENGTH_LONG).show();
                            activity.reload();
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.reload();
                }
                return;
            // Any other kind restarts on a server message as kind 0 does, but an HTTP error goes
            // to reload() instead of a restart.
            default:
                activity.addCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse6 = (ResponseApiRetrofit) response.body();
                    if (apiResponse6.getStatus().equals("success")) {
                        if (apiResponse6.getMessage().isEmpty()) {
                            Map apiData6 = ((ResponseApiRetrofit) response.body()).getData();
                            if (apiData6.get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                if (Boolean.valueOf(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")).booleanValue()) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastFactory.warning(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.reload();
                }
                return;
        }
    }

    /**
     * A transport failure only re-enables the button and logs. Nothing is shown to the user, and
     * the input and the screen stay as they were.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        AllCommentActivity activity = this.activity;
        activity.addCommentButton.setEnabled(true);
        // The logged text wraps the throwable's message, e.g. "timeout" is logged as "Erreur de
        // requête : timeout**".
        UiHelper.logRequestError(th, StringConcat.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
    }
}
