/*
 * Completes entry into an auction room after a group join attempt. On success, or on an error
 * saying the user has already joined, it copies room state from the earlier server reply into
 * Utils, then opens RoomChattingActivity in a fresh task and finishes the auction activity. Any
 * other error only dismisses the dialog held by the AuctionJoinCallback. The server Response is
 * captured at construction and read in both callbacks, never requested again.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import retrofit2.Response;

public final class JoinGroupListener extends CometChat.CallbackListener {
    public final AuctionJoinCallback holder;
    /**
     * Reply from the earlier Retrofit request; its data map must hold message, statusMessage,
     * statusGame and numberFavorites, and optionally statusAuction together with auction_id.
     */
    public final Response response;

    public JoinGroupListener(AuctionJoinCallback auctionJoinCallback, Response response) {
        this.holder = auctionJoinCallback;
        this.response = response;
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onSuccess(Object obj) {
        Group group = (Group) obj;
        AuctionJoinCallback auctionJoinCallback = this.holder;
        RoomAuctionActivity roomAuctionActivity = auctionJoinCallback.activity;
        try {
            auctionJoinCallback.dialog.dismiss();
            // All Utils setters run before startActivity, so the values are already set when the
            // new screen is launched.
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) this.response.body()).getData().get("message"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusMessage"));
            // auction_id is read only when statusAuction is present; otherwise both keep their
            // previous Utils values.
            if (((ResponseApiRetrofit) this.response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) this.response.body()).getData().get("auction_id"));
            }
            // numberFavorites is cast to Double and floored to int, e.g. 12.0 gives 12 and 3.7
            // gives 3; a missing key throws NullPointerException inside the try.
            Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) this.response.body()).getData().get("numberFavorites")).doubleValue()));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusGame"));
            Intent intent = new Intent(roomAuctionActivity.getApplicationContext(), RoomChattingActivity.class);
            intent.putExtra("roomBackground", Utils.getMyThemeRoom());
            intent.putExtra("roomName", roomAuctionActivity.roomId);
            intent.putExtra("roomNameName", roomAuctionActivity.roomName);
            intent.putExtra("roomUserId", Utils.getCurrentUser().getUserCodeParrainage());
            intent.putExtra("roomImage", roomAuctionActivity.roomImage);
            // NEW_TASK together with CLEAR_TASK clears the existing task's activities before the
            // chat screen starts, and finish() closes the auction screen explicitly as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            roomAuctionActivity.startActivity(intent);
            roomAuctionActivity.finish();
        } catch (Exception unused) {
        }
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onError(CometChatException cometChatException) {
        Response response = this.response;
        AuctionJoinCallback auctionJoinCallback = this.holder;
        // A null message goes to the else branch; the substring test treats a user who has already
        // joined like a successful join.
        if (cometChatException.getMessage() != null && cometChatException.getMessage().contains("has already joined the group")) {
            try {
                auctionJoinCallback.dialog.dismiss();
                // Same state copy as onSuccess, though here statusMessage is stored before
                // message.
                Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
                Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                    Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                    Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
                }
                Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
                Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
                Intent intent = new Intent(auctionJoinCallback.activity.getApplicationContext(), RoomChattingActivity.class);
                intent.putExtra("roomBackground", Utils.getMyThemeRoom());
                intent.putExtra("roomName", auctionJoinCallback.activity.roomId);
                intent.putExtra("roomNameName", auctionJoinCallback.activity.roomName);
                intent.putExtra("roomUserId", Utils.getCurrentUser().getUserCodeParrainage());
                intent.putExtra("roomImage", auctionJoinCallback.activity.roomImage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                auctionJoinCallback.activity.startActivity(intent);
                auctionJoinCallback.activity.finish();
            } catch (Exception unused) {
            }
        } else {
            // Any other join error just closes the dialog and stays on the auction screen.
            auctionJoinCallback.dialog.dismiss();
        }
    }
}
