/*
 * Handles the server reply to a request to join a room from RoomListAdapter. A network failure or
 * a reply whose status isn't "success" re-enables roomLayout and view, closes the dialog and shows
 * the reason. On success with an empty message, a "password" key in data means the password was
 * wrong. Otherwise affiliation_count is compared with maxAffiliations. Room is joined when there
 * is space or when UiHelper.listContainsReferralCode accepts the user's principal code; if neither
 * holds, the room counts as full.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinCallback implements Callback {

    public final RoomListAdapter activity;
    public final String groupId;
    public final AlertDialog dialog;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final View view;
    public final TextView textView;

    public RoomJoinCallback(AlertDialog alertDialog, View view, TextView textView,String groupId, String first, String second, String third, String fourth, RoomListAdapter activity) {
        this.activity = activity;
        this.groupId = groupId;
        this.dialog = alertDialog;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Re-enabling both views lets the user tap the room again after the failure.
        this.activity.roomLayout.setEnabled(true);
        this.view.setEnabled(true);
        this.dialog.dismiss();
        Toast.makeText(this.activity.context, String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Only HTTP 2xx replies have a body read here; others go to the error branch at the end.
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // The presence of a "password" key, whatever its value, is taken as a wrong
                    // password.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("password")) {
                        this.dialog.dismiss();
                        Toast.makeText(this.activity.context, R.string.passwordIncorrect, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The count arrives as a String and the limit as a Double, so each is
                    // converted differently; a count that isn't an integer string makes parseInt
                    // throw NumberFormatException.
                    int parseInt = Integer.parseInt((String) ((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                    Double d = (Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations");
                    // Flooring drops any fraction: a limit of 15.9 becomes 15.
                    int i = (int) Math.floor(d.doubleValue());
                    String str3 = this.groupId;

                    // Example: count "12" with limit 15.0 joins here; count "15" with the same
                    // limit moves on to the referral code check.
                    if (parseInt < i) {
                        String str4 = (String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid");
                        // Both tokens are saved before joinGroup starts; RoomJoinCallback7
                        // receives this callback and the response to handle the join result.
                        Utils.setTokenMicro(str4, this.activity.context);
                        String str5 = (String) ((ResponseApiRetrofit) response.body()).getData().get("token_room");
                        Utils.setTokenRoom(str5, this.activity.context);
                        CometChat.joinGroup(str3, "public", "", new RoomJoinCallback7(this, response));
                    } else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(this.activity.context))) {
                         String str4 = (String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid");
                        Utils.setTokenMicro(str4, this.activity.context);
                         String str5 = (String) ((ResponseApiRetrofit) response.body()).getData().get("token_room");
                        Utils.setTokenRoom(str5, this.activity.context);
                        CometChat.joinGroup(str3, "public", "", new JoinRoomCallback(this, response));
                    } else {

                        this.activity.roomLayout.setEnabled(true);
                        this.view.setEnabled(true);
                        this.dialog.dismiss();
                        // The count from the reply is shown as received, so the row shows the
                        // server's count.
                        String valueOf = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                        this.textView.setText(valueOf);
                        Toast.makeText(this.activity.context, (CharSequence) "غرفة ممتلئة", Toast.LENGTH_LONG).show();
                    }
                } else {
                    this.dialog.dismiss();
                    Context context = this.activity.context;
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                }

            } else {
                this.activity.roomLayout.setEnabled(true);
                this.view.setEnabled(true);
                this.dialog.dismiss();
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.context, Toast.LENGTH_LONG);
            }
        } else {
            this.dialog.dismiss();
            // For non-2xx replies the error body, not the body, carries the details.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.context, response.errorBody());
        }
    }
}
