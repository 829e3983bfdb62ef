/*
 * Handles the server reply to a room-join request made from a room list. A transport failure or an
 * unsuccessful reply re-enables the list and button, dismisses the dialog and shows an error. A
 * successful reply leads to a block notice, a password prompt, a full-room notice or a chat group
 * join. The join goes ahead when the affiliation count is below the maximum, or when the user's
 * principal code passes UiHelper's list check; room tokens are stored in Utils before
 * CometChat.joinGroup is called with JoinGroupCallback3.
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

public final class JoinRoomCallback11 implements Callback {
    public final RoomListAdapter adapter;
    public final View button;
    public final AlertDialog dialog;
    public final String groupId;
    public final String title;
    public final String category;
    public final String region;
    public final String tag;
    public final TextView countView;

    /**
     * Arguments come in an order that differs from the field order: dialog, button, count view,
     * then group id, title, category, region, tag, and the adapter last.
     */
    public JoinRoomCallback11(AlertDialog alertDialog, View view, TextView textView, String str, String str2, String str3, String str4, String str5, RoomListAdapter roomListAdapter) {
        this.adapter = roomListAdapter;
        this.button = view;
        this.dialog = alertDialog;
        this.groupId = str;
        this.title = str2;
        this.category = str3;
        this.region = str4;
        this.tag = str5;
        this.countView = textView;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Controls are restored before the toast so the user can try again. String.valueOf turns a
        // null message into the text "null" instead of failing.
        restoreControls();
        Toast.makeText(adapter.context, String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }

    /**
     * Shared exit for replies that do not join: it re-enables the room list and the button and
     * closes the dialog.
     */
    private void restoreControls() {
        adapter.roomLayout.setEnabled(true);
        button.setEnabled(true);
        dialog.dismiss();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String countString;
        int maxAffs, count1, code;
        if (response.isSuccessful()) {
            ResponseApiRetrofit row = (ResponseApiRetrofit) response.body();
            if (row.getStatus().equals("success")) {
                if (row.getMessage().isEmpty()) {
                    if (SharedHelpers.replyDataEquals(row, "block", "true")) {
                        adapter.roomLayout.setEnabled(true);
                        button.setEnabled(true);
                        dialog.dismiss();
                        code = Toast.LENGTH_LONG;
                        Toast.makeText(adapter.context, "تم حظرك من الغرفة", code).show();
                    } else {
                        // affiliation_count arrives as a String and maxAffiliations as a Double.
                        // With a count of "9" and a maximum of 10.0, floor gives 10 and 9 < 10
                        // allows joining, while a count of "10" falls through to the full-room
                        // checks.
                        countString = (String) row.getData().get("affiliation_count");
                        count1 = Integer.parseInt(countString);
                        maxAffs = (int) Math.floor((Double) row.getData().get("maxAffiliations"));
                        if (count1 < maxAffs) {
                            if (SharedHelpers.replyDataEquals(row, "isPassword", "true")) {
                                // The password path dismisses the dialog and re-enables the list,
                                // but leaves the button as it is and hands it to
                                // showPasswordDialog. The prompt is skipped if the activity is
                                // finishing.
                                dialog.dismiss();
                                adapter.roomLayout.setEnabled(true);
                                if (!adapter.activity.isFinishing()) {
                                    adapter.showPasswordDialog(groupId, title, category, region, tag, button, countView);
                                }
                            } else {
                                // Both tokens are stored before joinGroup is called, so they are
                                // already in place when JoinGroupCallback3, which receives this
                                // callback and the response, runs.
                                Utils.setTokenMicro((String) row.getData().get("token_uid"), adapter.context);
                                Utils.setTokenRoom((String) row.getData().get("token_room"), adapter.context);
                                CometChat.joinGroup(groupId, "public", "", new JoinGroupCallback3(this, response));
                            }
                        } else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(adapter.context))) {
                            // Room is full, but the principal code still grants entry
                            if (SharedHelpers.replyDataEquals(row, "isPassword", "true")) {
                                dialog.dismiss();
                                adapter.roomLayout.setEnabled(true);
                                if (!adapter.activity.isFinishing()) {
                                    adapter.showPasswordDialog(groupId, title, category, region, tag, button, countView);
                                }
                            } else {
                                Utils.setTokenMicro((String) row.getData().get("token_uid"), adapter.context);
                                Utils.setTokenRoom((String) row.getData().get("token_room"), adapter.context);
                                CometChat.joinGroup(groupId, "public", "", new JoinGroupCallback3(this, response));
                            }
                        } else {
                            adapter.roomLayout.setEnabled(true);
                            button.setEnabled(true);
                            dialog.dismiss();
                            // For a full room, the count view is refreshed from the reply before
                            // the notice. String.valueOf shows a missing value as "null".
                            countString = String.valueOf(row.getData().get("affiliation_count"));
                            countView.setText(countString);
                            code = Toast.LENGTH_LONG;
                            Toast.makeText(adapter.context, "غرفة ممتلئة", code).show();
                        }
                    }
                } else {
                    // A non-empty message skips all join logic. A status other than "success" only
                    // restores the controls.
                    restoreControls();
                    Context finder2 = adapter.context;
                    SharedHelpers.toastReplyMessage(row, finder2, Toast.LENGTH_LONG);
                }
            } else {
                restoreControls();
            }
        } else {
            restoreControls();
            Context finder5 = adapter.context;
            // For a non-2xx HTTP reply, controls are restored first, then the error body is handed
            // with the context to showReplyError.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(finder5, response.errorBody());
        }
    }
}
