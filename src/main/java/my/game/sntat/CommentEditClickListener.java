/*
 * Handles a click in a comment's popup menu. Both paths dismiss the popup first. One path opens
 * the comment editor, handing the comment over through a static field; the other opens a private
 * chat. The PubAccAdapter supplies the activity and context used to start or finish screens.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

/**
 * Handles a comment's menu entry. action 0 opens UpdateCommentActivity for commentData; any other
 * value opens a private chat with commentData.userId.
 */
public final class CommentEditClickListener implements View.OnClickListener {
	public final PubAccAdapter handler;
	public final PopupWindow popup;
	public final CommentItem commentData;
	public final int action;

	public CommentEditClickListener(PubAccAdapter handler, PopupWindow popup, CommentItem commentData, int i1) {
		this.action = i1;
		this.handler = handler;
		this.popup = popup;
		this.commentData = commentData;
	}

	@Override
	public final void onClick(View v) {
		int action = this.action;
		CommentItem commentData = this.commentData;
		PopupWindow popup = this.popup;
		PubAccAdapter handler = this.handler;
		switch (action) {
			case 0:
				handler.getClass();
				popup.dismiss();
				try {
					handler.pubAccAdapter.getClass();
					// Closing the parent adapter's dialog is best effort; any exception is
					// swallowed so the editor still opens.
					RecyclePubAccAdapter.dismissDialog(handler.listener);
				} catch (Exception unused) {
				}
				Intent intent = new Intent(v.getContext().getApplicationContext(), UpdateCommentActivity.class);
				// The comment travels through the static Utils.commentDataToUpdate, not as an
				// intent extra, so it is set before startActivity.
				Utils.commentDataToUpdate = commentData;
				handler.activity.startActivity(intent);
				return;
			default:
				handler.getClass();
				popup.dismiss();
				// Chat opens for any Utils.chatPrive value except exactly "false", which only
				// shows a toast.
				if (!Utils.chatPrive.equals("false")) {
					Intent leftIntent = new Intent(v.getContext().getApplicationContext(), ChattingPrivateActivity.class);
					// NEW_TASK with CLEAR_TASK clears the existing task, and the current activity
					// is also finished after the start.
					leftIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					leftIntent.putExtra("accueil", "yes");
					SharedHelpers.putExtraAndStart(leftIntent, "visited_user_id", commentData.userId, v, leftIntent);
					handler.activity.finish();
				} else {
					Toast.makeText(handler.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
				}
		}
	}
}
