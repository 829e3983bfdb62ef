/*
 * Handles taps on the items of a reply popup. Action 0 opens UpdateCommentActivity to edit the
 * given comment. Any other action opens a private chat with the comment's author when
 * Utils.chatPrive allows it, or shows a toast otherwise. Both paths dismiss the popup first.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

public final class PopupMenuClickListener implements View.OnClickListener{
    public final int action;
    public final PopupWindow popupWindow;
    public final CommentData comment;
    public final ReplyAdapter host;

    public PopupMenuClickListener(ReplyAdapter host, PopupWindow popupWindow, CommentData comment, int action) {
        this.action = action;
        this.host = host;
        this.popupWindow = popupWindow;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
        case 0:
            popupWindow.dismiss();
            host.imageLoader.dismiss();

            Intent intent = new Intent(v.getContext().getApplicationContext(),
                    UpdateCommentActivity.class);

            // The comment reaches UpdateCommentActivity through this static field, not through the
            // intent; only the isReply extra travels with the intent.
            Utils.repondeCommentDataUpdate = comment;
            intent.putExtra("isReply", "true");
            v.getContext().startActivity(intent);
            break;
        default:
            popupWindow.dismiss();
            // Any value other than exactly "false" enables the chat, and a null Utils.chatPrive
            // would throw here.
            if (!Utils.chatPrive.equals("false")) {
                Intent intentc = new Intent(v.getContext().getApplicationContext(),
                        ChattingPrivateActivity.class);
                // NEW_TASK with CLEAR_TASK starts the chat in a fresh task with the existing
                // activities cleared; the host activity is also finished explicitly.
                intentc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentc.putExtra("accueil", "yes");
                intentc.putExtra("visited_user_id", comment.userId);
                v.getContext().startActivity(intentc);
                host.activity.finish();
            } else {
                Toast.makeText(host.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
            }
            break;
    }
    }
}
