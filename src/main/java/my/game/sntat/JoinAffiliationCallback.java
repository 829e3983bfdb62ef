/*
 * Handles the server's reply to a request to join a room, holding the dialog, submit button and
 * count view of the screen that sent it. A successful reply with an empty message and no
 * "password" key is checked against the room's limit. If the room has space, or the user's
 * principal referral code is listed by UiHelper, the micro and room tokens are stored and the
 * CometChat group is joined, with JoinRoomCallback5 or JoinRoomCallback7 continuing from there.
 * Every other outcome re-enables the button, closes the dialog or reports the message or error.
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

public final class JoinAffiliationCallback implements Callback {
    public final AlertDialog dialog;
    public final String groupId;
    public final String password;
    public final String title;
    public final String image;
    public final String description;
    public final View submitButton;
    public final RoomListAdapter2 screen;
    public final TextView countView;

    public JoinAffiliationCallback(RoomListAdapter2 screen, String groupId, AlertDialog dialog, String password, String title, String image, String description, View submitButton, TextView countView) {
        this.screen = screen;
        this.groupId = groupId;
        this.dialog = dialog;
        this.password = password;
        this.title = title;
        this.image = image;
        this.description = description;
        this.submitButton = submitButton;
        this.countView = countView;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Handle the response of the affiliation request
        if (response.isSuccessful()) {

            // A status other than "success" matches no branch, so the dialog is left as it is and
            // no message is shown.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // A "password" key in the data marks a rejected password, which the else
                    // branch below reports.
                    if (!((ResponseApiRetrofit) response.body()).getData().containsKey("password")){

                        // The count arrives as a string and is parsed, while maxAffiliations is
                        // read as a Double and floored. For example, "7" and 10.0 give 7 < 10, so
                        // the join goes ahead.
                        int currentAffiliation = Integer.parseInt((String) (((ResponseApiRetrofit) response.body()).getData().get("affiliation_count")));

                        int maxAffiliation = (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations"));
                        if (currentAffiliation<maxAffiliation){
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"),screen.context);

                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"),screen.context);
                            // Joins as a public group with an empty password. The response is
                            // passed on so the join callback can read the room data from it.
                            CometChat.joinGroup(groupId, "public", "", new JoinRoomCallback5(this, response));
                        }else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(screen.context))){
                            Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"),screen.context);

                            Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"),screen.context);
                            CometChat.joinGroup(groupId, "public", "", new JoinRoomCallback7(this, response
                            ));

                        }else{
                            // The room is full. The button is enabled again so the user can retry,
                            // and the view shows the latest count sent by the server.
                            submitButton.setEnabled(true);

                            dialog.dismiss();
                            String affiliationCount = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                            countView.setText(affiliationCount);

                            Toast.makeText(screen.context, "غرفة ممتلئة", Toast.LENGTH_LONG).show();

                        }








                    }else{
                        submitButton.setEnabled(true);
                        dialog.dismiss();
                        Toast.makeText(screen.context,R.string.passwordIncorrect,Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-empty message is shown as a toast, and the dialog stays open.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(),screen.context,Toast.LENGTH_LONG);

                }


            }

        } else {

            // An HTTP error status shows the error body.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(screen.context,response.errorBody());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        submitButton.setEnabled(true);
        dialog.dismiss();
        Toast.makeText(screen.context, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
