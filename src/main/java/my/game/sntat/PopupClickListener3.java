/*
 * Handles taps on a comment's popup menu. Mode 0 opens the comment editor, and any other mode
 * opens a private chat with the comment's author; both paths close the popup first.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;

public final class PopupClickListener3 implements View.OnClickListener {


    public final CommenterAdapter owner;
    public final PopupWindow popup;
    public final CommentItem comment;
    public final int mode;



    public PopupClickListener3(CommenterAdapter owner, PopupWindow popup, CommentItem comment, int mode) {
        this.mode=mode;
        this.owner = owner;
        this.popup = popup;
        this.comment = comment;

    }



    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                this.popup.dismiss();
                // The owner's comment list is closed as well, so nothing stays on screen behind
                // the editor.
                this.owner.commentList.dismiss();
                Intent intent = new Intent(view.getContext().getApplicationContext(), UpdateCommentActivity.class);
                // The comment goes to the editor through the static Utils.commentDataToUpdate
                // rather than an extra, so it must be set before startActivity.
                Utils.commentDataToUpdate = comment;
                view.getContext().startActivity(intent);

                break;
            }
            default: {
                this.popup.dismiss();
                // The chat opens unless Utils.chatPrive is exactly "false"; that value shows the
                // chatroomInPrepare toast instead.
                if (!Utils.chatPrive.equals("false")) {
                    Intent intent = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    // NEW_TASK with CLEAR_TASK starts the chat in a fresh task, and the owner
                    // activity is finished too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("accueil", "yes");
                    SharedHelpers.putExtraAndStart(intent, "visited_user_id", comment.userId, view, intent);
                    this.owner.activity.finish();

                } else Toast.makeText(this.owner.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                break;
            }
        }


    }


}
