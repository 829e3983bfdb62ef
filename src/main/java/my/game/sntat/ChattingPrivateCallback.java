/*
 * Handles Retrofit replies for ChattingPrivateActivity, and the int type given at construction
 * chooses what a reply updates. Type 0 may hide the send-message layout. Type 1 fills the user
 * header (name, code, frame, photo, badge) through Glide. Type 2 reloads the message list and
 * saves the balances, and any other type saves the balances as strings. Saved balances go both to
 * the current user from Utils and to Utils.sharedPreferencesTelNew under the same two keys. The
 * callback writes straight into the activity's views and lists, so those fields must be set up
 * before the call is made.
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.Objects;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChattingPrivateCallback<T> implements Callback<T> {
    /**
     * Fixed per instance; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int type;
    public final ChattingPrivateActivity activity;

    public ChattingPrivateCallback(ChattingPrivateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Cases 0, 1 and the default act only on status "success". With an empty message they
        // update the UI; otherwise the message goes to SharedHelpers.toastReplyMessage. A non-success status does nothing,
        // and an HTTP error goes to CommonHelpers.showReplyError.
        switch (this.type) {
            case 0: {
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                    if (apiResponse.getStatus().equals("success")) {
                        if (apiResponse.getMessage().isEmpty()) {
                            // The layout is hidden when "ami" is "false" or "En cours". Any other
                            // value leaves it as it was, since no branch here makes it visible
                            // again.
                            if (SharedHelpers.replyDataEquals(apiResponse,
                                    "ami",
                                    "false") || SharedHelpers.replyDataEquals(apiResponse,
                                    "ami",
                                    "En cours")) {
                                activity.sendMessageLayout.setVisibility(View.GONE);
                            }
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(apiResponse, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
            case 1: {
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                    if (apiResponse.getStatus().equals("success")) {
                        if (apiResponse.getMessage().isEmpty()) {
                            activity.userNameView.setText(((ResponseApiRetrofit) response.body()).getData().get("nomprenom").toString());
                            String userName = apiResponse.getData().get("nomprenom").toString();
                            activity.userCodeView.setText(apiResponse.getData().get("codeparrainageSpecial").toString());
                            // The frame image is loaded on every success, while the photo and
                            // badge below are each loaded only when their own data check passes.
                            Glide.with(activity.getApplicationContext()).load(apiResponse.getData().get("border")).into(activity.cadreImage);
                            // A photo whose "image" value is the empty string is skipped, leaving
                            // userPhoto as it was. Otherwise it is circle-cropped to 80 by 80 with
                            // the activity's shared requestOptions.
                            if (!SharedHelpers.replyDataEquals(apiResponse, "image", "")) {
                                Glide.with(activity.getApplicationContext())
                                        .load(apiResponse.getData().get("image"))
                                        .circleCrop().override(80, 80).apply(activity.requestOptions).into(activity.userPhoto);
                                String userPhotoUrl = apiResponse.getData().get("image").toString();
                            }
                            if (apiResponse.getData().get("badge") != null) {
                                Glide.with(activity.getApplicationContext()).load(apiResponse.getData().get("badge")).into(activity.badgeView);
                            }
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(apiResponse, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
            case 2: {
                // Unlike the other types, this one clears the list and runs fetchMessages on any
                // successful HTTP reply, before the status is looked at. A non-success status
                // stops only the balance update.
                if (response.isSuccessful()) {
                    // Clearing and notifying first means the adapter shows an empty list until
                    // fetchMessages refills it.
                    activity.messages.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.fetchMessages();
                    if (!"success".equals(((ResponseApiRetrofit) response.body()).getStatus())) {
                        break;
                    }
                    String amountStr = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                    // The cast needs "pointAmount" to be a Double, whose floor becomes a
                    // whole-number string. For example, 12.7 gives 12.0, then 12L, then "12", and
                    // -1.5 gives "-2".
                    double amountDouble = (double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");
                    long amount = (long) Math.floor(amountDouble);
                    String point = String.valueOf(amount);
                    Utils.getCurrentUser().setUserMontant(amountStr);
                    Utils.getCurrentUser().setUserMontantPoint(point);
                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                    editor.putString("userMontant", amountStr);
                    editor.putString("userMontantPoint", point);
                    // commit writes synchronously and returns only after both keys are stored, so
                    // a later read of the preferences sees them.
                    editor.commit();
                }
                break;
            }
            default: {
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                    if (apiResponse.getStatus().equals("success")) {
                        if (apiResponse.getMessage().isEmpty()) {
                            // Unlike case 2, both amounts are kept as strings here, and
                            // "pointAmount" is stored without rounding.
                            String vipLevel = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                            // Objects.toString with a null default stores null, not the text
                            // "null", when "pointAmount" is missing.
                            String diamond = Objects.toString(((ResponseApiRetrofit) response.body()).getData().get("pointAmount"), null);
                            Utils.getCurrentUser().setUserMontant(vipLevel);
                            Utils.getCurrentUser().setUserMontantPoint(diamond);
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("userMontant", vipLevel);
                            editor.putString("userMontantPoint", diamond);
                            editor.commit();
                        } else {
                            Context context = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(apiResponse, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            }
        }
    }

    /**
     * A call that gets no HTTP reply at all does nothing here: no toast and no UI change.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
