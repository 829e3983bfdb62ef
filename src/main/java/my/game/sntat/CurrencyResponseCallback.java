/*
 * Writes reply data back into public fields and views of RechercheMarchantActivity, so the
 * activity owns all the state this callback changes. Case 0 sets dollarRate and dinarRate and
 * saves five values in Utils.sharedPreferencesTelNew. Cases 1 and 2 set percentage and
 * referralCode and fill the trader card. The remaining case clears the amount and price inputs.
 * submitText is re-enabled only for callTypes outside 0 to 2: on a transport failure, on a "true"
 * success flag, or when the data carries a "message".
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * Retrofit callback shared by the requests of RechercheMarchantActivity. callType selects which
 * reply shape onResponse expects. Every branch acts only on an HTTP success with status "success"
 * and an empty message. A non-empty message goes to SharedHelpers.toastReplyMessage, an HTTP error body goes to CommonHelpers.showReplyError, and
 * any other status changes nothing.
 */
public final class CurrencyResponseCallback implements Callback {

    // Which request this callback answers: 0 currency rates, 1 and 2 trader lookup, otherwise a transfer.
    public final int callType;
    /**
     * This activity supplies the application context and holds every field and view that the
     * branches below update.
     */
    public final RechercheMarchantActivity activity;

    @Override // retrofit2.Callback
    public void onFailure(final Call call, final Throwable t) {
        // String.valueOf(t) shows the Throwable's toString(), its class name plus any message, for
        // every callType.
        Toast.makeText(activity.getApplicationContext(), String.valueOf(t), Toast.LENGTH_LONG).show();
        // Only callTypes other than 0, 1 and 2 re-enable the submit control here; the lookup and
        // rate requests leave it as it is.
        if (callType != 0 && callType != 1 && callType != 2) {
            activity.submitText.setEnabled(true);
        }
    }

    public CurrencyResponseCallback(final RechercheMarchantActivity activity, final int callType) {
        this.callType = callType;
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onResponse(final Call call, final Response response) {
        switch (callType) {
            case 0:
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();
                    String status = responseApiRetrofit.getStatus();
                    if (status.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit2 = (ResponseApiRetrofit) response.body();
                        if (responseApiRetrofit2.getMessage().isEmpty()) {
                            // These four keys must hold strings in the reply, since they are cast
                            // to String and two of them are later parsed as doubles.
                            final String s = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointindinars");
                            final String s2 = (String) ((ResponseApiRetrofit) response.body()).getData().get("montantparpoint");
                            final String s3 = (String) ((ResponseApiRetrofit) response.body()).getData().get("maxmontant");
                            final String s4 = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamantparpoint");
                            final ResponseApiRetrofit responseApiRetrofit3 = (ResponseApiRetrofit) response.body();
                            // s5 is used both as the data key and as the preference key, so the
                            // saved name matches the reply field.
                            final String s5 = "imagePrice";
                            // imagePrice arrives as a Double and is floored to an int string; for
                            // example 12.7 and 12.0 both give "12", and -0.5 gives "-1".
                            final String value = String.valueOf((int) Math.floor(((Double) responseApiRetrofit3.getData().get(s5)).doubleValue()));
                            // The same floored value goes to Utils.setImagePrice and to the
                            // "imagePrice" preference.
                            Utils.setImagePrice(value, activity.getApplicationContext());
                            final SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                            edit.putString("currencyDollar", s2);
                            edit.putString("currencyMin", s3);
                            edit.putString("pointToDiamond", s4);
                            edit.putString(s5, value);
                            edit.putString("currencyDinars", s);
                            // commit() writes synchronously, unlike apply(), so the preferences
                            // are saved before the activity fields change.
                            edit.commit();
                            // For example a "montantparpoint" of "3.5" gives dollarRate 3.5. A
                            // non-numeric string throws NumberFormatException here, after commit()
                            // has already saved the preferences.
                            activity.dollarRate = Double.parseDouble(s2);
                            activity.dinarRate = Double.parseDouble(s);
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    final Context applicationContext = activity.getApplicationContext();
                    final ResponseBody errorBody = response.errorBody();
                    CommonHelpers.showReplyError(applicationContext, errorBody);
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit4 = (ResponseApiRetrofit) response.body();
                    String status2 = responseApiRetrofit4.getStatus();
                    if (status2.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit5 = (ResponseApiRetrofit) response.body();
                        if (responseApiRetrofit5.getMessage().isEmpty()) {
                            final ResponseApiRetrofit responseApiRetrofit6 = (ResponseApiRetrofit) response.body();
                            // A "success" key in data means no trader object came back; only the
                            // value "false" gets the noUserWithCode toast, and any other value
                            // shows nothing.
                            if (responseApiRetrofit6.getData().containsKey("success")) {
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.noUserWithCode, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // Otherwise data.trader must be a nested map with storeName,
                                // image, codeparrainage, border and percentage.
                                final Map map = (Map) ((ResponseApiRetrofit) response.body()).getData().get("trader");
                                // status2 holds the store name from here on and fills both the
                                // title and the friend name views.
                                status2 = (String) map.get("storeName");
                                final String s6 = (String) map.get("image");
                                final String s7 = (String) map.get("codeparrainage");
                                final String s8 = (String) map.get("border");
                                // The Double is unboxed and floored, for example 7.9 becomes 7, so
                                // percentage must be present and numeric.
                                activity.percentage = (int) Math.floor((Double) map.get("percentage"));
                                // An empty image string skips the Glide load, and the photo view
                                // keeps whatever it showed before.
                                if (!s6.isEmpty()) {
                                    Glide.with(activity.getApplicationContext()).load(s6).centerCrop().apply(activity.imageOptions).into(activity.userPhotoView);
                                }
                                // The literal string "false" means no frame; any other value is
                                // loaded as the frame image into a view made visible.
                                if (!s8.equals("false")) {
                                    activity.userFrameSecondView.setVisibility(View.VISIBLE);
                                    Glide.with(activity.getApplicationContext()).load(s8).into(activity.userFrameSecondView);
                                } else {
                                    activity.userFrameSecondView.setVisibility(View.GONE);
                                }
                                activity.titleText.setText(status2);
                                activity.friendNameText.setText(status2);
                                activity.friendLayout.setVisibility(View.VISIBLE);
                                activity.referralCode = s7;
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    final Context applicationContext2 = activity.getApplicationContext();
                    final ResponseBody errorBody2 = response.errorBody();
                    CommonHelpers.showReplyError(applicationContext2, errorBody2);
                }
                break;
            // This is the same trader display as case 1 but without the "success" check, so
            // data.trader must be present whenever the message is empty.
            case 2:
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit7 = (ResponseApiRetrofit) response.body();
                    String status3 = responseApiRetrofit7.getStatus();
                    if (status3.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit8 = (ResponseApiRetrofit) response.body();
                        if (responseApiRetrofit8.getMessage().isEmpty()) {
                            final Map map2 = (Map) ((ResponseApiRetrofit) response.body()).getData().get("trader");
                            status3 = (String) map2.get("storeName");
                            final String s9 = (String) map2.get("image");
                            final String s10 = (String) map2.get("codeparrainage");
                            activity.percentage = (int) Math.floor((Double) map2.get("percentage"));
                            final String s11 = (String) map2.get("border");
                            if (!s9.isEmpty()) {
                                Glide.with(activity.getApplicationContext()).load(s9).centerCrop().apply(activity.imageOptions).into(activity.userPhotoView);
                            }
                            if (!s11.equals("false")) {
                                activity.userFrameSecondView.setVisibility(View.VISIBLE);
                                Glide.with(activity.getApplicationContext()).load(s11).into(activity.userFrameSecondView);
                            } else {
                                activity.userFrameSecondView.setVisibility(View.GONE);
                            }
                            activity.titleText.setText(status3);
                            activity.friendNameText.setText(status3);
                            activity.friendLayout.setVisibility(View.VISIBLE);
                            activity.referralCode = s10;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    final Context applicationContext3 = activity.getApplicationContext();
                    final ResponseBody errorBody3 = response.errorBody();
                    CommonHelpers.showReplyError(applicationContext3, errorBody3);
                }
                break;
            // The reply has one of three data forms: a "success" flag, a "message" text, or
            // neither.
            default:
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit9 = (ResponseApiRetrofit) response.body();
                    String status4 = responseApiRetrofit9.getStatus();
                    if (status4.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit10 = (ResponseApiRetrofit) response.body();
                        if (responseApiRetrofit10.getMessage().isEmpty()) {
                            final ResponseApiRetrofit responseApiRetrofit11 = (ResponseApiRetrofit) response.body();
                            if (responseApiRetrofit11.getData().containsKey("success")) {
                                // Only "true" counts as a sent amount; both inputs are cleared and
                                // the submit control is re-enabled for the next send.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    ToastHelper.makeText(activity.getApplicationContext(), "تم إرسال المبلغ", Toast.LENGTH_LONG).show();
                                    activity.amountInput.setText("");
                                    activity.priceInput.setText("");
                                    activity.submitText.setEnabled(true);
                                } else {
                                    // Any other flag value gets the noUserWithCode toast and
                                    // leaves submitText disabled or enabled as it was.
                                    Toast.makeText(activity.getApplicationContext(), R.string.noUserWithCode, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                final ResponseApiRetrofit responseApiRetrofit12 = (ResponseApiRetrofit) response.body();
                                // This "message" is the one inside data, not the top-level message
                                // checked above; it is shown as-is and re-enables submitting,
                                // while a reply with neither key does nothing.
                                if (responseApiRetrofit12.getData().containsKey("message")) {
                                    activity.submitText.setEnabled(true);
                                    Toast.makeText(activity.getApplicationContext(), (String) ((ResponseApiRetrofit) response.body()).getData().get("message"), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    final Context applicationContext4 = activity.getApplicationContext();
                    final ResponseBody errorBody4 = response.errorBody();
                    CommonHelpers.showReplyError(applicationContext4, errorBody4);
                }
                break;
        }
    }
}
