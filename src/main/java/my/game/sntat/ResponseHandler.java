/*
 * A single Retrofit callback shared by several screens. The integer given at construction picks
 * both the activity type that the stored AppCompatActivity is cast to and how the reply is
 * handled: 0 terms of use, 1 chat room image upload, 2 profile password change, 3 password reset,
 * 4 email code check, 5 paged list, and anything else the question game. Most branches have the
 * same shape: a non-2xx reply passes its error body to showReplyError, and a 2xx reply is acted on
 * only when status equals "success". In that case a non-empty message is shown as a toast instead
 * of reading data. A caseId that does not match the activity's real type throws ClassCastException
 * on the first callback.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastHelper;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import paging.PageState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseHandler<T> implements Callback<T> {
    /**
     * Selects the branch in both onResponse and onFailure. Values 0 to 5 are handled explicitly;
     * every other value, including negatives, falls to the question-game branch.
     */
    public final int caseId;

    /**
     * Kept as the base type and cast inside each branch, so it must be the exact activity class
     * that the chosen caseId expects.
     */
    public final AppCompatActivity activity;


    public ResponseHandler(AppCompatActivity activity, int i) {
        this.caseId=i;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (caseId) {
            case 0:
                // The cast happens before isSuccessful is checked, so a mismatched activity fails
                // even on an error reply.
                TermOfUseActivity termOfUseActivity = (TermOfUseActivity) activity;
                if (response.isSuccessful()) {
                    // A 2xx reply whose status is not "success" falls through this branch without
                    // any toast or navigation.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            HashMap Infos = ((ResponseApiRetrofit) response.body()).getData();
                            // The data map must hold a String under confirmCondition, otherwise
                            // this cast throws ClassCastException.
                            String userConfirmCondition = (String) Infos.get("confirmCondition");
                            // The in-memory user is updated first and the same value is then
                            // written to preferences, so both copies agree before the home screen
                            // opens.
                            Utils.getCurrentUser().setUserConfirmCondition(userConfirmCondition);

                            //========= Start  Store user data in shared reference utils file ================
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("userConfirmCondition", userConfirmCondition);
                            // commit writes synchronously and returns before the next activity is
                            // started.
                            editor.commit();
                            //========= End  Store user data in shared reference utils file ================


                            Context context = termOfUseActivity.getApplicationContext();
                            Intent mainIntent = new Intent(context, AcceuilActivity.class);
                            // termOfUseActivity is not finished here, so it stays on the back
                            // stack under AcceuilActivity.
                            termOfUseActivity.startActivity(mainIntent);

                        } else {
                            Context context = termOfUseActivity.getApplicationContext();
                            // The server's message is shown as a long toast, and the data map is
                            // not read.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }

                    }
                } else {
                    Context context = termOfUseActivity.getApplicationContext();
                    // For HTTP error codes the raw error body is handed to showReplyError to
                    // display.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());

                }
                return;
            // Only a 2xx reply is handled. An error reply is ignored here, and onFailure also
            // returns without action for this case.
            case 1:
                if (response.isSuccessful()) {

                    //========= Start update chat room after image upload  ===========
                    UpdateImageRoomActivity updateImageRoomActivity = (UpdateImageRoomActivity) activity;
                    // The image value returned by the upload is passed unchanged into the
                    // follow-up room update.
                    String image = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");


                    // Chains a second request: the activity's roomName, the uploaded image value
                    // and the current user's getUserCodeParrainage value are sent to
                    // updateRoomAfterImage. The service is created from the application context.
                    FileUploadServiceChatRoom fileUploadService =
                            (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(updateImageRoomActivity.getApplicationContext());
                    Call<ResponseApiRetrofit> call1 = fileUploadService.updateRoomAfterImage(updateImageRoomActivity.roomName, image, Utils.getCurrentUserNotif(updateImageRoomActivity.getApplicationContext(), "service").getUserCodeParrainage());
                    // UpdateRoomCallback with case 2 handles the second reply and also receives
                    // the image value.
                    call1.enqueue(new UpdateRoomCallback(updateImageRoomActivity, image, 2));


                }
                return;
            case 2:
                UpdatePasswordProfilActivity updatePasswordProfilActivity = (UpdatePasswordProfilActivity) activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The presence of a "success" key decides the branch. With
                            // {"success":"true"} the screen shows a success toast, opens
                            // profilActivity and finishes. With {"success":"false"} nothing
                            // happens. Without that key, only {"password":"incorrect"} produces
                            // feedback.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {

                                    Context context = updatePasswordProfilActivity.getApplicationContext();
                                    Toast.makeText(context, "تم تغيير كلمة المرور بنجاح", Toast.LENGTH_LONG).show();

                                    context = updatePasswordProfilActivity.getApplicationContext();
                                    Intent mainIntent = new Intent(context, profilActivity.class);
                                    updatePasswordProfilActivity.startActivity(mainIntent);
                                    // Finishing after starting profilActivity removes the password
                                    // screen from the back stack.
                                    updatePasswordProfilActivity.finish();
                                }
                            } else {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "password", "incorrect")) {

                                    Context context = updatePasswordProfilActivity.getApplicationContext();
                                    Toast.makeText(context, "كلمة المرور خاطئة", Toast.LENGTH_LONG).show();

                                    // On this path, createButton is enabled again so the user can
                                    // retry with another password.
                                    updatePasswordProfilActivity.createButton.setEnabled(true);

                                }
                            }
                        } else {
                            Context context = updatePasswordProfilActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }
                    }
                } else {
                    Context context = updatePasswordProfilActivity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());

                }
                return;
            case 3:
                UpdatePwdFPActivity updatePwdFPActivity = (UpdatePwdFPActivity) activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Unlike case 2, no key check comes first. Any reply where
                            // replyDataEquals does not match success=true takes the else branch
                            // and is reported as a wrong code.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {

                                Context context = updatePwdFPActivity.getApplicationContext();
                                Toast.makeText(context, "تم تغيير كلمة المرور بنجاح", Toast.LENGTH_LONG).show();

                                context = updatePwdFPActivity.getApplicationContext();
                                Intent ex = new Intent(context, LoginActivity.class);
                                updatePwdFPActivity.startActivity(ex);
                                // A successful reset leads to LoginActivity, and the reset screen
                                // is finished.
                                updatePwdFPActivity.finish();

                             }else {
                                updatePwdFPActivity.createButton.setEnabled(true);
                                Toast.makeText(updatePwdFPActivity.getApplicationContext(), "رمز خاطئ", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // Every path in this case that reports a problem also enables
                            // createButton again.
                            updatePwdFPActivity.createButton.setEnabled(true);
                            Context context = updatePwdFPActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }


                    }
                } else {
                    // Unlike case 2, the HTTP-error path here also enables createButton again.
                    updatePwdFPActivity.createButton.setEnabled(true);
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(updatePwdFPActivity.getApplicationContext(), response.errorBody());

                }
                return;
            case 4:
                VerifCodeGmailActivity verifCodeGmailActivity = (VerifCodeGmailActivity) activity;

                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The keys are checked in order. If "success" is present, "false"
                            // means the account already exists and "invalidCode" means a wrong
                            // code. Otherwise, if "loginerror" is present, 1, 2 or 3 select a
                            // redirect, a wrong-code toast or a retry toast. If neither key is
                            // present, the reply is treated as a successful login.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {

                                    // Enabling sendCodeView and hiding progressBar returns the
                                    // screen to a state where the code can be sent again.
                                    verifCodeGmailActivity.sendCodeView.setEnabled(true);
                                    verifCodeGmailActivity.progressBar.setVisibility(View.GONE);
                                    ToastHelper.head(verifCodeGmailActivity.getApplicationContext(), "حساب موجود", Toast.LENGTH_LONG).show();

                                } else {
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "invalidCode")) {
                                        verifCodeGmailActivity.sendCodeView.setEnabled(true);
                                        verifCodeGmailActivity.progressBar.setVisibility(View.GONE);
                                        ToastHelper.info(verifCodeGmailActivity.getApplicationContext(), R.string.codeIncorrect).show();
                                    }
                                }
                            } else {
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("loginerror")) {

                                    // loginerror 1 sends the user to LoginActivity. The toast uses
                                    // the application context, so it is still shown after this
                                    // activity finishes.
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror", "1")) {

                                        Context context = verifCodeGmailActivity.getApplicationContext();
                                        Intent mainIntent = new Intent(context, LoginActivity.class);
                                        verifCodeGmailActivity.startActivity(mainIntent);
                                        verifCodeGmailActivity.finish();
                                        Toast.makeText(verifCodeGmailActivity.getApplicationContext(), "يوجد حساب بهذا البريد الإلكتروني", Toast.LENGTH_LONG).show();


                                    } else {
                                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror", "2")) {

                                            // loginerror 2 and 3 both restore the input controls,
                                            // and differ only in their toast text.
                                            verifCodeGmailActivity.sendCodeView.setEnabled(true);
                                            verifCodeGmailActivity.progressBar.setVisibility(View.GONE);
                                            Toast.makeText(verifCodeGmailActivity.getApplicationContext(), "رمز خاطئ", Toast.LENGTH_LONG).show();

                                        } else {
                                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "loginerror", "3")) {
                                                verifCodeGmailActivity.sendCodeView.setEnabled(true);
                                                verifCodeGmailActivity.progressBar.setVisibility(View.GONE);
                                                Toast.makeText(verifCodeGmailActivity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                                            }
                                        }

                                    }
                                } else {

                                    // When neither key is present, token, currency and the user
                                    // map are read here and handed to the CometChat login
                                    // callback.
                                    String token = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");

                                    HashMap currency = (HashMap) ((ResponseApiRetrofit) response.body()).getData().get("currency");

                                    //========= Start  recup user data from server ================
                                    HashMap Infos = (HashMap) ((ResponseApiRetrofit) response.body()).getData().get("user");
                                    // The id passed to CometChat.login is read from this data key
                                    // as given.
                                    String userCode = (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI");
                                    int defaultValue = VerifCodeGmailActivity.DEFAULT_VALUE;
                                    // A null user map, a failed cast or an exception from
                                    // CometChat.login is caught by this try. Nothing is reported,
                                    // and the screen stays as it was.
                                    try {
                                        String codeParrainage =(String) Infos.get("codeparrainage");
                                        // A login is attempted only when CometChat has no
                                        // logged-in user. If one already exists, this branch does
                                        // nothing further.
                                        if (CometChat.getLoggedInUser() == null) {

                                            // LoginSuccessCallback receives the token, the
                                            // currency and the user map so it can continue once
                                            // CometChat accepts the login.
                                            CometChat.login(userCode, new LoginSuccessCallback(verifCodeGmailActivity,token,currency,Infos));
                                            }

                                    } catch (Exception exception) {
                                    }

                                    //========= End  recup user data from server ================

                                }
                            }


                        } else {

                            Context context = verifCodeGmailActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }

                    }
                } else {
                    Context context = verifCodeGmailActivity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());

                }
                return;
            case 5:
                // Reads one page of results: the items come from data.data and the paging numbers
                // from data.meta.
                listFilsActivity listFilsActivity = (listFilsActivity) activity;
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Map metaData = (Map) ((ResponseApiRetrofit) response.body()).getData().get("meta");

                            // Numeric meta values arrive as Double and are floored to int; for
                            // example, current_page 3.0 and last_page 12.0 become 3 and 12. A
                            // missing meta key makes the Double unboxing throw
                            // NullPointerException.
                            listFilsActivity.pageState = new PageState(
                                    (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("data"),
                                    (int) Math.floor((Double) metaData.get("current_page")),
                                    (int) Math.floor((Double) metaData.get("last_page")),
                                    (List<String>) metaData.get("links")
                            );

                            // total is floored the same way, so 57.0 is shown as 57.
                            listFilsActivity.totalCountText.setText(
                                    String.valueOf(
                                            (int) Math.floor((Double) metaData.get("total"))
                                    )
                            );

                            // updatePageUi is called after pageState and the total text have been
                            // replaced.
                            listFilsActivity.updatePageUi();

                            // The seek bar's range is set to the last page number, for example 12.
                            listFilsActivity.seekBar.setMax((int) Math.floor((Double) metaData.get("last_page")));

                            listFilsActivity.currentPageText.setText(
                                    String.valueOf(
                                            (int) Math.floor((Double) metaData.get("last_page"))
                                    )
                            );
                        } else {

                             Context context = listFilsActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }

                    }
                } else {

                     Context context = listFilsActivity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());

                }
                return;
            default:
                // Question-game reply. numQ is the index of the question just answered and decides
                // whether the next question is shown or the final amounts are read.
                questionGameActivity questionGameActivity = (questionGameActivity) activity;
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // The progress bar is hidden once a 2xx "success" reply with an empty
                            // message arrives, before numQ is examined.
                            questionGameActivity.pBar.setVisibility(View.GONE);

                            // A reply without numQ calls goToFalseResponse on the activity.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("numQ")) {

                                // numQ below 9 shows the question at index numQ + 1; for example,
                                // numQ 4.0 shows index 5. Because the highest index reached is 9,
                                // questions must hold at least 10 entries. numQ of 9 or more takes
                                // the final-amounts branch instead.
                                if ((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numQ")) < 9) {

                                    int iNumQuestion = (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numQ")) + 1;

                                    // questionCode is set to the code of the question about to be
                                    // shown.
                                    questionGameActivity.questionCode = ((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).code;
                                    // A new CountdownTickHandler with 10000 and case 7 is created
                                    // and started for each question, and it takes this handler as
                                    // its first argument.
                                    questionGameActivity.timer = new CountdownTickHandler(this, 10000, 7);
                                    questionGameActivity.timer.start();

                                    // Only the type "Choix" uses the four-choice layout. Any other
                                    // type, including an unknown one, uses the true/false layout.
                                    if (((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).type.equals("Choix")) {

                                        questionGameActivity.questionChoix.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).text);
                                        questionGameActivity.choix1TV.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).choice1);
                                        questionGameActivity.choix2TV.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).choice2);
                                        questionGameActivity.choix3TV.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).choice3);
                                        questionGameActivity.choix4TV.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).choice4);

                                                                                // Each choice gets the lit_button_choix background
                                                                                // and becomes clickable again before the choice
                                                                                // layout is shown.
                                                                                questionGameActivity.choix1TV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_choix));
                                            questionGameActivity.choix2TV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_choix));
                                            questionGameActivity.choix3TV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_choix));
                                            questionGameActivity.choix4TV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_choix));

                                        questionGameActivity.choix1TV.setClickable(true);
                                        questionGameActivity.choix2TV.setClickable(true);
                                        questionGameActivity.choix3TV.setClickable(true);
                                        questionGameActivity.choix4TV.setClickable(true);
                                        questionGameActivity.layoutChoix.setVisibility(View.VISIBLE);
                                        questionGameActivity.layoutVF.setVisibility(View.GONE);
                                    } else {

                                            // The true and false buttons get their lit backgrounds
                                            // and become clickable again, and the choice layout is
                                            // hidden.
                                            questionGameActivity.trueTV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_true));
                                            questionGameActivity.falseTV.setBackground(ContextCompat.getDrawable(questionGameActivity,R.drawable.lit_button_false));
                                        questionGameActivity.trueTV.setClickable(true);
                                        questionGameActivity.falseTV.setClickable(true);
                                        questionGameActivity.layoutChoix.setVisibility(View.GONE);
                                        questionGameActivity.layoutVF.setVisibility(View.VISIBLE);


                                        questionGameActivity.questionVF.setText(((FallbackParcelable) questionGameActivity.questions.get(iNumQuestion)).text);


                                    }
                                } else {
                                    // When numQ is 9 or more, navigation happens only if
                                    // diamondAmount is present. Otherwise the reply produces no
                                    // visible change beyond the hidden progress bar.
                                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("diamondAmount")) {
                                        String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                                        String pointAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");

                                        // As in case 0, both amounts update the in-memory user
                                        // first and are then committed to preferences, so both
                                        // copies match before WinnerActivity opens.
                                        Utils.getCurrentUser().setUserMontant(diamondAmount);
                                        Utils.getCurrentUser().setUserMontantPoint(pointAmount);
                                        //========= Start  Store user data in shared reference utils file ================
                                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                                        editor.putString("userMontant", diamondAmount);
                                        editor.putString("userMontantPoint", pointAmount);
                                        editor.commit();
                                        //========= End  Store user data in shared reference utils file ================

                                        LocalBroadcastManager localBroadcastManager = Utils.getLocalBroadcastManager(questionGameActivity.getApplicationContext());
                                        // resultReceiver is unregistered from the
                                        // LocalBroadcastManager given by Utils before the game
                                        // screen finishes.
                                        localBroadcastManager.unregisterReceiver(questionGameActivity.resultReceiver);


                                        Context context = questionGameActivity.getApplicationContext();
                                        Intent mainIntent = new Intent(context, WinnerActivity.class);
                                        questionGameActivity.startActivity(mainIntent);
                                        // Finishing removes the game screen, so going back from
                                        // WinnerActivity does not return to it.
                                        questionGameActivity.finish();
                                    }
                                }
                            } else {
                                questionGameActivity.goToFalseResponse();
                            }

                        } else {

                            Context context = questionGameActivity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);

                        }

                    }
                } else {
                    Context context = questionGameActivity.getApplicationContext();
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context, response.errorBody());

                }
                return;
        }
    }

    /**
     * Retrofit calls this for network or conversion failures. The code check gets its button back
     * and hides its progress bar, and the quiz hides its progress bar.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // Cases 0, 1, 2, 3 and 5 return at once on failure, so their buttons and progress
        // indicators stay as they were when the request was sent.
        switch (caseId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                return;
            case 4:
                VerifCodeGmailActivity verifCodeGmailActivity = (VerifCodeGmailActivity) activity;
                verifCodeGmailActivity.sendCodeView.setEnabled(true);
                verifCodeGmailActivity.progressBar.setVisibility(View.GONE);
                return;
            // Any caseId that is not explicitly listed is treated as the question game, matching
            // the default branch of onResponse.
            default:
                ((questionGameActivity) activity).pBar.setVisibility(View.GONE);
                return;
        }
    }
}
