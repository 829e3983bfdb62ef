/*
 * Handles a publication's popup menu. Action 0 opens a private chat with the publication's author,
 * and any other value shows a delete confirmation dialog. Both paths dismiss the popup before
 * doing anything else. The dialog is built from the delete_puplication layout, shown, and only
 * then are its confirm and cancel buttons wired; both listeners act through the adapter, whose
 * dialog field holds the dialog.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;

import com.google.common.base.SharedHelpers;

import ui.WindowHelper;
import android.view.ViewGroup;

public final class CommentMenuClickListener2 implements View.OnClickListener {
	public final int action;
	public final RecyclePubAccAdapter adapter;
	public final PopupWindow popup;
	public final Publication user;

	public CommentMenuClickListener2(RecyclePubAccAdapter adapter, PopupWindow popup, Publication user, int action) {
		this.action = action;
		this.adapter = adapter;
		this.popup = popup;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		int action = this.action;
		Publication user = this.user;
		PopupWindow window = this.popup;
		RecyclePubAccAdapter adapter = this.adapter;
		switch (action) {
			case 0:
				int i = RecyclePubAccAdapter.DEFAULT_VALUE;
				adapter.getClass();
				window.dismiss();
				// Private chat is allowed for any Utils.chatPrive value other than exactly
				// "false"; "false" shows a toast and nothing else.
				if (!Utils.chatPrive.equals("false")) {
					// adapter.pauseAll() runs before the task is cleared and the hosting activity
					// is finished below.
					adapter.pauseAll();
					Intent leftIntent = new Intent(v.getContext().getApplicationContext(), ChattingPrivateActivity.class);
					leftIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					leftIntent.putExtra("accueil", "yes");
					// The publication's codeParrinage is what is sent as visited_user_id.
					SharedHelpers.putExtraAndStart(leftIntent, "visited_user_id", user.codeParrinage, v, leftIntent);
					adapter.activity.finish();
				} else {
					Toast.makeText(adapter.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
				}
				return;
			default:
				int i2 = RecyclePubAccAdapter.DEFAULT_VALUE;
				adapter.getClass();
				window.dismiss();
				LayoutInflater inflater = LayoutInflater.from(v.getContext());
				// Inflated with a null root, so the layout's own root layout params are not
				// applied until the dialog attaches the view.
				View view = inflater.inflate(R.layout.delete_puplication, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
				DialogViewHelpers.setDialogView(builder, view, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ImageView confirmLayout = (ImageView) view.findViewById(R.id.confirmDelete);
				ImageView cancelLayout = (ImageView) view.findViewById(R.id.cancelDelete);
				// The dialog is stored in adapter.dialog so it outlives this method; the confirm (7)
				// and cancel (6) listeners receive the adapter, not the dialog.
				adapter.dialog = builder.create();
				adapter.dialog.setCancelable(true);
				WindowHelper.styleWindow(0, adapter.dialog.getWindow());
				// The dialog must be created and stored before the listeners below are built,
				// since they reach it only through the adapter.
				adapter.dialog.show();
				confirmLayout.setOnClickListener(new PublicationActionClickListener(adapter, user, 7) );
				cancelLayout.setOnClickListener(new PubAccClickListener(adapter, 6) );
		}
	}
}
