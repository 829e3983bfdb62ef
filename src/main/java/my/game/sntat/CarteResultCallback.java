/*
 * Handles the reply to a Retrofit call made from InfoCarteActivity and turns it into feedback on
 * that screen. Most outcomes show an error or a message and enable the activity's confirmButton
 * again so the user can try again. An accepted request instead updates the balance from the reply
 * data, unregisters the activity's user receiver and replaces the screen with AcceuilActivity. The
 * kind passed at construction picks a switch branch in onResponse, and every branch, default
 * included, runs the same checks in the same order.
 */
package my.game.sntat;

import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

/**
 * Generic in T only to satisfy Callback; onResponse casts each body to ResponseApiRetrofit, so the
 * call it is attached to must produce that type.
 */
public final class CarteResultCallback<T> implements Callback<T> {
    /**
     * Selects the switch branch in onResponse; values 0 to 3 and any other value get identical
     * handling, so the value does not change the outcome.
     */
    public final int kind;
    /**
     * The screen that gets all feedback: both callbacks use its confirmButton and context, and
     * onResponse also uses its user receiver and lifecycle.
     */
    public final InfoCarteActivity activity;

    public CarteResultCallback(InfoCarteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * A transport failure shows the error and enables the confirm control again so the user can
     * retry.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The toast text falls back to toString because getMessage may return null, for example
        // for an exception created without detail.
        this.activity.confirmButton.setEnabled(true);
        Toast.makeText(this.activity.getApplicationContext(),
                t.getMessage() != null ? t.getMessage() : t.toString(),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Walks a fixed ladder of checks and stops at the first that matches: HTTP failure, a status
     * other than "success", a non-empty top-level message, a "success" key in data, a data map
     * without "message", and finally a data map that carries "message". Order matters because each
     * later check assumes the earlier ones failed; for example a data map holding both "success"
     * and "message" ends at the warning and never reaches the message toast.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Cached in a local so each branch reads the same activity reference.
        InfoCarteActivity activity = this.activity;
        // Every case below is the same sequence, so a change to the handling has to be made in all
        // five branches to keep the kinds behaving alike.
        switch (this.kind) {
            case 0:
                // For a non-2xx reply Retrofit leaves body() empty, so the error body is handed to
                // showReplyError and the user may confirm again.
                if (!response.isSuccessful()) {
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    return;
                }
                // A status other than "success" ends handling with no feedback and does not touch
                // confirmButton.
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals(
                        "success")) {
                    return;
                }
                // A non-empty top-level message is shown through toastReplyMessage and confirm is
                // enabled again; the data map is not inspected in this case.
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    activity.confirmButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),
                            activity.getApplicationContext(), Toast.LENGTH_LONG);
                    return;
                }
                // A "success" key in data shows a warning and returns without enabling confirm or
                // leaving the screen; only the key's presence is tested, not its value.
                if (((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "success")) {
                    ToastHelper.INSTANCE.warning(activity,
                            "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u062d\u0633\u0627\u0628 \u0628\u0631\u0642\u0645 \u0647\u0627\u062a\u0641",
                            0).show();
                    return;
                }
                // A data map without a "message" key is the accepted path; the whole map is passed
                // to updateBalance before the screen is left.
                if (!((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "message")) {
                    AppHelpers.updateBalance(((ResponseApiRetrofit) response.body()).getData());
                    ToastHelper.INSTANCE.success(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629",
                            1).show();
                    // Unregistering happens before finish, while the activity is still alive.
                    activity.unregisterUserReceiver();
                    // The intent is built from the application context and started from the
                    // activity, and finish then removes InfoCarteActivity so back navigation does
                    // not return to it.
                    Intent intent = new Intent(activity.getApplicationContext(), AcceuilActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // The remaining case is a data map with "message" but no "success"; the value is
                // cast to String, so a non-string value there would fail the cast.
                activity.confirmButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(),
                        (String) ((ResponseApiRetrofit) response.body()).getData().get("message"),
                        Toast.LENGTH_LONG).show();
                // Returning here ends the switch; without it control would fall through into case
                // 1 and run the ladder a second time.
                return;
            // Kind 1 repeats kind 0 step for step.
            case 1:
                if (!response.isSuccessful()) {
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals(
                        "success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    activity.confirmButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),
                            activity.getApplicationContext(), Toast.LENGTH_LONG);
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "success")) {
                    ToastHelper.INSTANCE.warning(activity,
                            "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u062d\u0633\u0627\u0628 \u0628\u0631\u0642\u0645 \u0647\u0627\u062a\u0641",
                            0).show();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "message")) {
                    AppHelpers.updateBalance(((ResponseApiRetrofit) response.body()).getData());
                    ToastHelper.INSTANCE.success(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629",
                            1).show();
                    activity.unregisterUserReceiver();
                    Intent intent = new Intent(activity.getApplicationContext(), AcceuilActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.confirmButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(),
                        (String) ((ResponseApiRetrofit) response.body()).getData().get("message"),
                        Toast.LENGTH_LONG).show();
                // As in case 0, this return stops fall-through into the next case.
                return;
            // Kind 2 repeats kind 0 step for step.
            case 2:
                if (!response.isSuccessful()) {
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals(
                        "success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    activity.confirmButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),
                            activity.getApplicationContext(), Toast.LENGTH_LONG);
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "success")) {
                    ToastHelper.INSTANCE.warning(activity,
                            "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u062d\u0633\u0627\u0628 \u0628\u0631\u0642\u0645 \u0647\u0627\u062a\u0641",
                            0).show();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "message")) {
                    AppHelpers.updateBalance(((ResponseApiRetrofit) response.body()).getData());
                    ToastHelper.INSTANCE.success(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629",
                            1).show();
                    activity.unregisterUserReceiver();
                    Intent intent = new Intent(activity.getApplicationContext(), AcceuilActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.confirmButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(),
                        (String) ((ResponseApiRetrofit) response.body()).getData().get("message"),
                        Toast.LENGTH_LONG).show();
                return;
            // Kind 3 repeats kind 0 step for step.
            case 3:
                if (!response.isSuccessful()) {
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals(
                        "success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    activity.confirmButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),
                            activity.getApplicationContext(), Toast.LENGTH_LONG);
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "success")) {
                    ToastHelper.INSTANCE.warning(activity,
                            "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u062d\u0633\u0627\u0628 \u0628\u0631\u0642\u0645 \u0647\u0627\u062a\u0641",
                            0).show();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "message")) {
                    AppHelpers.updateBalance(((ResponseApiRetrofit) response.body()).getData());
                    ToastHelper.INSTANCE.success(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629",
                            1).show();
                    activity.unregisterUserReceiver();
                    Intent intent = new Intent(activity.getApplicationContext(), AcceuilActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.confirmButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(),
                        (String) ((ResponseApiRetrofit) response.body()).getData().get("message"),
                        Toast.LENGTH_LONG).show();
                return;
            // Any kind outside 0 to 3 gets the same ladder, so an unexpected value still produces
            // feedback.
            default:
                if (!response.isSuccessful()) {
                    activity.confirmButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(),
                            response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals(
                        "success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    activity.confirmButton.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),
                            activity.getApplicationContext(), Toast.LENGTH_LONG);
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "success")) {
                    ToastHelper.INSTANCE.warning(activity,
                            "\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0648\u062b\u064a\u0642 \u0627\u0644\u062d\u0633\u0627\u0628 \u0628\u0631\u0642\u0645 \u0647\u0627\u062a\u0641",
                            0).show();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getData().containsKey(
                        "message")) {
                    AppHelpers.updateBalance(((ResponseApiRetrofit) response.body()).getData());
                    ToastHelper.INSTANCE.success(activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629",
                            1).show();
                    activity.unregisterUserReceiver();
                    Intent intent = new Intent(activity.getApplicationContext(), AcceuilActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activity.confirmButton.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(),
                        (String) ((ResponseApiRetrofit) response.body()).getData().get("message"),
                        Toast.LENGTH_LONG).show();
                return;
        }
    }
}
