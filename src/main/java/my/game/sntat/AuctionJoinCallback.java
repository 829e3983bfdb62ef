/*
 * Handles the server reply to joining an auction room from RoomAuctionActivity, then hands over to
 * CometChat to join the room's chat group. A "success" reply with an empty message has two
 * outcomes. If its data marks "block" as "true", it just dismisses the dialog. Otherwise the
 * token_uid and token_room values are stored through Utils before CometChat.joinGroup is called
 * with a JoinGroupListener. Non-empty messages and HTTP errors are shown on the application
 * context, and other statuses do nothing.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;

import android.widget.Toast;
import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AuctionJoinCallback implements Callback {
    /**
     * Dismissed only on the block path; the other paths leave it to the code that owns it.
     */
    public final AlertDialog dialog;
    public final RoomAuctionActivity activity;

    public AuctionJoinCallback(RoomAuctionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(), "block", "true")) {
                        this.dialog.dismiss();
                    } else {
                        // Data values are cast to String, so a non-string token_uid or token_room
                        // throws ClassCastException. Both tokens are stored before joinGroup
                        // starts.
                        Utils.setTokenMicro((String)((ResponseApiRetrofit)response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
                        Utils.setTokenRoom((String)((ResponseApiRetrofit)response.body()).getData().get("token_room"), this.activity.getApplicationContext());
                        // Joins the activity's roomId as a public group with an empty password;
                        // the listener gets this callback and the original response.
                        CometChat.joinGroup(this.activity.roomId, "public", "", new JoinGroupListener(this, response));
                    }
                } else {
                    Context applicationContext = this.activity.getApplicationContext();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                }
            }
        } else {
            Context applicationContext = this.activity.getApplicationContext();
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(applicationContext, response.errorBody());
        }

    }

}
