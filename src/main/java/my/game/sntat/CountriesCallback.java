/*
 * Handles Retrofit replies for the merchant-add screen, with callbackType choosing between two
 * flows. In type 0 (the submit reply), a clean success leads to one of four screens: the block
 * screen, login after wiping stored user data, or home with or without a balance update. Every
 * error in that flow hides the progress bar, re-enables addDelegateButton and shows the reply's
 * message or error body. Any other type appends country names and their city arrays to
 * activity.countries. A failed call shows the error's localized message, and only type 0 also
 * restores the button.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import android.widget.Toast;
import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import messages.MessageFactory;

import com.cometchat.chat.core.CometChat;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CountriesCallback implements Callback
{
    /**
     * 0 selects the submit-reply flow, and every other value selects the country-list flow.
     */
    public final int callbackType;
    public final AddMarchandActivity activity;

    public CountriesCallback(AddMarchandActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable err) {
        // Only the submit flow touches the progress bar and button here. String.valueOf renders a
        // null localized message as "null" instead of throwing.
        if (callbackType == 0) {
            activity.progressBar.setVisibility(View.GONE);
            activity.addDelegateButton.setEnabled(true);
        }
        MessageFactory.makeText(activity.getApplicationContext(), String.valueOf(err.getLocalizedMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response res) {
        AddMarchandActivity activity = this.activity;
        if (callbackType == 0)
        {
            if (res.isSuccessful()) {
                ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                // A non-success status and a non-empty message both end with the button re-enabled
                // and toastReplyMessage.
                if (retroRepo.getStatus().equals("success")) {

                    if (retroRepo.getMessage().isEmpty()) {

                        // Keys are checked in order: "isBlock", then "isOpen", then "success". The
                        // first one present decides the screen.
                        if (retroRepo.getData().containsKey("isBlock")) {

                            // isBlock is read as a Number, and intValue drops any fraction, so 7.9
                            // becomes 7 before the block screen opens.
                            Utils.numberDayBlock = ((Number) retroRepo.getData().get("isBlock")).intValue();
                            {
                                // In each navigating branch the receiver is unregistered before
                                // the next screen starts and this one finishes.
                                activity.unregisterUserReceiver();

                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            }

                        } else {
                            if (retroRepo.getData().containsKey("isOpen")) {

                                // progressBar is shared static state that may be unset, so it is
                                // reset only when present.
                                if (Utils.progressBar != null) {
                                    Utils.progressBar.setProgressDisplayAndInvalidate(0);
                                }
                                // Clear the stored user data
                                if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                    SharedPreferences.Editor prefEditor = Utils.sharedPreferencesTelNew.edit();
                                    // clear removes every key in the preferences file, not just
                                    // userId, and commit writes it synchronously.
                                    prefEditor.clear();
                                    prefEditor.commit();
                                }

                                // The chat session is logged out unless chatPrive is exactly the
                                // string "false".
                                if (!Utils.chatPrive.equals("false")) {

                                    CometChat.logout(new NoOpCallbackListener());
                                }
                                activity.unregisterUserReceiver();
                                activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                                activity.finish();

                            } else {
                                // A "success" key leads to the soldInsufissant message and the
                                // home screen without touching the stored amounts.
                                if (retroRepo.getData().containsKey("success")) {


                                    activity.progressBar.setVisibility(View.GONE);
                                    MessageFactory.makeTextFromResource(activity.getApplicationContext(), R.string.soldInsufissant).show();
                                    activity.unregisterUserReceiver();

                                    activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                    activity.finish();

                                } else {

                                    activity.progressBar.setVisibility(View.GONE);
                                    MessageFactory.makeText(activity.getApplicationContext(), "تم إرسال الطلب", Toast.LENGTH_LONG).show();
                                    // pointAmount must decode as a Double and is floored to a
                                    // long, so 152.8 is passed as "152". diamondAmount is passed
                                    // through as a String.
                                    AppHelpers.updateAmounts((String) retroRepo.getData().get("diamondAmount"), String.valueOf((long) Math.floor((double) retroRepo.getData().get("pointAmount"))));

                                    activity.unregisterUserReceiver();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                    activity.finish();
                                }
                            }
                        }
                    } else {

                        activity.progressBar.setVisibility(View.GONE);
                        activity.addDelegateButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);

                    }

                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.addDelegateButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                }

            } else {
                activity.progressBar.setVisibility(View.GONE);
                activity.addDelegateButton.setEnabled(true);
                // HTTP errors hand the raw error body to showReplyError.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

            }


        } else {

            if (res.isSuccessful()) {
                ResponseApiRetrofit retroRepo = (ResponseApiRetrofit) res.body();

                // In this flow a non-success status shows nothing, and neither branch below
                // touches the button or progress bar.
                if (retroRepo.getStatus().equals("success")) {

                    if (retroRepo.getMessage().isEmpty()) {

                        // Each country map must hold a "name" String and a "cities" list of
                        // Strings for the casts to succeed. Entries are appended, so a repeated
                        // reply adds the countries again.
                        List<Map> myList = (List<Map>) retroRepo.getData().get("countries");
                        for (int i = 0; i < myList.size(); i++) {

                            List<String> listCity = (List<String>) myList.get(i).get("cities");
                            // The city list is copied element by element into an array of equal
                            // size, so [A, B] becomes a two-element array.
                            String[] strArray = new String[listCity.size()];

                            for (int j = 0; j < listCity.size(); j++) {

                                strArray[j] = listCity.get(j);

                            }
                            activity.countries.add(new LabelledValues((String) myList.get(i).get("name"), strArray));
                        }
                    } else {

                        SharedHelpers.toastReplyMessage(retroRepo,activity.getApplicationContext(),Toast.LENGTH_LONG);
                    }

                }

            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), res.errorBody());

            }


        }
    }


}
