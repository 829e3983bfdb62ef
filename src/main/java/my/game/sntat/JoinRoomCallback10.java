/*
 * Handles the server's reply to a room join request made while a dialog is shown. A successful
 * reply with an empty message and no password key stores the user and room tokens. It then joins
 * the CometChat group when the room has free places or, when the room is full, only if the
 * principal code is in the referral list. Before joining it resets the message managers and
 * detaches the activity's room listener and receiver. A password key toasts passwordIncorrect, a
 * full room without the referral toasts roomNotEmpty, and a network failure closes the dialog and
 * shows the error text.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JoinRoomCallback10 implements Callback {

    public final String extraOne;
    public final String extraTwo;
    public final AlertDialog alertDialog;
    public final RoomChattingActivity activity;
    public final String toUserId;
    public final String toUserName;
    /**
     * Group id passed to CometChat.joinGroup as the group to join.
     */
    public final String groupid;


    public JoinRoomCallback10(RoomChattingActivity activity, String groupId, AlertDialog dialog, String UserId, String UserName, String one, String two) {
        this.activity = activity;
        this.groupid = groupId;
        this.alertDialog = dialog;
        this.toUserId = UserId;
        this.toUserName = UserName;
        this.extraOne = one;
        this.extraTwo = two;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        this.alertDialog.dismiss();
        Toast.makeText(this.activity, th.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // A data map that contains the key password is treated as a rejected password.
                    if (!((ResponseApiRetrofit) response.body()).getData().containsKey("password")) {
                        // affiliation_count arrives as a string and maxAffiliations as a Double
                        // that is floored. For example "3" against 5.0 gives 3 < 5 and joins,
                        // while "5" takes the full-room branch.
                        int parseInt = Integer.parseInt((String)((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                        if (parseInt < ((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations")).doubleValue()))) {
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), this.activity.getApplicationContext());
                            LiveVar.initListManagersmessageRmList();
                            // The listener and receiver are detached before the join is issued, so
                            // the current room stops delivering events to this activity.
                            this.activity.listenerRegistry.unregister(this.activity.roomListener);
                            if (this.activity.roomReceiver != null) {
                                Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.roomReceiver);
                            }
                            // Joins as a public group with an empty password; GroupJoinCallback
                            // receives this callback and the server response.
                            CometChat.joinGroup(this.groupid, "public", "", new GroupJoinCallback(this, response));
                        }
                        else {
                            // Tokens are saved before the referral check, so they stay stored even
                            // when the join is refused with roomNotEmpty.
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), this.activity.getApplicationContext());
                            if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(this.activity.getApplicationContext()))) {
                                LiveVar.initListManagersmessageRmList();
                                this.activity.listenerRegistry.unregister(this.activity.roomListener);
                                if (this.activity.roomReceiver != null) {
                                    Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.roomReceiver);
                                }
                                CometChat.joinGroup(this.groupid, "public", "", new GroupJoinCallback2(this, response));
                            }
                            else {
                                UiHelper.dismissDialogAndToast(this.alertDialog, this.activity, R.string.roomNotEmpty, 1);
                            }
                        }
                        return;
                    }
                    UiHelper.dismissDialogAndToast(this.alertDialog, this.activity, R.string.passwordIncorrect, 1);
                    return;
                }
                // Status "success" with a non-empty message goes to SharedHelpers.toastReplyMessage. Any other status in a
                // 2xx response shows nothing.
                Context applicationContext = this.activity.getApplicationContext();
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
            }
        } else {
            // Non-2xx replies are not dismissed here; only their error body goes to
            // CommonHelpers.showReplyError.
            CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
        }
    }
}
