/*
 * Handles two kinds of Retrofit replies for CreateRoomActivity, picked by mode. Mode 0 handles
 * room creation: when the reply data has diamondAmount, the new balances are stored,
 * Utils.iHaveRoom is set, and the activity hands off to AcceuilChatRoomActivity and finishes;
 * otherwise a toast reports the outcome. Any other mode reads prix_room into the roomPrice view.
 * Failures show a retry toast and, in mode 0, restore the create button.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class CreateRoomCallback<T> implements Callback<T> {

    /**
     * 0 for the create reply, anything else for the price reply.
     */
    public final int mode;
    public final CreateRoomActivity activity;

    public CreateRoomCallback(final CreateRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {

        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // Presence of diamondAmount selects the success path; soldeInsuffisant
                            // and any other data take the branches below.
                            final boolean containsDiamond = ((ResponseApiRetrofit) response.body()).getData().containsKey("diamondAmount");

                            if (containsDiamond) {

                                // Each amount may arrive as a Double or a String; a Double is
                                // floored and cast to long, so 120.0 becomes "120" and 7.9 becomes
                                // "7". A null value passes through as null, and any other type
                                // makes the String cast throw.
                                final String diamondAmountStr = ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount") instanceof Double ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"))) : (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                                // pointAmount is not checked for presence; a missing key yields
                                // null here.
                                final String pointAmountStr = ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof Double ? String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"))) : (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");

                                AppHelpers.updateAmounts(diamondAmountStr, pointAmountStr);

                                // Loading Stop
                                Utils.iHaveRoom = "true";
                                activity.progressBar.setVisibility(View.GONE);
                                // The receiver is unregistered before finish so it no longer
                                // delivers to this activity once it is gone.
                                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.currentUserReceiver);
                                Intent intent = new Intent(activity.getApplicationContext(), AcceuilChatRoomActivity.class);
                                activity.startActivity(intent);
                                activity.finish();

                            } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("soldeInsuffisant")) {

                                // This branch only shows a toast and leaves progressBar and
                                // createRoomButton as they are.
                                ToastHelper.makeToast(activity.getApplicationContext(), "\u0631\u0635\u064a\u062f\u0643 \u0645\u0646 \u0627\u0644\u0646\u0642\u0627\u0637 \u063a\u064a\u0631 \u0643\u0627\u0641\u064a", Toast.LENGTH_LONG).show();

                            } else {

                                Toast.makeText(activity.getApplicationContext(), "\u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627", Toast.LENGTH_LONG).show();

                                // Restores the button label and enables it so the user can try
                                // again.
                                activity.createRoomButton.setText("\u0627\u0644\u062a\u0633\u062c\u064a\u0644");

                                activity.createRoomButton.setEnabled(true);
                            }

                        } else {
                            // A non-empty message is toasted; a non-success status is dropped
                            // without feedback.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }


                    }
                } else {
                    // Non-2xx replies pass the error body to showReplyError; in mode 0 the button
                    // and progress bar are left as they were.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;

            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // prix_room must be a Double: it is floored to int, so 49.9 shows
                            // "49"; a missing key makes the unboxing throw NullPointerException.
                            activity.roomPrice.setText(String.valueOf(((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("prix_room")))));

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
        }

    }

    /**
     * Failures show a retry toast in both modes; mode 0 also restores the create button.
     */
    @Override
    public void onFailure(@NonNull Call call, Throwable t) {

        Toast.makeText(activity.getApplicationContext(), "\u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627", Toast.LENGTH_LONG).show();

        if (mode == 0) {
            activity.progressBar.setVisibility(View.GONE);
            activity.createRoomButton.setText("\u0627\u0644\u062a\u0633\u062c\u064a\u0644");
            activity.createRoomButton.setEnabled(true);
        }
    }

}
