/*
 * Handles the server reply to a request to join a chat room from AcceuilChatRoomActivity while an
 * AlertDialog is open. A network failure, HTTP error, non-success status, blocked reply or server
 * message dismisses the dialog. A clean reply stores token_uid and token_room through Utils, then
 * joins the CometChat group and passes this callback and the response on to JoinRoomCallback8.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class JoinRoomCallback9 implements Callback {


    public final AcceuilChatRoomActivity activity;
    public final AlertDialog dialog;

    public JoinRoomCallback9(AcceuilChatRoomActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if(response.isSuccessful()){
            // A non-"success" status dismisses the dialog and shows the server message.
            if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                dialog.dismiss();
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((AcceuilChatRoomActivity) activity).getApplicationContext(), Toast.LENGTH_LONG);
                return;
            }
            // An empty message means the data map holds the join result.
            if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                // A block value of "true" only dismisses the dialog, with no toast and no join.
                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "true")) {
                    dialog.dismiss();
                } else {
                    // Both tokens are saved before joinGroup is called, and the dialog is left
                    // open on this path.
                    Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), ((AcceuilChatRoomActivity) activity).getApplicationContext());

                    Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), ((AcceuilChatRoomActivity) activity).getApplicationContext());

                    // Joins the group named by the activity's groupId as a public group with an
                    // empty password.
                    CometChat.joinGroup(((AcceuilChatRoomActivity) activity).groupId, "public", "", new JoinRoomCallback8(this,response));

                }
            } else {
                dialog.dismiss();
                Context context =   ((AcceuilChatRoomActivity) activity).getApplicationContext();
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context , Toast.LENGTH_LONG);

            }
        }else{
            // A non-2xx reply dismisses the dialog and passes the error body to
            // CommonHelpers.showReplyError.
            dialog.dismiss();
            CommonHelpers.showReplyError( ((AcceuilChatRoomActivity) activity).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Network failures dismiss the dialog and show the error.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        dialog.dismiss();
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(((AcceuilChatRoomActivity) activity).getApplicationContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
