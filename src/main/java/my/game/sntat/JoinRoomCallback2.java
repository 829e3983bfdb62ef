/*
 * Retrofit callback for a room join request started from RoomListAdapter; it holds the room
 * details and the views to restore. On a 2xx "success" reply with an empty message, a data "block"
 * value of "true" stops the join. Otherwise the member count is checked against the room's limit,
 * and then the callback either opens the adapter's password dialog or stores the micro and room
 * tokens through Utils and joins the CometChat group, handing the reply to
 * GroupJoinCallbackListener. Every refusal or error path re-enables the room layout and the join
 * button and dismisses the loading dialog.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;

public final class JoinRoomCallback2 implements retrofit2.Callback {
    public final RoomListAdapter roomActivity;
    public final View joinButton;
    public final AlertDialog loadingDialog;
    public final String groupId;
    public final String roomType;
    public final String roomName;
    public final String roomPassword;
    public final String roomCode;
    /**
     * Receives the reply's affiliation_count when the room is full.
     */
    public final TextView countLabel;

    public JoinRoomCallback2(android.app.AlertDialog alertDialog, android.view.View view, android.widget.TextView textView, String str, String str2, String str3, String str4, String str5, RoomListAdapter roomListAdapter) {
        this.roomActivity = roomListAdapter;
        this.joinButton = view;
        this.loadingDialog = alertDialog;
        this.groupId = str;
        this.roomType = str2;
        this.roomName = str3;
        this.roomPassword = str4;
        this.roomCode = str5;
        this.countLabel = textView;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // A transport failure only restores the views; no message is shown.
        restoreViews();
    }

    /**
     * Re-enables the adapter's roomLayout and the join button and dismisses the loading dialog;
     * the failure, error and non-success paths all share it.
     */
    private void restoreViews() {
        this.roomActivity.roomLayout.setEnabled(true);
        this.joinButton.setEnabled(true);
        this.loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        // A non-2xx reply goes to CommonHelpers.showReplyError with its error body. A 2xx reply is acted on only when
        // status is "success"; any other status only re-enables the views and dismisses the dialog.
        boolean z = response.isSuccessful();
        RoomListAdapter roomListAdapter = this.roomActivity;
        if (z) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                // A non-empty message skips the join entirely and hands the body to SharedHelpers.toastReplyMessage with the
                // adapter's context.
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // A data "block" value of "true" ends the attempt: the views are restored and
                    // a fixed toast is shown in the adapter's context.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "true")) {
                        roomListAdapter.roomLayout.setEnabled(true);
                        this.joinButton.setEnabled(true);
                        this.loadingDialog.dismiss();
                        android.widget.Toast makeText = android.widget.Toast.makeText(roomListAdapter.context, "\u062a\u0645 \u062d\u0638\u0631\u0643 \u0645\u0646 \u0627\u0644\u063a\u0631\u0641\u0629", Toast.LENGTH_LONG);
                        makeText.show();
                    } else {
                        // affiliation_count arrives as a string and maxAffiliations as a Double,
                        // so one is parsed and the other floored. With "12" and 20.0 the count 12
                        // is below 20 and the join proceeds, while "20" and 20.0 count as full. A
                        // non-numeric count makes parseInt throw.
                        int parseInt = Integer.parseInt((String) ((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                        int floor = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations")).doubleValue());
                        String str = this.groupId;
                        if (parseInt < floor) {
                            // Password rooms stop here: the loading dialog closes and the room
                            // layout is enabled, but the join button stays disabled and is passed
                            // to showPasswordDialog. That dialog is skipped if the adapter's
                            // activity is already finishing.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
                                this.loadingDialog.dismiss();
                                roomListAdapter.roomLayout.setEnabled(true);
                                if (!roomListAdapter.activity.isFinishing()) {
                                    this.roomActivity.showPasswordDialog(this.groupId, this.roomType, this.roomName, this.roomPassword, this.roomCode, this.joinButton, this.countLabel);
                                }
                            } else {
                                // Open rooms store token_uid and token_room in Utils before
                                // joinGroup starts, and leave the loading dialog open and the
                                // views disabled; what follows is up to GroupJoinCallbackListener,
                                // which receives this callback and the reply.
                                Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), roomListAdapter.context);
                                Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), roomListAdapter.context);
                                com.cometchat.chat.core.CometChat.joinGroup(str, "public", "", new GroupJoinCallbackListener(this, response));
                            }
                        } else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(roomListAdapter.context))) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
                                this.loadingDialog.dismiss();
                                roomListAdapter.roomLayout.setEnabled(true);
                                if (!roomListAdapter.activity.isFinishing()) {
                                    this.roomActivity.showPasswordDialog(str, this.roomType, this.roomName, this.roomPassword, this.roomCode, this.joinButton, this.countLabel);
                                }
                            } else {
                                Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), roomListAdapter.context);
                                Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), roomListAdapter.context);
                                com.cometchat.chat.core.CometChat.joinGroup(str, "public", "", new GroupJoinCallbackListener(this, response));
                            }
                        } else {
                            // Otherwise the room is full: the views are restored, countLabel shows
                            // the reply's affiliation_count as text, and a fixed toast is shown.
                            roomListAdapter.roomLayout.setEnabled(true);
                            this.joinButton.setEnabled(true);
                            this.loadingDialog.dismiss();
                            android.widget.TextView textView = this.countLabel;
                            String valueOf = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                            textView.setText(valueOf);
                            android.widget.Toast makeText2 = android.widget.Toast.makeText(roomListAdapter.context, "\u063a\u0631\u0641\u0629 \u0645\u0645\u062a\u0644\u0626\u0629", Toast.LENGTH_LONG);
                            makeText2.show();
                        }
                    }
                } else {
                    restoreViews();
                    android.content.Context context = roomListAdapter.context;
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                }
            } else {
                restoreViews();
            }
        } else {
            restoreViews();
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomListAdapter.context, response.errorBody());
        }
    }
}
