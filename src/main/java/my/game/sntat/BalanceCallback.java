/*
 * Retrofit callback that applies a balance reply holding "diamondAmount" and "pointAmount" to two
 * text views of the chat room screen. The mode chosen at construction picks the path: mode 0 only
 * displays the amounts, while any other mode also stores them on the current user and in the
 * shared preferences before displaying them. An HTTP error shows the error body, a reply that
 * carries a message shows it as a toast, and network failures are ignored.
 */
package my.game.sntat;

import android.content.SharedPreferences;
import android.widget.TextView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BalanceCallback implements Callback {
    public final TextView diamondView;
    public final RoomChattingActivity activity;
    public final TextView pointView;
    /**
     * Selects the path in onResponse: 0 only displays, and every other value also persists the
     * amounts.
     */
    public final int mode;

    public BalanceCallback(RoomChattingActivity roomChattingActivity, TextView textView, TextView textView2, int i) {
        this.mode = i;
        this.activity = roomChattingActivity;
        this.diamondView = textView;
        this.pointView = textView2;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RoomChattingActivity roomChattingActivity = this.activity;
        TextView textView = this.diamondView;
        TextView textView2 = this.pointView;
        switch (this.mode) {
            case 0:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    // Only an empty message marks a plain data reply; a non-empty message is shown
                    // as a toast and the amounts are not applied.
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        textView.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"));
                        textView2.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                        return;
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (!response.isSuccessful()) {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                        String pointAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount");
                        Utils.getCurrentUser().setUserMontant(diamondAmount);
                        Utils.getCurrentUser().setUserMontantPoint(pointAmount);
                        // The same two values are written under "userMontant" and
                        // "userMontantPoint"; commit writes synchronously, so the stored balance
                        // is in place before the views change.
                        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                        editor.putString("userMontant", diamondAmount);
                        editor.putString("userMontantPoint", pointAmount);
                        editor.commit();
                        textView.setText(diamondAmount);
                        // The point view reads back from the current user rather than using the
                        // local value, so it shows whatever the user object returns after
                        // setUserMontantPoint.
                        textView2.setText(Utils.getCurrentUser().getUserMontantPoint());
                        return;
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
