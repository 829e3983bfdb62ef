/*
 * Handles Retrofit replies for requests made from DtailsPublicationFromNotifActivity, with mode
 * choosing the handler. Every handler reads the body as a ResponseApiRetrofit and acts only when
 * the HTTP call succeeded and the status is "success"; an HTTP error body goes to
 * CommonHelpers.showReplyError. Mode 0 stops the video player and opens AcceuilActivity, and modes
 * 1 to 6 re-enable sendCommentButton and reload the screen after a comment reply. Modes 7 and 8
 * only show a toast, and any other value only shows a non-empty server message. onFailure acts
 * only for modes 1 to 6.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import text.TextConcat;

import toast.ToastHelper;

public final class PublicationCallback implements Callback {
    // Selects which publication request this callback handles
    public final int mode;
    /**
     * Activity whose views, intent and restartActivity() the handlers use; toasts go through its
     * application context.
     */
    public final DtailsPublicationFromNotifActivity activity;

    public PublicationCallback(DtailsPublicationFromNotifActivity act, int mode) {
        this.mode = mode;
        this.activity = act;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The default label sits with case 0, so mode 0 and any mode outside 1 to 6, including 7
        // and 8, drop a transport failure without feedback.
        switch (mode) {
            case 0:
            default: {
                // Returning here ends the handler with no UI change; the button state is left as
                // it was.
                return;
            }
            case 1: {
                // Re-enabling the button first leaves it usable after the failure. The message
                // joins a fixed prefix, t.getMessage() and "**": a Throwable whose message is
                // "timeout" gives "Erreur de requête : timeout**", which is logged with the
                // Throwable under the upload-failure label.
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
            case 2: {
                // Modes 2 to 6 repeat the mode 1 failure handling step for step, label included.
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
            case 3: {
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
            case 4: {
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
            case 5: {
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
            case 6: {
                activity.sendCommentButton.setEnabled(true);
                String errorMessage = TextConcat.concat("Erreur de requête : ", t.getMessage(), "**");
                RequestFailureLogger.log(t, errorMessage, "response  upload image failure");
                return;
            }
        }
    }

    /**
     * Each check reads response.body() again and casts it; the body is expected to be a non-null
     * ResponseApiRetrofit whenever isSuccessful() holds. Each case returns, so no case falls
     * through into the next.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // In mode 0, a status other than "success" does nothing, and the screen stays as
                // it is.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // With an empty message, a fixed long toast is shown and the user
                            // leaves this screen for AcceuilActivity.
                            Toast.makeText(activity.getApplicationContext(), "تم حذف منشورك", Toast.LENGTH_LONG).show();
                            // Any exception from stopping the player is swallowed, so the receiver
                            // is still unregistered and the home screen still opens.
                            try {
                                activity.videoPlayer.getPlayer().stop();
                            } catch (Exception e) {

                            }
                            // The current-user receiver is unregistered before the activity
                            // finishes.
                            activity.unregisterCurrentUserReceiver();
                            // AcceuilActivity is started before finish(), so closing this screen
                            // leaves the home screen in front.
                            activity.startActivity(new Intent(activity, AcceuilActivity.class));
                            activity.finish();
                        } else {
                            final Context context = activity.getApplicationContext();
                            // With a non-empty message the screen stays open and the body goes to
                            // SharedHelpers.toastReplyMessage.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // An HTTP error in mode 0 keeps the screen open and the player running; only
                    // the error body is shown.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            }
            case 1: {
                // The button is re-enabled before the reply is examined. It becomes usable again
                // whatever follows, including a status other than "success", which otherwise
                // changes nothing.
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // An empty server message sends the reply to the success-flag checks
                        // below; a non-empty one goes to the else branch further down.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // When "success" is missing, or SharedHelpers.replyDataEquals holds for "null", nothing
                            // happens: no reload and no toast.
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                // A "true" value clears the input, relaunches the activity from
                                // its own intent, finishes this instance and shows
                                // addCommentSuccess. Any other non-null value, for example
                                // "false", takes the same reload but shows the blockComment
                                // warning toast instead.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    activity.commentInput.setText("");
                                    // Starting getIntent() and then finishing creates the screen
                                    // again from the same extras.
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    // The toast uses the application context, so it is not tied to
                                    // the activity that has just been finished.
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    // ToastHelper.makeWarningToast returns a toast that still
                                    // needs show(), as called here.
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            // For a non-empty server message, the screen goes through
                            // restartActivity() before the body is passed to SharedHelpers.toastReplyMessage.
                            activity.restartActivity();
                            // The application context is taken after restartActivity(), so the
                            // toast does not depend on the restarted instance.
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    // For an HTTP error, the screen is also restarted after CommonHelpers.showReplyError receives the
                    // error body.
                    activity.restartActivity();
                }
                return;
            }
            case 2: {
                // Mode 2 handles the reply exactly as mode 1 does, step for step.
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.restartActivity();
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    activity.restartActivity();
                }
                return;
            }
            case 3: {
                // Mode 3 never clears commentInput. In each branch that reloads, it uses
                // getIntent() and finish() instead of restartActivity().
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {

                                    // Here the success toast is shown before the reload, the
                                    // reverse of the other comment modes.
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                } else {
                                    // A blocked reply reloads first and shows the warning
                                    // afterwards, as in the other modes.
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            // A non-empty message reloads through getIntent() before the message
                            // is passed on, in place of restartActivity().
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    // An HTTP error also reloads through getIntent() after the error body is
                    // shown.
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            }
            case 4: {
                // Mode 4 matches mode 1 on a confirmed or blocked comment. Its non-empty-message
                // and HTTP-error branches, however, clear commentInput and reload through
                // getIntent() instead of calling restartActivity().
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            // Here the input is cleared and the screen reloaded through
                            // getIntent() before SharedHelpers.toastReplyMessage receives the body.
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    // After the error body is shown, the input is cleared and the screen reloaded,
                    // the same steps as for a non-empty message.
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            }
            case 5: {
                // Mode 5 differs from mode 1 in one step: a "true" reply reloads without clearing
                // commentInput, while the blocked path still clears it.
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    // No setText("") precedes this reload, unlike the blocked
                                    // branch below; the success toast still follows finish(), as
                                    // in mode 1.
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            // A non-empty message or an HTTP error restarts the screen as in mode
                            // 1.
                            activity.restartActivity();
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    activity.restartActivity();
                }
                return;
            }
            case 6: {
                // Mode 6 handles the reply exactly as mode 1 does.
                activity.sendCommentButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null &&
                                    !(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(),
                                            "success", "null"))) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    Toast.makeText(activity.getApplicationContext(),
                                            R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    activity.commentInput.setText("");
                                    activity.startActivity(activity.getIntent());
                                    activity.finish();
                                    ToastHelper.makeWarningToast(activity.getApplicationContext(),
                                            R.string.blockComment).show();
                                }
                            }
                        } else {
                            activity.restartActivity();
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    activity.restartActivity();
                }
                return;
            }
            case 7: {
                // Mode 7 leaves sendCommentButton and the screen alone. An empty message shows the
                // sendSignalToAdmin toast, and a non-empty one goes to
                // SharedHelpers.toastReplyMessage.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity.getApplicationContext(),
                                    R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                        } else {
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    // An HTTP error in mode 7 or 8 shows the error body and leaves the screen
                    // unchanged.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            }
            case 8: {
                // Mode 8 follows mode 7, with a fixed text toast in place of the string resource.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity.getApplicationContext(), "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                        } else {
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            }
            default: {
                // Any mode without its own case shows only a non-empty server message; an empty
                // one, or a status other than "success", shows nothing.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // The check is inverted here, so only a non-empty message produces output.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            final Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage( (ResponseApiRetrofit)
                                    response.body(), context, Toast.LENGTH_LONG );
                        }
                    }
                } else {
                    // HTTP errors still reach CommonHelpers.showReplyError for modes without their
                    // own case.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
            }
        }
    }
}
