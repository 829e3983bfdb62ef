package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * "Edit" entry of a reply's menu in a publication's comment sheet: closes the menu and the sheet
 * and opens the reply editor. The reply goes through Utils.repondeCommentDataUpdate, set before
 * the screen starts, and the "isReply" extra puts the editor in reply mode. Only action 0 exists.
 */
public final class ReplyEditClickListener2 implements View.OnClickListener {
    public final ReplyAdapter2 adapter;
    public final PopupWindow popupWindow;
    public final CommentData comment;
    public final int action;

    public ReplyEditClickListener2(ReplyAdapter2 adapter, PopupWindow popupWindow, CommentData comment, int action) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
        this.comment = comment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        adapter.roomInfo.dismiss();
        Intent intent = new Intent(v.getContext().getApplicationContext(), UpdateCommentActivity.class);
        Utils.repondeCommentDataUpdate = comment;
        intent.putExtra("isReply", "true");
        v.getContext().startActivity(intent);
    }
}
