/*
 * Handles the server reply to a request to enter a room from RoomListAdapter. When the reply is
 * accepted and has no "password" key, the room's member count decides the path. Below the maximum,
 * or when the principal code passes UiHelper.listContainsReferralCode, the micro and room tokens
 * are stored and the CometChat group is joined, with RoomJoinCallback2 taking over. Otherwise the
 * controls are re-enabled, the dialog closes and the shown count is refreshed.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinCallback4 implements Callback {
    public final RoomListAdapter owner;
    public final String groupId;
    public final AlertDialog dialog;
    /**
     * title, subtitle, roomPassword and token are not read in this class; they stay on the
     * instance passed to RoomJoinCallback2.
     */
    public final String title;
    public final String subtitle;
    public final String roomPassword;
    public final String token;
    public final View anchorView;
    public final TextView countView;

    public RoomJoinCallback4(AlertDialog dialog,
                      View anchor,
                      TextView countView,
                      String groupId,
                      String title,
                      String subtitle,
                      String roomPassword,
                      String token,
                      RoomListAdapter owner) {
        this.owner = owner;
        this.groupId = groupId;
        this.dialog = dialog;
        this.title = title;
        this.subtitle = subtitle;
        this.roomPassword = roomPassword;
        this.token = token;
        this.anchorView = anchor;
        this.countView = countView;
    }

    /**
     * On a network failure the dialog closes and the controls are re-enabled so the user can try again.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        owner.roomLayout.setEnabled(true);
        this.anchorView.setEnabled(true);
        this.dialog.dismiss();
        Toast.makeText(owner.context, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A status other than "success" closes the dialog, re-enables the controls and shows
            // the message.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // A "password" key in the data is treated as a wrong password: the controls
                    // are re-enabled, the dialog closes and the passwordIncorrect toast is shown.
                    if (!((ResponseApiRetrofit) response.body()).getData().containsKey("password")) {
                        // affiliation_count must be a String holding an integer, and
                        // maxAffiliations a Double. For example, "7" against 10.0 gives 7 < 10 and
                        // the join proceeds, while "10" against 10.0 does not.
                        int affiliationCount = Integer.parseInt((String) ((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                        int maxAffiliations = (int) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations"));
                        if (affiliationCount < maxAffiliations) {
                            // Tokens are saved before joinGroup is called, so they are already
                            // stored when RoomJoinCallback2 runs.
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), owner.context);
                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), owner.context);
                            // Joins as a public group with an empty password; RoomJoinCallback2
                            // receives this instance and the reply.
                            CometChat.joinGroup(this.groupId, "public", "",
                                    new RoomJoinCallback2(this, response));
                        } else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(this.owner.context))) {
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), owner.context);
                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), owner.context);
                            CometChat.joinGroup(this.groupId, "public", "",
                                    new RoomJoinCallback2(this, response));
                        } else {
                            owner.roomLayout.setEnabled(true);
                            this.anchorView.setEnabled(true);
                            this.dialog.dismiss();
                            // The count shown is String.valueOf of the raw value, so the view
                            // shows the server's text as sent.
                            String affiliationCount2 = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                            this.countView.setText(affiliationCount2);
                            Toast.makeText(this.owner.context, "غرفة ممتلئة", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        owner.roomLayout.setEnabled(true);
                        this.anchorView.setEnabled(true);
                        this.dialog.dismiss();
                        Toast.makeText(this.owner.context, R.string.passwordIncorrect, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Here only the server message is toasted.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.owner.context, Toast.LENGTH_LONG);
                }
            } else {
                owner.roomLayout.setEnabled(true);
                this.anchorView.setEnabled(true);
                this.dialog.dismiss();
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.owner.context, Toast.LENGTH_LONG);
            }
        } else {
            // A non-2xx reply has only its error body shown through showReplyError.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.owner.context, response.errorBody());
        }
    }
}
