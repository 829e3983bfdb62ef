/*
 * Completes a CometChat group join. JoinRoomCallback9 supplies the dialog and the activity, and
 * the Retrofit response of the earlier server request supplies the room data. On success, or when
 * the error says the user is already in the group, the room message, status message, optional
 * auction state, favourites count and game state are copied into Utils. The callback then calls
 * prepareForRoom on the activity, starts RoomChattingActivity in a fresh task and finishes the
 * activity. Any other error closes the dialog and enables the join button again.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import retrofit2.Response;

public final class JoinRoomCallback8 extends CometChat.CallbackListener {
    public final JoinRoomCallback9 holder;
    public final Response response;

    public JoinRoomCallback8(JoinRoomCallback9 holder, Response response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onSuccess(Object o) {
        Group group = (Group) o;


        // Join successful
        try {
            // The dialog is closed before the activity is finished further down.
            holder.dialog.dismiss();


            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            // The auction id is read only when statusAuction is present. Otherwise neither auction
            // setter is called.
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")){
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            // numberFavorites comes back as a Double and is floored to an int, so 3.0 gives 3.
            Utils.setNumberFav(((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites"))));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            // prepareForRoom runs before the intent reads roomName, roomDisplayName and roomImage
            // from the activity.
            holder.activity.prepareForRoom();
            Intent i = new Intent(holder.activity.getApplicationContext(), RoomChattingActivity.class);
            i.putExtra("roomBackground",Utils.getMyThemeRoom());
            i.putExtra("roomName", holder.activity.roomName);
            i.putExtra("roomNameName", holder.activity.roomDisplayName);
            i.putExtra("roomUserId", Utils.getCurrentUser().getUserCodeParrainage());
            i.putExtra("roomImage",holder.activity.roomImage);
            // CLEAR_TASK together with NEW_TASK replaces the whole task with the room screen, and
            // finish() below also ends this activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Both lists are emptied before the activity is left.
            holder.activity.items.clear();
            holder.activity.filteredItems.clear();
            holder.activity.startActivity(i);
            holder.activity.finish();
        } catch (Exception e) {
            // Failures while opening the room are ignored
        }

    }

    @Override
    public void onError(CometChatException e) {

        // The check looks for text inside the error message. A different wording falls through to
        // the else branch.
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            // User has already joined the group, open the room anyway

            try {
                holder.dialog.dismiss();

                Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
                Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")){
                    Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                    Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
                }
                Utils.setNumberFav(((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites"))));
                Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
                holder.activity.prepareForRoom();
                Intent i = new Intent(holder.activity.getApplicationContext(), RoomChattingActivity.class);
                i.putExtra("roomBackground",Utils.getMyThemeRoom());
                i.putExtra("roomName", holder.activity.roomName);
                i.putExtra("roomNameName", holder.activity.roomDisplayName);
                i.putExtra("roomUserId", Utils.getCurrentUser().getUserCodeParrainage());
                i.putExtra("roomImage",holder.activity.roomImage);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                holder.activity.items.clear();
                holder.activity.filteredItems.clear();
                holder.activity.startActivity(i);
                holder.activity.finish();

            } catch (Exception ex) {
                // If opening the room fails here, the join button is enabled again. The dialog was
                // already closed above.
                holder.activity.joinButton.setEnabled(true);            }

        }else{

            // Any other join error only closes the dialog and enables the join button again.
            holder.dialog.dismiss();
            holder.activity.joinButton.setEnabled(true);
        }
    }
}
