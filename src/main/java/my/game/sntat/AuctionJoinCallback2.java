/*
 * Moves the user from the chat room into the auction room once the CometChat group join finishes.
 * Both the success callback and the "already joined" error stop the room music, set the stopMusic
 * preference to "false", release the room's resources, start RoomAuctionActivity as a new task and
 * then finish the current activity. The extras are the auction id from Utils, the three auction
 * amounts, the top bidder's name, code, image, border and badge, and the activity's end date. The
 * host RoomChattingActivity is reached through outer.activity; other errors show a toast and leave
 * the room instead.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

// Group join callback - opens the auction room
public final class AuctionJoinCallback2 extends CometChat.CallbackListener {
    /**
     * Both callbacks reach the live RoomChattingActivity through this object, which gives them its
     * music player, service connection and auction end date.
     */
    public final AuctionStatusCallback outer;
    public final String maxName;
    public final String maxCodeParrainage;
    public final String maxImage;
    public final String maxBorder;
    public final String maxBadge;
    public final String maxAuction;
    public final String permittedAuction;
    public final String yourAuction;

    /**
     * The parameter order is not the field order. The three amounts come first, then name, code,
     * image, border and badge. Every argument is a String, so a caller who swaps two of them still
     * compiles and sends wrong extras.
     */
    public AuctionJoinCallback2(AuctionStatusCallback outer, String maxDiam, String permDiam, String yourDiam,
                                String maxName, String maxCode, String maxImg, String maxBorder, String maxBadge) {

        this.outer = outer;
        this.maxAuction = maxDiam;
        this.permittedAuction = permDiam;
        this.yourAuction = yourDiam;
        this.maxName = maxName;
        this.maxCodeParrainage = maxCode;
        this.maxImage = maxImg;
        this.maxBorder = maxBorder;
        this.maxBadge = maxBadge;
    }

    @Override
    public final void onError(CometChatException exc) {
        // An error saying the user has already joined the group is handled like success and opens
        // the room; other errors, or a null message, are shown and the room, already torn down
        // for the move, is left.
        if (exc.getMessage() != null && exc.getMessage().contains("has already joined the group")) {
            AuctionStatusCallback outer = this.outer;
            outer.activity.musicPlayer.stop();
            outer.activity.setPreference("stopMusic", "false");
            outer.activity.releaseResources();
            Context ctx = outer.activity.getApplicationContext();
            Intent intent = new Intent(ctx, RoomAuctionActivity.class);
            intent.putExtra("roomName", Utils.getAuctionId());
            intent.putExtra("maxAuction", maxAuction);
            intent.putExtra("permittedAuction", permittedAuction);
            intent.putExtra("yourAuction", yourAuction);
            intent.putExtra("maxName", maxName);
            String str = maxCodeParrainage;
            // RoomAuctionActivity has to read this value under exactly this key string, which is
            // not spelled like the field.
            intent.putExtra("maxCodeParrinage", str);
            String str2 = maxImage;
            intent.putExtra("maxImage", str2);
            String str3 = maxBorder;
            intent.putExtra("maxBorder", str3);
            String str4 = maxBadge;
            intent.putExtra("maxBadge", str4);
            intent.putExtra("endDate", outer.activity.auctionEndDate);
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
            // RoomAuctionActivity becomes the root and Back does not return to this chat room.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            outer.activity.startActivity(intent);
            outer.activity.finish();
        } else {
            Toast.makeText(outer.activity.getApplicationContext(), String.valueOf(exc.getMessage()), Toast.LENGTH_LONG).show();
            outer.activity.leaveRoom();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Group group = (Group) obj;
        RoomChattingActivity backs = outer.activity;
        backs.musicPlayer.stop();
        // Only the success path unbinds the service connection. The "already joined" path in
        // onError goes straight to the music and preference steps.
        try { backs.unbindService(backs.serviceConnection);
        } catch (Exception unused) {
            // the service may not be bound
        }
                                    backs.setPreference("stopMusic", "false");
        // Resources are released before the next activity starts, so the auction room does not
        // begin while this room still holds them.
        backs.releaseResources();
        Context ctx = backs.getApplicationContext();
        Intent intent2 = new Intent(ctx, RoomAuctionActivity.class);

        intent2.putExtra("roomName", Utils.getAuctionId());
        intent2.putExtra("maxAuction", maxAuction);
        intent2.putExtra("permittedAuction", permittedAuction);
        intent2.putExtra("yourAuction", yourAuction);
        intent2.putExtra("maxName", maxName);
        String str = maxCodeParrainage;
        intent2.putExtra("maxCodeParrinage", str);
        String str2 = maxImage;
        intent2.putExtra("maxImage", str2);
        String str3 = maxBorder;
        intent2.putExtra("maxBorder", str3);
        String str4 = maxBadge;
        intent2.putExtra("maxBadge", str4);
        // auctionEndDate is an int, so it goes in as an int extra and the receiver must read it as
        // an int.
        int str5 = backs.auctionEndDate;
        int str6 = str5;
        // Both paths pass endDate.
        intent2.putExtra("endDate", str6);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        backs.startActivity(intent2);

        backs.finish();
    }

}
