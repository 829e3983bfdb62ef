/*
 * Checks the server's pre-join reply for a room and decides among four outcomes: blocked, password
 * prompt, room full, or direct join. A direct join stores the microphone and room tokens. It then
 * calls CometChat.joinGroup with a JoinGroupCallback that receives this object and the reply. A
 * room at capacity is still joinable when UiHelper.listContainsReferralCode accepts the user's
 * principal code.
 */
package my.game.sntat;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinResponseCallback implements Callback {
    public final RoomListAdapter2 presenter;
    /**
     * Re-enabled when the attempt stops here, either blocked or full for a normal user, or when
     * the request fails.
     */
    public final LinearLayout layout;
    public final String groupId;
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String extra4;
    /**
     * Shown the current affiliation_count when the room is full.
     */
    public final TextView countText;

    public RoomJoinResponseCallback(RoomListAdapter2 presenter, LinearLayout layout, final String groupId, String extra1, String extra2, String extra3, String extra4, TextView countText) {
        this.presenter = presenter;
        this.layout = layout;
        this.groupId = groupId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.countText = countText;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // A block flag of "true" takes priority over capacity and password checks.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "true")) {
                        layout.setEnabled(true);
                        Toast.makeText(presenter.context, "تم حظرك من الغرفة", Toast.LENGTH_LONG).show();
                    } else if (Integer.parseInt((String) ((ResponseApiRetrofit) response.body()).getData().get("affiliation_count")) < ((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations")).doubleValue()))) {
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
                            // Skips the password dialog while the activity is finishing, because a
                            // dialog needs a live window to show in.
                            if (presenter.activity.isFinishing()) {
                                return;
                            }
                            presenter.showPasswordDialog(groupId, extra1, extra2, extra3, extra4, layout, countText);
                            return;
                        }
                        // Both tokens are saved before joinGroup starts. joinGroup is called with
                        // type "public" and an empty password.
                        Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), presenter.context);
                        Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), presenter.context);
                        CometChat.joinGroup(groupId, "public", "", new JoinGroupCallback(this, response));
                    } else if (!UiHelper.listContainsReferralCode(Utils.getPrincipalCode(presenter.context))) {
                        layout.setEnabled(true);
                        String obj = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
                        countText.setText(obj);
                        Toast.makeText(presenter.context, "غرفة ممتلئة", Toast.LENGTH_LONG).show();
                    } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
                        if (presenter.activity.isFinishing()) {
                            return;
                        }
                        presenter.showPasswordDialog(groupId, extra1, extra2, extra3, extra4, layout, countText);
                    } else {
                        Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), presenter.context);
                        Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), presenter.context);
                        CometChat.joinGroup(groupId, "public", "", new JoinGroupCallback(this, response));
                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), presenter.context, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(presenter.context, response.errorBody());
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // String.valueOf shows "null" when the throwable has no message, instead of failing on a
        // null text.
        layout.setEnabled(true);
        Toast.makeText(presenter.context, String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }
}
