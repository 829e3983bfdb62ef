/*
 * Handles Retrofit replies for room actions inside RoomChattingActivity, with type choosing the
 * reaction. Type 0 removes the room from Utils.setRoomFav and shows the add-favorite view. Type 1
 * posts a join notice to the room group through CometChat, adds the room to the favorites if it is
 * absent and shows the remove-favorite view. Types 0 and 1 dismiss the dialog only after a
 * confirmed change, while other types just close it and show any reply message. onFailure toasts
 * the throwable's message and closes the dialog only for types other than 0 and 1.
 */
package my.game.sntat;

import android.view.View;
import android.app.AlertDialog;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;

import com.google.common.base.SharedHelpers;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinCallback5 implements Callback {
    public final int type;
    public final RoomChattingActivity activity;
    /**
     * For types 0 and 1 it is closed only when the change is confirmed; other types close it on
     * HTTP errors, on failures and on "success" replies.
     */
    public final AlertDialog dialog;

    public RoomJoinCallback5(RoomChattingActivity roomChattingActivity, AlertDialog alertDialog, int i) {
        this.type = i;
        this.activity = roomChattingActivity;
        this.dialog = alertDialog;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        AlertDialog dialog = this.dialog;
        RoomChattingActivity roomChattingActivity = this.activity;
        switch (this.type) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // State changes only when SharedHelpers.replyDataEquals accepts the body with "success" and
                            // "true". Otherwise nothing happens and the dialog stays open.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                // Finds the first entry whose roomId matches; with no match the
                                // set is left as is and the views still switch.
                                RoomItem roomItem = null;
                                Iterator<RoomItem> it = Utils.setRoomFav.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    RoomItem next = it.next();
                                    if (next.roomId.equals(roomChattingActivity.roomId)) {
                                        roomItem = next;
                                        break;
                                    }
                                }
                                if (roomItem != null) {
                                    Utils.setRoomFav.remove(roomItem);
                                }
                                // The add view becomes visible and the remove view hidden, the
                                // reverse of type 1.
                                roomChattingActivity.addFavoriteView.setVisibility(View.VISIBLE);
                                roomChattingActivity.removeFavoriteView.setVisibility(View.GONE);
                                dialog.dismiss();
                                return;
                            }
                            return;
                        }
                        // A non-empty message passes the body to SharedHelpers.toastReplyMessage and leaves the dialog open.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    // A successful HTTP reply with a status other than "success" does nothing, not
                    // even a toast.
                    return;
                }
                // HTTP errors show the error body and keep the dialog open.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Only a body accepted by replyDataEquals with "success" and "true"
                            // sends the notice and updates favorites.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                roomChattingActivity.getClass();
                                // Builds the join notice from fixed text and the current user's
                                // name, sent as a group message to roomId.
                                String joinText = "\u0625\u0646\u0638\u0645 " + Utils.getCurrentUser().getUserNom()
                                        + " \u0625\u0644\u0649 \u0627\u0644\u063a\u0631\u0641\u0629";
                                TextMessage textMessage = new TextMessage(roomChattingActivity.roomId, joinText, "group");
                                // Metadata fields are put one by one inside a try; if a put
                                // throws, later keys are skipped but the message is still sent
                                // with the keys already set.
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("msgType", "texto");
                                    jSONObject.put("fromDate", roomChattingActivity.dateFormat.format(new Date()));
                                    jSONObject.put("fromTop", roomChattingActivity.fromTop);
                                    jSONObject.put("color", "red");
                                    // border comes from the saved "cadre" preference, defaulting
                                    // to the string "false".
                                    jSONObject.put("border", Utils.sharedPreferencesTelNew.getString("cadre", "false"));
                                } catch (Exception unused) {
                                }
                                textMessage.setMetadata(jSONObject);
                                // The send is asynchronous; the favorites update and dismiss below
                                // do not wait for CometChatMessageListener.
                                CometChat.sendMessage(textMessage, new CometChatMessageListener(roomChattingActivity));
                                // anyMatch is computed once before the loop, so at most one room
                                // from setAllRoom is added, and none if the room is already a
                                // favorite.
                                boolean anyMatch = Utils.setRoomFav.stream().anyMatch(new io.opentelemetry.api.common.RoomOrQuestionMatch(this, 5));
                                Iterator<RoomItem> it2 = Utils.setAllRoom.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }
                                    RoomItem next2 = it2.next();
                                    if (next2.roomId.equals(roomChattingActivity.roomId) && !anyMatch) {
                                        Utils.setRoomFav.add(next2);
                                        break;
                                    }
                                }
                                roomChattingActivity.addFavoriteView.setVisibility(View.GONE);
                                roomChattingActivity.removeFavoriteView.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                                return;
                            }
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            // Types 2 and above share this flow: dismiss on any HTTP-successful "success" reply,
            // adding a long toast for a non-empty message; a status other than "success" leaves
            // the dialog open.
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            dialog.dismiss();
                            return;
                        } else {
                            dialog.dismiss();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                // HTTP errors close the dialog before showing the error body.
                dialog.dismiss();
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
            // Same steps as type 2.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            dialog.dismiss();
                            return;
                        } else {
                            dialog.dismiss();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                dialog.dismiss();
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Types 0 and 1 keep the dialog open on a network failure.
        if (this.type != 0 && this.type != 1) {
            this.dialog.dismiss();
        }
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(this.activity.getApplicationContext(), String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }
}
