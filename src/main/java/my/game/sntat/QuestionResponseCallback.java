/*
 * Handles the two chained requests that lead from ConditionFiveActivity into a question game,
 * selected by action. A non-zero action handles the first request: on success it updates the
 * balance and enqueues the question-list request with a new instance of this class under action 0.
 * Action 0 turns that list into FallbackParcelable items, passes them to questionGameActivity and
 * finishes the activity. Server messages, HTTP errors and transport failures are reported by
 * toast.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;

import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceGame;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helpers.AppHelpers;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import toast.ToastFactory;

public final class QuestionResponseCallback implements Callback<ResponseApiRetrofit> {
    public final ConditionFiveActivity activity;
    public final int action;

    public QuestionResponseCallback(ConditionFiveActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * On transport failure the error message is shown. The button is re-enabled only for the
     * preliminary call: once the access is paid, as on the question list's other paths, it stays
     * disabled so that the access is not paid twice.
     */
    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
        if (action != 0) {
            activity.goToQuestionView.setEnabled(true);
        }
        Toast.makeText(activity.getApplicationContext(), String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(@NonNull Call<ResponseApiRetrofit> call, @NonNull Response<ResponseApiRetrofit> response) {
        // Loop index over the question list; only action 0 uses it.
        int i = 0;
        switch (action) {
            case 0:
                if (response.isSuccessful()) {
                    // A status other than "success" ends the call with no toast and no change to
                    // the activity.
                    if (response.body().getStatus().equals("success")) {
                        // A non-empty message takes priority over the data and is passed to SharedHelpers.toastReplyMessage.
                        if (!response.body().getMessage().isEmpty()) {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(response.body(), applicationContext, Toast.LENGTH_LONG);
                            return;
                        }
                        // The data map must hold "questions" as a list of maps, since size() is
                        // called on it; each map supplies type, text, niveau, id and choixA to
                        // choixD.
                        List responseQuestion = (List) response.body().getData().get("questions");
                        if (responseQuestion.size() > 0) {
                            while (i < responseQuestion.size()) {
                                Map question = (Map) responseQuestion.get(i);
                                // The id arrives as a Double, so it is floored and printed as an
                                // int: 42.0 becomes "42". The other fields are cast to String as
                                // they stand.
                                FallbackParcelable question1 = new FallbackParcelable(
                                        (String) question.get("type"),
                                        (String) question.get("text"),
                                        (String) question.get("niveau"),
                                        String.valueOf((int) Math.floor(((Double) question.get("id")).doubleValue())),
                                        (String) question.get("choixA"),
                                        (String) question.get("choixB"),
                                        (String) question.get("choixC"),
                                        (String) question.get("choixD")
                                );

                                // Items are appended to the activity's pendingItems, and that same
                                // list is what the intent carries.
                                activity.pendingItems.add(question1);
                                i++;
                            }
                            // The result receiver is unregistered before the new screen starts,
                            // because the activity finishes right after.
                            Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.resultReceiver);
                            Intent intent = new Intent(activity.getApplicationContext(), questionGameActivity.class);
                            intent.putParcelableArrayListExtra("questionArray", activity.pendingItems);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                        // An empty question list does nothing: there is no screen change and no
                        // message.
                        return;

                    }
                    return;
                }
                // For a non-2xx response, the error body goes to CommonHelpers.showReplyError.
                CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (!response.body().getMessage().isEmpty()) {
                            activity.goToQuestionView.setEnabled(true);
                            Context applicationContext2 = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage(response.body(), applicationContext2, Toast.LENGTH_LONG);
                            return;
                        }
                        // A "success" key inside data is taken as the daily limit: the limit
                        // string is shown, the balance is not updated, no questions are fetched
                        // and the button stays disabled.
                        if (response.body().getData().containsKey("success")) {
                            ToastFactory.create(activity.getApplicationContext(),R.string.limitOfTheDay).show();
                            return;
                        }
                        // The question list is requested only after the balance update, for the
                        // current user's id and the fixed second argument; its reply returns to
                        // this class under action 0.
                        AppHelpers.updateBalance(response.body().getData());
                        ((FileUploadServiceGame) ServiceFactory.createGameService(activity.getApplicationContext())).getAllQuestion(Utils.getCurrentUser().getUserId(), "fdgftfh").enqueue(new QuestionResponseCallback(activity, 0));
                        return;
                    }
                    return;
                }
                // The button is re-enabled on this HTTP-error path, the message path and on transport failure.
                activity.goToQuestionView.setEnabled(true);
                CommonHelpers.showReplyError(activity.getApplicationContext(),response.errorBody());
                return;
        }


    }
}
