/*
 * Retrofit callback shared by several UserListAdapter requests. type picks the toast shown for a
 * plain success: 0 shows the sendSignalToAdmin resource, 1 a fixed Arabic text, and any other
 * value nothing. In every type, a success reply that carries a message shows that message. A
 * network failure always shows errorPS.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReactionFeedbackCallback implements Callback {
	public final int type;
	public final UserListAdapter owner;

	/**
	 * owner supplies the Context for every toast.
	 */
	public ReactionFeedbackCallback(UserListAdapter owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onFailure(Call call, Throwable th) {
		Toast.makeText(this.owner.context, R.string.errorPS, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onResponse(Call call, Response response) {
		int type = this.type;
		UserListAdapter owner = this.owner;
		switch (type) {
			case 0:
				if (response.isSuccessful()) {
					// A status other than "success" is ignored silently. A non-empty message means
					// the server reported something, and it is shown through SharedHelpers.toastReplyMessage.
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
							Toast.makeText(owner.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
							return;
						} else {
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), owner.context, Toast.LENGTH_LONG);
							return;
						}
					} else {
						return;
					}
				} else {
					// HTTP errors pass the error body to CommonHelpers.showReplyError, the same in every type.
					CommonHelpers.showReplyError(owner.context, response.errorBody());
					return;
				}
			// Type 1 differs from type 0 only in its success text, a literal rather than a string
			// resource.
			case 1:
				if (response.isSuccessful()) {
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
							Toast.makeText(owner.context, (CharSequence) "تم حذف الصداقة", Toast.LENGTH_LONG).show();
							return;
						} else {
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), owner.context, Toast.LENGTH_LONG);
							return;
						}
					} else {
						return;
					}
				} else {
					CommonHelpers.showReplyError(owner.context, response.errorBody());
					return;
				}
			default:
				if (response.isSuccessful()) {
					// For types other than 0 and 1, only a success status with a non-empty message
					// shows anything.
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), owner.context, Toast.LENGTH_LONG);
						return;
					}
					return;
				}
				CommonHelpers.showReplyError(owner.context, response.errorBody());
				return;
		}
	}
}
