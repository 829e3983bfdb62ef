/*
 * Handles replies to room chat actions started from MessageAdapter3, with the branch chosen by the
 * kind passed in. Each branch reports HTTP errors through CommonHelpers.showReplyError and shows
 * nothing for a status other than "success". Kind 3 and the default toast a fixed confirmation
 * when the message is empty, and kind 2 does so only when the success value is "true". Kind 1 only
 * relays server messages, and kind 0 leaves the room for the block screen. onFailure is empty, so
 * transport failures show nothing.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * owner supplies the context used for every toast and, for kind 0, the room activity to leave.
 */
public final class RoomChattingCallback implements Callback {
    public final int kind;
    public final MessageAdapter3 owner;

    public RoomChattingCallback(MessageAdapter3 messageAdapter3, int n) {
        this.kind = n;
        this.owner = messageAdapter3;
    }

    /**
     * Transport failures are dropped: no toast, no log and no state change.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int n = this.kind;
        MessageAdapter3 messageAdapter3 = this.owner;
        switch (n) {
            // Though written first, default is matched last and covers every kind other than 0 to
            // 3.
            default: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(messageAdapter3.context, response.errorBody());
                    break;
                }
                // A reply with another status ends here with nothing shown.
                if (!((ResponseApiRetrofit)response.body()).getStatus().equals("success")) break;
                if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                    // The literal 1 passed as the duration equals Toast.LENGTH_LONG.
                    Toast.makeText((Context)messageAdapter3.context, (CharSequence)"إرسال شكوى إلى إدارة التطبيق ", (int)1).show();
                    break;
                }
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), messageAdapter3.context, Toast.LENGTH_LONG);
                break;
            }
            // Kind 3 behaves like the default branch and differs only in its confirmation text.
            case 3: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(messageAdapter3.context, response.errorBody());
                    break;
                }
                if (!((ResponseApiRetrofit)response.body()).getStatus().equals("success")) break;
                if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                    Toast.makeText((Context)messageAdapter3.context, (CharSequence)"تم إرسال الهدية", (int)1).show();
                    break;
                }
                SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), messageAdapter3.context, Toast.LENGTH_LONG);
                break;
            }
            case 2: {
                if (response.isSuccessful()) {
                    if (!((ResponseApiRetrofit)response.body()).getStatus().equals("success")) break;
                    if (!((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), messageAdapter3.context, Toast.LENGTH_LONG);
                        break;
                    }
                    // The toast appears only when SharedHelpers.replyDataEquals returns true. Otherwise nothing is shown.
                    if (!SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(), "success", "true")) break;
                    Toast.makeText((Context)messageAdapter3.context, (CharSequence)"تم طرد المستخدم", (int)1).show();
                    break;
                }
                CommonHelpers.showReplyError(messageAdapter3.context, response.errorBody());
                break;
            }
            // Kind 1 shows nothing on a clean reply; only a non-empty server message is toasted.
            case 1: {
                if (response.isSuccessful()) {
                    if (!((ResponseApiRetrofit)response.body()).getStatus().equals("success") || ((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) break;
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), messageAdapter3.context, Toast.LENGTH_LONG);
                    break;
                }
                CommonHelpers.showReplyError(messageAdapter3.context, response.errorBody());
                break;
            }
            case 0: {
                if (response.isSuccessful()) {
                    if (!((ResponseApiRetrofit)response.body()).getStatus().equals("success")) break;
                    if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                        // The check is for the success key, but the value read is isBlock. That
                        // value must be present as a number, or unboxing throws.
                        if (!((ResponseApiRetrofit)response.body()).getData().containsKey("success")) break;
                        Utils.numberDayBlock = ((Number)((ResponseApiRetrofit)response.body()).getData().get("isBlock")).intValue();
                        // The room is left before the block screen starts, and the room activity
                        // is finished last, after the new screen has been launched.
                        messageAdapter3.activity.setFlag("stopMusic", "false");
                        RoomChattingActivity roomActivity = messageAdapter3.activity;
                        roomActivity.leaveRoom();
                        Context context = messageAdapter3.context;
                        context.startActivity(new Intent(context, BloquageActivity.class));
                        roomActivity.finish();
                        break;
                    }
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), messageAdapter3.context, Toast.LENGTH_LONG);
                    break;
                }
                CommonHelpers.showReplyError(messageAdapter3.context, response.errorBody());
                break;
            }
        }
    }
}
