/*
 * Routes each Retrofit reply to the screen code that started the request, choosing the handler
 * from the integer kind given at construction, and casts target to that screen's activity or
 * adapter and extra to the view, dialog, string or item the handler needs. Most handlers apply the
 * same three gates in order: a successful HTTP result, a body status equal to "success", and then
 * an empty message field. A non-empty message is shown through toastReplyMessage and an HTTP error
 * body through showReplyError. Kinds 0 to 18 are handled inline in onResponse, kinds 19 to 23 in
 * private methods, and any other kind falls through to the phone-verification handler. Handlers
 * read and write shared static state in Utils, such as the current user, the
 * sharedPreferencesTelNew store, the progress bar, the block day count and the private-chat flag.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import hiennguyen.me.circleseekbar.CircleSeekBar;

import app.helpers.AppHelpers;

import ui.DialogWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

/**
 * Retrofit callback whose response handling is selected by {@code kind}.
 */
public final class ApiResponseCallback<T> implements Callback<T> {

    // selects which response handler runs
    public final int kind;

    // object the response is applied to
    public final Object target;
    // additional view, dialog or value used by the handler
    public final Object extra;

    /**
     * The three values are stored unchanged and only read when a reply arrives, so the runtime
     * types of target and extra must match what the chosen kind casts them to. A mismatch surfaces
     * as a ClassCastException in onResponse or onFailure, not here.
     */
    public ApiResponseCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 19: deletes one story item. Here target is the StoryAdapter and extra is the ImageView
     * that triggered the delete. The removed item is the one at Utils.currentPosition inside the
     * story at the adapter's currentIndex.
     */
    private void handleDeleteStatus(Response response) {
        // The body is read only after isSuccessful passes, because a failed HTTP call carries its
        // payload in errorBody instead.
        if (response.isSuccessful()) {
            // A status other than "success" falls through every branch, so nothing is shown and
            // the button stays disabled.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                // An empty message marks a clean success. A non-empty one is a server notice that
                // is shown to the user instead of applying the change.
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    ((StoryAdapter)target).stories.get(((StoryAdapter)target).currentIndex).items.remove(Utils.currentPosition);
                    ToastFactory.ToastHelper.makeSuccess(((StoryAdapter)target).context, "تم حذف الحالة", Toast.LENGTH_SHORT).show();
                    // The size is checked after the removal. For example, a story that held one
                    // item now holds zero, so the viewer leaves to the home screen instead of
                    // redrawing an empty story.
                    if (((StoryAdapter)target).stories.get(((StoryAdapter)target).currentIndex).items.size() == 0) {
                        // The position is reset on both branches so that the next story shown
                        // starts at its first item rather than at an index that may no longer
                        // exist.
                        Utils.currentPosition = 0;
                        ((StoryAdapter)target).activity.exitToHome();
                    } else {
                        // With items left, the position goes back to 0 and the adapter is told to
                        // redraw, which moves the viewer to the start of the shortened story.
                        Utils.currentPosition = 0;
                        ((StoryAdapter)target).notifyDataSetChanged();
                    }
                    ((ImageView)extra).setEnabled(true);
                } else {
                    ((ImageView)extra).setEnabled(true);
                    // The delete button is re-enabled before the notice is shown, so the user can
                    // try again after reading it.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((StoryAdapter)target).context, Toast.LENGTH_LONG);
                }
            }
        } else {
            // On an HTTP error the error body is passed to the shared error display, using the
            // adapter's context.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((StoryAdapter)target).context, response.errorBody());
        }
    }

    /**
     * Kind 20: confirms a new room password. Here target is the UpdatePasswordActivity and extra
     * is the TextView used as the submit control.
     */
    private void handlePasswordUpdate(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Only a data value of "true" under "success" counts as a saved password. Any
                    // other value re-enables the submit control and asks the user to repeat.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        // On success the cached room flag is set to "true" before the screen
                        // returns to the room chat, so the room screen can see that a password now
                        // exists.
                        Toast.makeText(((UpdatePasswordActivity)target).getApplicationContext(), R.string.passwordCreateSuccess, Toast.LENGTH_LONG).show();
                        ((UpdatePasswordActivity)target).updateCachedRoomPassword("true");
                        ((UpdatePasswordActivity)target).returnToRoomChatting();

                    } else {
                        ((TextView)extra).setEnabled(true);
                        // The submit control is re-enabled only on this branch. The message and
                        // HTTP-error paths leave it as it was.
                        Toast.makeText(((UpdatePasswordActivity)target).getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A server notice is shown as a toast using the application context rather
                    // than the activity.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((UpdatePasswordActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // HTTP errors are reported with the application context of the password screen.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((UpdatePasswordActivity)target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Kind 21: removes the room password. Here extra is the AlertDialog that asked for
     * confirmation, and target is the UpdatePasswordActivity.
     */
    private void handlePasswordReset(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                // The dialog is dismissed on both the clean path and the notice path, but it stays
                // open when the status is not "success" or the HTTP call fails.
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    ((AlertDialog)extra).dismiss();
                    // A "true" result stores "false" as the cached password flag, the opposite of
                    // kind 20, and then returns to the room chat.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        ((UpdatePasswordActivity)target).updateCachedRoomPassword("false");
                        ((UpdatePasswordActivity)target).returnToRoomChatting();
                    } else {
                        // Any other result keeps the user on the password screen and asks them to
                        // repeat.
                        Toast.makeText(((UpdatePasswordActivity)target).getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                    }


                } else {
                    ((AlertDialog)extra).dismiss();
                    // The dialog has already been dismissed when this server notice is shown.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((UpdatePasswordActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // HTTP errors leave the confirmation dialog open.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((UpdatePasswordActivity)target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Kind 22: handles the reply to an SMS request made from the profile screen. Here target is
     * the profilActivity and extra is a ProgressBar, which onFailure also hides.
     */
    private void handleProfileSmsResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // The "success" key takes precedence. The "message" key is read only when
                    // "success" is absent.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                        // "false" means the daily SMS limit has been reached and "accountExist"
                        // means the number already has an account. Any other value under "success"
                        // shows nothing.
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                            Toast.makeText(((profilActivity)target).getApplicationContext(), R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();

                        } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "accountExist")) {
                            ToastFactory.ToastHelper.makeError(((profilActivity)target).getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();
                        }
                    } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                        // The text stored under "message" in the data map is shown as an error
                        // toast, so that value must be a String.
                        ToastFactory.ToastHelper.makeError(((profilActivity)target).getApplicationContext(), (String) ((ResponseApiRetrofit) response.body()).getData().get("message"), Toast.LENGTH_LONG).show();

                    }
                } else {
                    ((ProgressBar)extra).setVisibility(View.GONE);
                    // The progress bar is hidden on the notice path and on HTTP error, but not on
                    // the clean path handled above.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((profilActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            ((ProgressBar)extra).setVisibility(View.GONE);
            // Hides the spinner, then reports the HTTP error body.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((profilActivity)target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Kind 23: handles an SMS request from the account verification screen. Here extra is a
     * Context used for the toasts, and target is the verificationCompteActivity whose tvFp control
     * sent the request.
     */
    private void handleVerificationResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                // Unlike kinds 19 to 22, this handler returns early on a notice instead of nesting
                // the clean path in an else.
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // The notice is shown with the Context passed as extra, not with the
                    // activity's own context.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), (Context)extra, Toast.LENGTH_LONG);
                    return;
                }

                // Without a "success" key in the data map, nothing happens and tvFp stays
                // disabled.
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                    // Both recognised failures re-enable tvFp so the user can request again:
                    // "false" for the daily limit and "numTelExiste" for an existing account.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                        ((verificationCompteActivity)target).tvFp.setEnabled(true);
                        // Shows the daily-limit string resource.
                        Toast.makeText((Context)extra, R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                    } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "numTelExiste")) {
                        ((verificationCompteActivity)target).tvFp.setEnabled(true);
                        Toast.makeText((Context)extra, R.string.accountExist, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            // HTTP errors use the activity's application context even though the other toasts here
            // use extra.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((verificationCompteActivity)target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Reached for kind 24 and for any kind not matched in onResponse. This handles the
     * phone-number check on the verifiernumerophone screen, with extra as the Context.
     */
    private void handleVerifyPhoneResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), (Context)extra, Toast.LENGTH_LONG);
                    return;
                }

                // The data map is checked for "success" first and for "message" second. If neither
                // key is present, nothing is shown and sendSmsLayout stays disabled.
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                        ((verifiernumerophone)target).sendSmsLayout.setEnabled(true);
                        Toast.makeText((Context)extra, R.string.haveLimitOfSmsToday, Toast.LENGTH_LONG).show();
                    } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "numTelExiste")) {
                        ((verifiernumerophone)target).sendSmsLayout.setEnabled(true);
                        Toast.makeText((Context)extra, R.string.accountExist, Toast.LENGTH_LONG).show();
                    } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        // A "true" result moves registration to the form screen, built from the
                        // extra Context.
                        Intent formulaire = new Intent((Context)extra, formulaireActivity.class);
                        // The screen's codeParrain field is forwarded under the "codePere" key.
                        // The verification screen is then finished so the back button does not
                        // return to it.
                        formulaire.putExtra("codePere", ((verifiernumerophone)target).codeParrain);
                        ((verifiernumerophone)target).startActivity(formulaire);
                        ((verifiernumerophone)target).finish();
                    }
                } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                    // A "message" key opens a blocking popup. It uses the popup_send_sms_phone
                    // layout, and the server's text is placed in its textMsg view.
                    AlertDialog.Builder builder = new AlertDialog.Builder((Context)extra);
                    LayoutInflater inflater = LayoutInflater.from((Context)extra);
                    // The layout is inflated with a null parent because the AlertDialog supplies
                    // its own container when setView is called.
                    View customView = inflater.inflate(R.layout.popup_send_sms_phone, null);
                    builder.setView(customView);
                    // Cancelation is turned off on both the builder and the created dialog, so
                    // only the confirm button can close it.
                    builder.setCancelable(false);
                    // The confirm button is looked up through sizeAndFindChild with WRAP_CONTENT
                    // for both dimensions instead of a plain findViewById.
                    TextView confirmButton = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, customView, R.id.confirmButton);
                    TextView messageText = customView.findViewById(R.id.textMsg);
                    // The message value is turned into text with toString, so any non-null type
                    // works here, unlike the String cast used in kind 22.
                    messageText.setText(((ResponseApiRetrofit) response.body()).getData().get("message").toString());
                    ((verifiernumerophone)target).dialog = builder.create();
                    ((verifiernumerophone)target).dialog.setCancelable(false);
                    // The dialog is created and stored in the screen's dialog field before styling
                    // and showing. That lets code holding the screen, not this callback, reach the
                    // open dialog later.
                    DialogWindowHelper.applyStyle(0, ((verifiernumerophone)target).dialog.getWindow());
                    ((verifiernumerophone)target).dialog.show();
                    // The click listener is given this callback, with its target, and the Context,
                    // under its own kind 10. It is attached after show, which works because the
                    // button lives in the inflated view that the dialog already holds.
                    confirmButton.setOnClickListener(new DialogClickListener4(10, this, (Context)extra));
                }
            }
        } else {
            // HTTP errors are reported with the verification screen's application context.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((verifiernumerophone)target).getApplicationContext(), response.errorBody());
        }
    }


    // ── Dispatch ─────────────────────────────────────────────────────

    @Override
    public void onResponse(Call call, Response response) {
        // Each case casts target and extra to its own types. Kinds 19 to 23 go to the private
        // handlers above, and every other unmatched value, including negatives, reaches the
        // default branch.
        switch (kind) {
            // Kind 0: refreshes the balance on the screen outside the room
            // (CircleOutsideRoomActivity), with extra as the TextView that shows points.
            case 0:
                // The same gates apply here, but a status other than "success" updates nothing and
                // shows nothing.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // A server notice ends the handler before the block check, so a blocked
                        // user who also gets a notice only sees the notice.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((CircleOutsideRoomActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        // An "isBlock" entry replaces the balance update. Its value is read as a
                        // Number and truncated to an int, for example 3.0 becomes 3.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {

                            // The day count is set before the block screen is started.
                            Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                            // The game broadcast receiver is unregistered before the activity
                            // finishes, so no local broadcast reaches the closing screen.
                            Utils.getLocalBroadcastManager(((CircleOutsideRoomActivity)target).getApplicationContext()).unregisterReceiver(((CircleOutsideRoomActivity)target).gameReceiver);


                            ((CircleOutsideRoomActivity)target).startActivity(new Intent(((CircleOutsideRoomActivity)target).getApplicationContext(), BloquageActivity.class));
                            ((CircleOutsideRoomActivity)target).finish();
                            return;

                        }
                        // Both amounts are cast straight to String here. Kinds 1 and 5 first
                        // convert a Double value to a whole-number string.
                        String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                        String pointAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");
                        Utils.getCurrentUser().setUserMontant(diamondAmount);
                        Utils.getCurrentUser().setUserMontantPoint(pointAmount);
                        // The amounts are written both to the in-memory user and to
                        // sharedPreferencesTelNew under "userMontant" and "userMontantPoint".
                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        editor.putString("userMontant",diamondAmount);
                        editor.putString("userMontantPoint",pointAmount);
                        // commit writes synchronously on the calling thread, so the stored values
                        // are in place before the label below is updated.
                        editor.commit();
                        ((TextView)extra).setText(Utils.getCurrentUser().getUserMontantPoint());
                    }
                } else {
                    // HTTP errors leave the balance label unchanged.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((CircleOutsideRoomActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kind 1: handles an offer request made from the OffersAdapter. Here extra is a View,
            // whose context is used for the success path.
            case 1:
                if (response.isSuccessful()){
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")){

                        // This case nests the clean path under an empty-message test and puts the
                        // notice toast in the else, the reverse of kind 0's layout.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty())
                        {
                            // The three outcomes are exclusive and checked in this order: a block,
                            // then "isOpen" (which signs the user out), then a normal balance
                            // update.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("isBlock")) {

                                // The block day count is stored in Utils before BloquageActivity
                                // starts. The adapter has no activity to finish, so only the new
                                // screen is launched.
                                Utils.numberDayBlock = ((Number) ((ResponseApiRetrofit) response.body()).getData().get("isBlock")).intValue();
                                // The intent starts from the adapter's context.
                                Intent intent = new Intent(((OffersAdapter)target).context, BloquageActivity.class);

                                ((OffersAdapter)target).context.startActivity(intent);
                                return;

                            }
                            else if(((ResponseApiRetrofit) response.body()).getData().containsKey("isOpen")){

                                // The shared CircleSeekBar is copied to a local and null-checked,
                                // because it exists only after a screen has set Utils.progressBar.
                                CircleSeekBar progressBar = Utils.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgressDisplayAndInvalidate(0);
                                }


                                // The preferences are cleared only when a "userId" entry exists,
                                // so an already signed-out store is left alone.
                                if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                    editor.clear();
                                    editor.commit();
                                }

                                // The CometChat session is logged out unless Utils.chatPrive is
                                // exactly "false". The result is passed to a listener that ignores
                                // it.
                                if (!Utils.chatPrive.equals("false")) {
                                    CometChat.logout(new IgnoringCallbackListener());
                                }
                                // After the sign-out steps, the login screen is started from the
                                // adapter's context.
                                Intent intent = new Intent(((OffersAdapter)target).context, LoginActivity.class);

                                ((OffersAdapter)target).context.startActivity(intent);

                            }
                            else {
                                // diamondAmount is cast directly, but pointAmount may come as a
                                // Double.
                                String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                                // A Double point value is floored and printed without decimals,
                                // for example 1250.7 becomes "1250". Any other value is cast to
                                // String.
                                String pointAmount = (((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double) ?
                                        String.valueOf((long) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))) :
                                        (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");


                                // Save the amounts
                                AppHelpers.updateAmounts(diamondAmount, pointAmount);

                                // The toast and the move to AcceuilActivity use the context of the
                                // View passed as extra, not the adapter's context.
                                ToastFactory.ToastHelper.makeSuccess( ((View)extra).getContext(), "يرجى إنتظار الموافقة", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(((View)extra).getContext(), AcceuilActivity.class);

                                ((View)extra).getContext().startActivity(intent);
                            }

                        }
                        else {
                            // A server notice is shown without leaving the current screen.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((OffersAdapter)target).context, Toast.LENGTH_LONG);
                        }

                    }
                }
                else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((OffersAdapter)target).context, response.errorBody());

                }
                break;
            // Kind 2: signs the user out from the TermOfUseActivity after the server confirms.
            // Here extra is the AlertDialog that asked for confirmation.
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((TermOfUseActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        // The shared cursor is reset to "0" before the session data is wiped.
                        Utils.setCursorString("0");



                        // Same rule as kind 1: the chat session ends unless chatPrive is "false".
                        if (!Utils.chatPrive.equals("false")) {
                            CometChat.logout(new NoOpCometListener());
                        }

                        // The shared seek bar is reset to 0 only when one has been set.
                        if (Utils.progressBar != null) {
                            Utils.progressBar.setProgressDisplayAndInvalidate(0);
                        }


                        // Two stores are wiped when a user id is present: the activity's own
                        // "prefs" file and the shared sharedPreferencesTelNew store.
                        if (Utils.sharedPreferencesTelNew.contains("userId")) {
                            // The "prefs" file is opened in MODE_PRIVATE through the activity, so
                            // it is the app-private file with that name.
                            SharedPreferences.Editor editor = ((TermOfUseActivity)target).getSharedPreferences("prefs",android.content.Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            // The shared store is cleared second, after the "prefs" file.
                            SharedPreferences.Editor editor2 = Utils.sharedPreferencesTelNew.edit();
                            editor2.clear();
                            editor2.commit();
                        }
                        ((AlertDialog)extra).dismiss();
                        // The dialog is dismissed first, then LoginActivity starts and the terms
                        // screen finishes, so the back button cannot return to it.
                        Intent myIntent = new Intent(((TermOfUseActivity)target).getApplicationContext(), LoginActivity.class);
                        ((TermOfUseActivity)target).startActivity(myIntent);
                        ((TermOfUseActivity)target).finish();
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((TermOfUseActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kind 3: handles a counter send from AccueilCompteurActivity. Here extra is the
            // AlertDialog the user confirmed.
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        // On a notice the handler returns before dismissing, so the dialog stays
                        // open behind the toast.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((AccueilCompteurActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        ((AlertDialog)extra).dismiss();
                        // Any "success" value other than "true" shows the refusal toast, including
                        // a missing or unexpected value.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Toast.makeText(((AccueilCompteurActivity)target).getApplicationContext(), "تم إرسال العداد", Toast.LENGTH_LONG).show();
                            } else {
                                // Shows the refusal toast for any non-"true" result.
                                Toast.makeText(((AccueilCompteurActivity)target).getApplicationContext(), " العداد لا يسمح بالإرسال", Toast.LENGTH_LONG).show();
                            }
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("message")) {
                            // Without a "success" key, the "message" text is shown as it is.
                            Toast.makeText(((AccueilCompteurActivity)target).getApplicationContext(), (String) ((ResponseApiRetrofit) response.body()).getData().get("message"), Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((AccueilCompteurActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            case 4:
                // This branch checks the HTTP result, the status and the message. The uploaded
                // image URL from the data map is then used to start a second request that creates
                // the room.
                if (response.isSuccessful() && ((ResponseApiRetrofit) response.body()).getStatus().equals("success")
                        && ((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Image uploaded, now create room
                    FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(((CreateRoomActivity)target).getApplicationContext());

                    // The data map's "image" entry holds the uploaded picture's URL and is sent to
                    // the second request unchanged.
                    String imageUrl = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
                    // For kind 4, extra is the room name typed by the user, held as a String.
                    String roomName = (String) extra;
                    String userId = Utils.getCurrentUser().getUserId();
                    String dateLogin = Utils.getCurrentUser().getUserDateLogin();
                    String codeParrainage = Utils.getCurrentUser().getUserCodeParrainage();

                    // The room is created with the image URL plus the current user's id, last
                    // login date and referral code, all read from Utils.getCurrentUser.
                    Call<ResponseApiRetrofit> createChat = service.createRoomAfterImage(
                            imageUrl, userId, roomName, dateLogin, codeParrainage
                    );
                    // The create request runs asynchronously. Its reply goes to CreateRoomCallback
                    // with the same activity and its own kind 0.
                    createChat.enqueue(new CreateRoomCallback(((CreateRoomActivity)target), 0));

                } else {
                    // The same retry toast, button label reset and re-enable run when the upload
                    // fails in onFailure, so the create button can be pressed again after either
                    // kind of failure.
                    Toast.makeText(((CreateRoomActivity)target).getApplicationContext(), "يرجى المحاولة لاحقا", Toast.LENGTH_LONG).show();
                    ((CreateRoomActivity)target).createRoomButton.setText("التسجيل");
                    ((CreateRoomActivity)target).createRoomButton.setEnabled(true);
                }
                break;
            // Kind 5: pays all installments of an order on DetailsCommandeActivity. Here extra is
            // the String passed to loadCommandeDetails.
            case 5:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailsCommandeActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        // Both amounts are normalised the same way. For example, a Double 40.0
                        // becomes "40", and a String value is used as it is.
                        String pointAmount = (((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double) ?
                                String.valueOf((long) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))) :
                                (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");

                        // Same conversion for the diamond balance.
                        String diamondAmount = (((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double) ?
                                String.valueOf((long) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"))) :
                                (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");


                        // Save the amounts
                        AppHelpers.updateAmounts(diamondAmount, pointAmount);
                        // The list, the loading flag and the price are reset before
                        // loadCommandeDetails runs, so the reload builds the order from scratch
                        // instead of adding to the old rows and total.
                        ToastFactory.ToastHelper.makeSuccess(((DetailsCommandeActivity)target).getApplicationContext(), "تم دفع جميع الأقساط", Toast.LENGTH_LONG).show();
                        ((DetailsCommandeActivity)target).items.clear();
                        ((DetailsCommandeActivity)target).loading = false;
                        ((DetailsCommandeActivity)target).price = 0.0;
                        ((DetailsCommandeActivity)target).loadCommandeDetails((String) extra);
                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((DetailsCommandeActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kinds 6, 7, 15, 16, 17 and 18 only mark the item passed as extra with requestDone
            // "true". They differ only in the screen or adapter cast that supplies the context for
            // messages.
            case 6:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailsCommentActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        ((CommentItem)extra).requestDone = "true";
                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((DetailsCommentActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kind 7: the same marker set on a Publication from the notification detail screen.
            case 7:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DtailsPublicationFromNotifActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        ((Publication)extra).requestDone = "true";

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((DtailsPublicationFromNotifActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kind 8: buys a microphone offer from ListOfferMicroActivity. Here extra is the
            // purchase AlertDialog.
            case 8:

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListOfferMicroActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }

                        ((AlertDialog)extra).dismiss();
                        // Both amounts are cast straight to String here, as in kind 0.
                        String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                        String pointAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");

                        // Save the amounts
                        AppHelpers.updateAmounts(diamondAmount, pointAmount);
                        Toast.makeText(((ListOfferMicroActivity)target).getApplicationContext(), "تم شراء العرض", Toast.LENGTH_LONG).show();
                        // The user receiver is unregistered before the room screen is relaunched
                        // and this activity finishes.
                        Utils.getLocalBroadcastManager(((ListOfferMicroActivity)target).getApplicationContext()).unregisterReceiver(((ListOfferMicroActivity)target).userReceiver);


                        // The launching intent's extras are forwarded to the room chat screen, so
                        // getExtras must be non-null. The roomNameName, roomUserId and roomImage
                        // keys must also be present, because toString is called on their values.
                        Intent intent = new Intent(((ListOfferMicroActivity)target), RoomChattingActivity.class);
                        intent.putExtra("roomBackground",((ListOfferMicroActivity)target).getIntent().getExtras().getString("roomBackground"));
                        intent.putExtra("thisDateGmt",((ListOfferMicroActivity)target).getIntent().getExtras().getString("thisDateGmt"));
                        intent.putExtra("isMuted",((ListOfferMicroActivity)target).getIntent().getExtras().getString("isMuted"));
                        intent.putExtra("isMeMuted",((ListOfferMicroActivity)target).getIntent().getExtras().getString("isMeMuted"));

                        // The room id comes from the activity's roomId field rather than from the
                        // incoming extras.
                        intent.putExtra("roomName", ((ListOfferMicroActivity)target).roomId);
                        intent.putExtra("roomNameName", ((ListOfferMicroActivity)target).getIntent().getExtras().getString("roomNameName").toString());
                        intent.putExtra("roomUserId", ((ListOfferMicroActivity)target).getIntent().getExtras().getString("roomUserId").toString());
                        intent.putExtra("roomImage", ((ListOfferMicroActivity)target).getIntent().getExtras().getString("roomImage").toString());
                        // NEW_TASK together with CLEAR_TASK clears the current task before
                        // RoomChattingActivity starts, so the room chat becomes the only screen on
                        // the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ((ListOfferMicroActivity)target).startActivity(intent);
                        ((ListOfferMicroActivity)target).finish();
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((ListOfferMicroActivity)target).getApplicationContext(), response.errorBody());

                }

                break;
            // Kind 9: loads the viewers of one story on ListViewsActivity. Here extra is the key
            // of the story whose views were requested.
            case 9:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {


                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListViewsActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;                               }
                        // A fresh reactions list is created for each viewer, so viewers never
                        // share a list.
                        ArrayList<String> reactions;
                        ((ListViewsActivity)target).userItems.clear();
                        // The "views" entry must be a list of maps. Its size is shown as the view
                        // count before the rows are built.
                        List<Map> usersData = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("views");
                        ((ListViewsActivity)target).viewsNumber.setText("" + usersData.size());

                        // Each viewer's "reacts" entries are copied as strings. Its badge, name,
                        // image and border fields are passed to a new ViewerItem, in server order.
                        for (int k = 0; k < usersData.size(); k++) {
                            reactions = new ArrayList<>();
                            Map<String,Object> item = usersData.get(k);
                            List<String> reacts = (List<String>) item.get("reacts");
                            // The loop has no null check, so each viewer map must carry a "reacts"
                            // list, even if it is empty.
                            for (int m = 0; m < reacts.size(); m++) {
                                reactions.add(reacts.get(m).toString());

                            }
                            String codeParrainage = (String) item.get("codeparrainage");
                            ((ListViewsActivity)target).userItems.add(new ViewerItem((String) item.get("badge"), (String) item.get("name"), (String) item.get("image"), reactions, (String) item.get("border")));

                        }

                        // Exactly the stories whose key equals extra get selected "true" and all
                        // others "false". For example, with keys a, b and c and extra "b", only b
                        // is selected.
                        for (int k = 0 ; k < ((ListViewsActivity)target).storyItems.size(); k++) {
                            if (((ListViewsActivity)target).storyItems.get(k).key.equals((String)extra)) {
                                ((ListViewsActivity)target).storyItems.get(k).selected = "true";

                            } else {
                                ((ListViewsActivity)target).storyItems.get(k).selected = "false";

                            }

                        }
                        ((ListViewsActivity)target).storyViewsAdapter.notifyDataSetChanged();
                        ((ListViewsActivity)target).userViewsAdapter.notifyDataSetChanged();
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((ListViewsActivity)target).getApplicationContext(), response.errorBody());
                }
                break;
            // Kind 10: handles a login code check on LoginActivity. Here extra is the AlertDialog
            // waiting for the result.
            case 10:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((LoginActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }


                        // The checks run in this order: "isDeleted" first, then "success", and
                        // only then the full login data.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("isDeleted")) {

                            ((AlertDialog)extra).dismiss();
                            ToastFactory.ToastHelper.makeError(((LoginActivity)target).getApplicationContext(), "جاري حذف الحساب", Toast.LENGTH_LONG).show();


                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            // The three recognised "success" values each show an error and close
                            // the dialog. Any other value leaves the dialog open with no message.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                // Error message
                                ToastFactory.ToastHelper.makeError(((LoginActivity)target).getApplicationContext(), "حساب غير موجود", Toast.LENGTH_LONG).show();
                                ((AlertDialog)extra).dismiss();

                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "agora_problem")) {

                                ToastFactory.ToastHelper.makeError(((LoginActivity)target).getApplicationContext(), "يرجى إعادة المحاولة", Toast.LENGTH_LONG).show();
                                ((AlertDialog)extra).dismiss();
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "invalidCode")) {
                                // Error message
                                ToastFactory.ToastHelper.makeErrorRes(((LoginActivity)target).getApplicationContext(), R.string.codeIncorrect).show();
                                ((AlertDialog)extra).dismiss();
                            }
                        } else {

                            // Without either flag, the reply is treated as a successful login. It
                            // carries a token, a currency map, a user map and a cursor value.
                            String token = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");
                            // The currency entry must be a map with String keys.
                            Map<String, Object> currencyMap = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                            // Each currency value is copied into a separate map in its
                            // String.valueOf form, for example a Double 1.0 becomes "1.0".
                            HashMap<String, String> stringCurrency = new HashMap<>();
                            for (Map.Entry<String, Object> entry : currencyMap.entrySet()) {
                                stringCurrency.put(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                            // The "user" entry holds the profile fields as a map.
                            Map<String, Object> data = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("user");
                            // The cursor is read from the data map under a fixed key and cast to
                            // String.
                            String cursor = (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI");
                            // All values are passed to the static loginCometChat together with the
                            // login activity, which continues the sign-in from there.
                            LoginActivity.loginCometChat((LoginActivity)target, token, currencyMap, data, cursor);

                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((LoginActivity)target).getApplicationContext(), response.errorBody());

                }
                break;
            // Kind 11: handles an SMS request from LoginActivity. Here extra is the ProgressBar
            // shown while waiting.
            case 11:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        // The spinner stays visible when a notice is shown, and is hidden only
                        // after the message check passes.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((LoginActivity)target).getApplicationContext(), Toast.LENGTH_LONG);
                            return;                            }
                        ((ProgressBar)extra).setVisibility(View.GONE);

                        // "false" shows the daily-limit toast and "accountNotExist" shows an
                        // error. Any other value or a missing key shows nothing.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {

                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                Toast.makeText(((LoginActivity)target).getApplicationContext(), "لقد استنفذت رصيدك اليومي من الإرساليات", Toast.LENGTH_LONG).show();
                            } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "accountNotExist")) {

                                ToastFactory.ToastHelper.makeError(((LoginActivity)target).getApplicationContext(), "حساب غير موجود", Toast.LENGTH_LONG).show();
                            }


                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((LoginActivity)target).getApplicationContext(), response.errorBody());

                }

                break;
            // Kind 12: changes the user's badge from the StoreAdapter. Here extra is the TextView
            // that was disabled when the request started.
            case 12:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        // The button is re-enabled on the notice path, after a success, on HTTP
                        // error and in onFailure. A status other than "success" leaves it
                        // disabled.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            ((TextView)extra).setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((StoreAdapter)target).context, Toast.LENGTH_LONG);
                            return;
                        }

                        // The success toast is shown before the badge is applied.
                        Toast.makeText(((StoreAdapter)target).context, R.string.badgetModifierAvecsuccess, Toast.LENGTH_LONG).show();

                        // The new badge is the "urliconchecked" value. It is set on the in-memory
                        // user and also committed to sharedPreferencesTelNew under "badge".
                        Utils.getCurrentUser().setBadge((String) ((ResponseApiRetrofit) response.body()).getData().get("urliconchecked"));
                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        editor.putString("badge", (String) ((ResponseApiRetrofit) response.body()).getData().get("urliconchecked"));
                        editor.commit();
                        ((TextView)extra).setEnabled(true);

                    }
                } else {
                    ((TextView)extra).setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((StoreAdapter)target).context, response.errorBody());

                }

                break;
            // Kind 13: sends a request from MixedItemAdapter. Here extra is an AlertDialog that is
            // dismissed on the notice path, the clean path, on HTTP error and in onFailure.
            case 13:

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        // On the notice path the dialog closes before the notice toast.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            (((AlertDialog)extra)).dismiss();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((MixedItemAdapter)target).context, Toast.LENGTH_LONG);
                            return;
                        }
                        (((AlertDialog)extra)).dismiss();

                        // With a "success" key, "false" means the account must first be verified
                        // with a phone number. Any other value shows the request-sent toast.
                        if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {

                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                ToastFactory.ToastHelper.makeError(((MixedItemAdapter)target).context, "الرجاء توثيق الحساب برقم هاتف", Toast.LENGTH_SHORT).show();

                            } else {
                                ToastFactory.ToastHelper.makeSuccess(((MixedItemAdapter)target).context, "تم إرسال الطلب ", Toast.LENGTH_LONG).show();

                            }
                        }
                    } }
                 else {
                    (((AlertDialog)extra)).dismiss();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((MixedItemAdapter)target).context, response.errorBody());

                }
                break;
            // Kind 14: loads a page of comments into the RecyclePubAccAdapter. Here extra is the
            // String that is passed into each new CommentItem.
            case 14:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RecyclePubAccAdapter)target).context, Toast.LENGTH_LONG);

                            return;
                        }

                        // A spare list is allocated here, but rows are added straight to the
                        // adapter's cmtList, so earlier pages stay in place.
                        List<Map> commentsER = new ArrayList<>();
                        // The server cursor is stored in filterCmtr before the rows are built. The
                        // value "false" later hides the show-more control.
                        List<Map> comments = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("comments");
                        ((RecyclePubAccAdapter)target).filterCmtr = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursor");

                        // Comments are walked from the last index down to 0, so they are appended
                        // in reverse. For example, a reply of [A, B, C] adds C, B, A.
                        for (int i = comments.size() - 1; i > -1; i--) {
                            Map<String, Object> commentData = comments.get(i);
                            String codeParrainage = (String) commentData.get("codeparrainage");
                            String imageUrl = (String) commentData.get("image");
                            String vendeurName = (String) commentData.get("name");
                            String vendeurBadge = (String) commentData.get("badge");
                            // Both counters must arrive as Double, because the cast would fail on
                            // any other type. They are floored to int, for example 12.0 becomes
                            // "12".
                            String likesNumber = String.valueOf((int) Math.floor((Double) commentData.get("reactCount")));
                            String commentsNumber = String.valueOf((int) Math.floor((Double) commentData.get("commentCount")));
                            String commentId = (String) commentData.get("_id");
                            Map<String, Object> type = (Map<String, Object>) commentData.get("type");
                            String likeStatus = (String) commentData.get("reaction");
                            String isOwnerLikeTemp = (String) commentData.get("signal");
                            String border = (String) commentData.get("border");


                            // A comment whose type map has a "gift" entry uses the gift
                            // constructor. It takes its text, image and gift count from that
                            // nested map.
                            if (type.containsKey("gift")) {
                                Map<String, Object> reply = (Map<String, Object>) type.get("gift");
                                String commentText = (String) reply.get("text");
                                // A Double gift count is floored to a whole-number string, for
                                // example 3.0 becomes "3". Otherwise it is cast to String.
                                String giftCount = (reply.get("giftCount") instanceof Double) ?
                                        String.valueOf((long) Math.floor((double) reply.get("giftCount"))) :
                                        (String) reply.get("giftCount");
                                String imagesURL = (String) reply.get("image");

                                ((RecyclePubAccAdapter)target).cmtList.add(new CommentItem(vendeurName, imageUrl,
                                        commentText, commentsNumber, likesNumber, codeParrainage, giftCount,
                                        imagesURL, likeStatus, commentId, (String)extra, vendeurBadge, isOwnerLikeTemp,border));
                            } else {
                                // Text and image start as null, so a type map with neither key
                                // yields a comment with no text and no image.
                                String commentText = null;
                                String imagePublication = null;

                                // Check for text and image
                                if (type.containsKey("text")) {
                                    commentText = (String) type.get("text");
                                    // The image is read next to the text only when "text" is
                                    // present. Without text, the branch below reads the image
                                    // alone.
                                    if (type.containsKey("image")) {
                                        imagePublication = (String) type.get("image");
                                    }
                                } else if (type.containsKey("image")) {
                                    // Image-only comments keep commentText null.
                                    imagePublication = (String) type.get("image");
                                }

                                ((RecyclePubAccAdapter)target).cmtList.add(new CommentItem(imagePublication, vendeurName, imageUrl,
                                        commentText, commentsNumber, likesNumber, codeParrainage, likeStatus, commentId, (String)extra, vendeurBadge, isOwnerLikeTemp,border));
                            }

                        }

                        ((RecyclePubAccAdapter)target).adaptComment.notifyDataSetChanged();

                        // filterCmtr is compared as a String after every page. Any value other
                        // than "false" keeps the show-more control visible.
                        if (((RecyclePubAccAdapter)target).filterCmtr.equals("false")) {
                            ((RecyclePubAccAdapter)target).showMore.setVisibility(View.INVISIBLE);

                        } else {
                            ((RecyclePubAccAdapter)target).showMore.setVisibility(View.VISIBLE);

                        }
                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((RecyclePubAccAdapter)target).context, response.errorBody());

                }
                break;
            // Kind 15: the same requestDone marker on a CommentItem, with the PubAccAdapter
            // supplying the context.
            case 15:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((PubAccAdapter)target).context, Toast.LENGTH_LONG);
                            return;
                        }

                        ((CommentItem)extra).requestDone = "true";

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((PubAccAdapter)target).context, response.errorBody());

                }
                break;
            // Kind 16: the same requestDone marker on a CommentItem, with the CommenterAdapter
            // supplying the context.
            case 16:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((CommenterAdapter)target).context, Toast.LENGTH_LONG);
                            return;                    }

                        ((CommentItem)extra).requestDone = "true";

                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((CommenterAdapter)target).context, response.errorBody());

                }
                break;
            // Kind 17: sets requestDone on a CommentData item, with the ReplyAdapter supplying the
            // context.
            case 17:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ReplyAdapter)target).context, Toast.LENGTH_LONG);
                            return;
                        }

                        ((CommentData)extra).requestDone = "true";


                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((ReplyAdapter)target).context, response.errorBody());
                }
                break;
            // Kind 18: the same marker as kind 17, with ReplyAdapter2 supplying the context.
            case 18:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {


                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ReplyAdapter2)target).context, Toast.LENGTH_LONG);
                            return;
                        }

                        ((CommentData)extra).requestDone = "true";

                    }
                } else {

                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((ReplyAdapter2)target).context, response.errorBody());

                }
                break;
            // Kinds 19 to 23 delegate to the private handlers, which keep the same gate order but
            // take their own target and extra types.
            case 19:
                handleDeleteStatus(response);
                break;
            case 20:
                handlePasswordUpdate(response);
                break;
            case 21:
                handlePasswordReset(response);
                break;
            case 22:
                handleProfileSmsResponse(response);
                break;
            case 23:
                handleVerificationResponse(response);
                break;
            // Any kind not listed, not only 24, runs the phone-verification handler. A mistyped
            // kind therefore fails there with a ClassCastException on target or extra.
            default:
                handleVerifyPhoneResponse(response);
                break;
        }}

    /**
     * Retrofit calls this on network or conversion failures, when no Response exists. No error
     * text is shown except for kind 4.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            // Kind 4 restores the create button so the user can try again. Kinds 12, 13 and 22
            // restore their button, dialog or progress bar. For every other kind a failure leaves
            // the UI as it was.
            case 12:
                ((TextView)extra).setEnabled(true);
                break;
            case 13:
                ((AlertDialog)extra).dismiss();
                break;
            case 22:
                ((ProgressBar)extra).setVisibility(View.GONE);
                break;
            // Kind 4 uses the same toast, label and re-enable steps as its unsuccessful-response
            // branch in onResponse.
            case 4:
                Toast.makeText(((CreateRoomActivity)target).getApplicationContext(), "يرجى المحاولة لاحقا", Toast.LENGTH_LONG).show();
                ((CreateRoomActivity)target).createRoomButton.setText("التسجيل");
                ((CreateRoomActivity)target).createRoomButton.setEnabled(true);
                break;
        }
    }

}
