package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * "Send a message" in the profile popup of a reply's author (action 1): closes the popup and opens
 * a private chat with that author as the root of a fresh task, finishing the current screen. With
 * private chat off (Utils.chatPrive exactly "false") only a notice is shown.
 */
public final class CommentMenuClickListener implements View.OnClickListener {
    public final ReplyAdapter2 adapter;
    public final PopupWindow popup;
    public final CommentData comment;
    public final int action;

    public CommentMenuClickListener(ReplyAdapter2 adapter, PopupWindow popup, CommentData comment, int action) {
        this.adapter = adapter;
        this.popup = popup;
        this.comment = comment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        if (Utils.chatPrive.equals("false")) {
            Toast.makeText(adapter.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(v.getContext().getApplicationContext(), ChattingPrivateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("accueil", "yes");
        intent.putExtra("visited_user_id", comment.userId);
        v.getContext().startActivity(intent);
        adapter.activity.finish();
    }
}
