/*
 * Handles the server reply to a room-join check and decides whether the user can enter. A
 * successful reply with status "success" and an empty message is checked first for a block flag,
 * then for room capacity. A full room stays open to users whose principal code passes
 * UiHelper.listContainsReferralCode. Password rooms go to the activity's askRoomPassword. Other
 * rooms store the micro and room tokens, detach the activity's chat listener and receiver, and
 * start CometChat.joinGroup with JoinGroupCallback2 or JoinRoomCallback4.
 */
package my.game.sntat;

import android.widget.Toast;
import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JoinRoomCallback6 implements Callback {
	public final RoomChattingActivity activity;
	public final String groupId;

	public JoinRoomCallback6(RoomChattingActivity activity, String groupId) {
		this.activity = activity;
		this.groupId = groupId;
	}

	/**
	 * Transport failures are dropped with no UI change.
	 */
	@Override
	public final void onFailure(Call call, Throwable th) {
	}

	@Override
	public final void onResponse(Call call, Response response) {
		if (response.isSuccessful()) {
			// A status other than "success" falls through with no action.
			if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
				if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
					try {
						// Dismissing is best effort; any exception is swallowed.
						this.activity.joinLoadingDialog.dismiss();
					} catch (Exception unused) {
					}
					// A blocked user gets a toast and no join; this is checked before capacity.
					if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "true")) {
						UiHelper.showToast(this.activity, R.string.blockedFromRoom, Toast.LENGTH_LONG);
						return;
					}
					// affiliation_count is parsed from a String, and maxAffiliations is a Double
					// floored to int. With a count of 9 and a max of 10.0, 9 < 10 so there is
					// space; a count of 10 makes the room full. Other value types throw here.
					int parseInt = Integer.parseInt((String) ((ResponseApiRetrofit) response.body()).getData().get("affiliation_count"));
					int floor = (int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations")).doubleValue());
					String str = this.groupId;
					if (parseInt < floor) {
						String str2 = (String) ((ResponseApiRetrofit) response.body()).getData().get("background");
						String str3 = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
						String str4 = (String) ((ResponseApiRetrofit) response.body()).getData().get("name");
						String str5 = (String) ((ResponseApiRetrofit) response.body()).getData().get("owner");
						if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
							// Password rooms are passed to askRoomPassword with the room details instead of
							// being joined here. This is skipped while the activity is finishing.
							if (this.activity.isFinishing()) {
								return;
							}
							this.activity.askRoomPassword(this.groupId, str4, str5, str3, str2);
							return;
						}
						// Both tokens are stored and the receiver joinedRoomReceiver is unregistered before
						// joinGroup starts.
						Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
						Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), this.activity.getApplicationContext());
						LiveVar.initListManagersmessageRmList();
						this.activity.chatListenerRemover.removeChatListener(this.activity.chatListenerHandle);
						if (this.activity.joinedRoomReceiver != null) {
							Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.joinedRoomReceiver);
						}
						// Joins as a public group with an empty password. The callback gets this
						// handler, the response and the room details read above.
						CometChat.joinGroup(str, "public", "", new JoinGroupCallback2(this, response, str2, str4, str5, str3));
					} else if (UiHelper.listContainsReferralCode(Utils.getPrincipalCode(this.activity.getApplicationContext()))) {
						String str6 = (String) ((ResponseApiRetrofit) response.body()).getData().get("background");
						String str7 = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
						String str8 = (String) ((ResponseApiRetrofit) response.body()).getData().get("name");
						String str9 = (String) ((ResponseApiRetrofit) response.body()).getData().get("owner");
						if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "isPassword", "true")) {
							if (this.activity.isFinishing()) {
								return;
							}
							this.activity.askRoomPassword(this.groupId, str8, str9, str7, str6);
							return;
						}
						Utils.setTokenMicro((String) ((ResponseApiRetrofit) response.body()).getData().get("token_uid"), this.activity.getApplicationContext());
						Utils.setTokenRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("token_room"), this.activity.getApplicationContext());
						LiveVar.initListManagersmessageRmList();
						this.activity.chatListenerRemover.removeChatListener(this.activity.chatListenerHandle);
						if (this.activity.joinedRoomReceiver != null) {
							Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.joinedRoomReceiver);
						}
						CometChat.joinGroup(str, "public", "", new JoinRoomCallback4(this, response, str6, str8, str9, str7));
					} else {
						// Full room and no matching principal code: only a toast is shown.
						UiHelper.showToast(this.activity, R.string.roomNotEmpty, Toast.LENGTH_LONG);
					}
				} else {
					// A non-empty server message is passed to SharedHelpers.toastReplyMessage instead of joining.
					SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
				}
			}
		} else {
			// For an HTTP error, the raw error body goes to CommonHelpers.showReplyError.
			CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
		}
	}
}
