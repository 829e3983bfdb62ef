/*
 * Handles four navigation buttons of the friend invitation screen, chosen by the mode passed to
 * the constructor. Mode 0 leaves for the friend chat list and mode 1 for the friend room screen.
 * Each of these stops the screen's user receiver, empties its invitations list, forwards room
 * details from the incoming intent, starts the new activity and finishes the current one. Mode 2
 * and the default branch page forward and back through goToNextPage and goToPreviousPage, but only
 * for a user whose login date, token and id are all set.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public final class RoomNavigationClickListener implements View.OnClickListener {
    /**
     * Mode 0 opens the chat list, 1 opens the friend room, 2 pages forward, and any other value
     * pages back.
     */
    public final int mode;
    public final FriendInvitationRoom room;

    public RoomNavigationClickListener(FriendInvitationRoom friendInvitationRoom, int mode) {
        this.mode = mode;
        this.room = friendInvitationRoom;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        FriendInvitationRoom friendInvitationRoom = this.room;
        switch (mode) {
            case 0: {
                int flag = FriendInvitationRoom.DEFAULT_FLAG;
                // Chat list access is refused only while Utils.chatPrive equals "false"; in that
                // case a toast is shown and the screen stays.
                if (!Utils.chatPrive.equals("false")) {
                    Intent currentIntent = friendInvitationRoom.getIntent();
                    ArrayList invitations = friendInvitationRoom.invitations;
                    // Extras depend on what the incoming intent carries. With "thisDateGmt" all
                    // eight room values are copied across; with "accueil" only "accueil"="yes" is
                    // passed; otherwise none. "thisDateGmt" is checked first, so an intent
                    // carrying both gets the first form.
                    if (currentIntent.hasExtra("thisDateGmt")) {
                        friendInvitationRoom.unregisterUserReceiver();
                        Intent chatIntent = new Intent(friendInvitationRoom.getApplicationContext(), ListChatFriendActivity.class);
                        // Each value is read with Bundle.getString, so a key absent from the
                        // incoming extras is forwarded as null.
                        chatIntent.putExtra("thisDateGmt", friendInvitationRoom.getIntent().getExtras().getString("thisDateGmt"));
                        chatIntent.putExtra("isMuted", friendInvitationRoom.getIntent().getExtras().getString("isMuted"));
                        chatIntent.putExtra("isMeMuted", friendInvitationRoom.getIntent().getExtras().getString("isMeMuted"));
                        chatIntent.putExtra("roomName", friendInvitationRoom.getIntent().getExtras().getString("roomName"));
                        chatIntent.putExtra("roomNameName", friendInvitationRoom.getIntent().getExtras().getString("roomNameName"));
                        chatIntent.putExtra("roomUserId", friendInvitationRoom.getIntent().getExtras().getString("roomUserId"));
                        chatIntent.putExtra("roomImage", friendInvitationRoom.getIntent().getExtras().getString("roomImage"));
                        chatIntent.putExtra("roomBackground", friendInvitationRoom.getIntent().getExtras().getString("roomBackground"));
                        // The invitations list is emptied before startActivity in every leaving
                        // path. finish then removes this screen, so going back from the new one
                        // skips it.
                        invitations.clear();
                        friendInvitationRoom.startActivity(chatIntent);
                        friendInvitationRoom.finish();
                    } else if (friendInvitationRoom.getIntent().hasExtra("accueil")) {
                        friendInvitationRoom.unregisterUserReceiver();
                        Intent chatIntent = new Intent(friendInvitationRoom.getApplicationContext(), ListChatFriendActivity.class);
                        chatIntent.putExtra("accueil", "yes");
                        invitations.clear();
                        friendInvitationRoom.startActivity(chatIntent);
                        friendInvitationRoom.finish();
                    } else {
                        friendInvitationRoom.unregisterUserReceiver();
                        Intent chatIntent = new Intent(friendInvitationRoom.getApplicationContext(), ListChatFriendActivity.class);
                        invitations.clear();
                        friendInvitationRoom.startActivity(chatIntent);
                        friendInvitationRoom.finish();
                    }
                } else {
                    Toast.makeText(friendInvitationRoom.getApplicationContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Same three extra forms as mode 0, but sent to FriendRoomActivity and with no
            // chatPrive check, so every branch of this button leaves the screen.
            case 1: {
                int flag = FriendInvitationRoom.DEFAULT_FLAG;
                Intent currentIntent = friendInvitationRoom.getIntent();
                ArrayList invitations = friendInvitationRoom.invitations;
                if (currentIntent.hasExtra("thisDateGmt")) {
                    friendInvitationRoom.unregisterUserReceiver();
                    Intent roomIntent = new Intent(friendInvitationRoom.getApplicationContext(), FriendRoomActivity.class);
                    roomIntent.putExtra("thisDateGmt", friendInvitationRoom.getIntent().getExtras().getString("thisDateGmt"));
                    roomIntent.putExtra("isMuted", friendInvitationRoom.getIntent().getExtras().getString("isMuted"));
                    roomIntent.putExtra("isMeMuted", friendInvitationRoom.getIntent().getExtras().getString("isMeMuted"));
                    roomIntent.putExtra("roomName", friendInvitationRoom.getIntent().getExtras().getString("roomName"));
                    roomIntent.putExtra("roomNameName", friendInvitationRoom.getIntent().getExtras().getString("roomNameName"));
                    roomIntent.putExtra("roomUserId", friendInvitationRoom.getIntent().getExtras().getString("roomUserId"));
                    roomIntent.putExtra("roomImage", friendInvitationRoom.getIntent().getExtras().getString("roomImage"));
                    roomIntent.putExtra("roomBackground", friendInvitationRoom.getIntent().getExtras().getString("roomBackground"));
                    invitations.clear();
                    friendInvitationRoom.startActivity(roomIntent);
                    friendInvitationRoom.finish();
                } else if (friendInvitationRoom.getIntent().hasExtra("accueil")) {
                    friendInvitationRoom.unregisterUserReceiver();
                    Intent roomIntent = new Intent(friendInvitationRoom.getApplicationContext(), FriendRoomActivity.class);
                    roomIntent.putExtra("accueil", "yes");
                    invitations.clear();
                    friendInvitationRoom.startActivity(roomIntent);
                    friendInvitationRoom.finish();
                } else {
                    friendInvitationRoom.unregisterUserReceiver();
                    Intent roomIntent = new Intent(friendInvitationRoom.getApplicationContext(), FriendRoomActivity.class);
                    invitations.clear();
                    friendInvitationRoom.startActivity(roomIntent);
                    friendInvitationRoom.finish();
                }
                return;
            }
            case 2: {
                int flag = FriendInvitationRoom.DEFAULT_FLAG;
                // Paging needs the current user's login date, token and id. If any is null,
                // getCurrentUserNotif is called with "nextpageClickListener" and the page does not
                // change.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(friendInvitationRoom.getApplicationContext(), "nextpageClickListener");
                } else {
                    friendInvitationRoom.goToNextPage();
                }
                return;
            }
            default: {
                int flag = FriendInvitationRoom.DEFAULT_FLAG;
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    // Same check as mode 2, passing "prevPageClickListener" when it fails.
                    Utils.getCurrentUserNotif(friendInvitationRoom.getApplicationContext(), "prevPageClickListener");
                } else {
                    friendInvitationRoom.goToPreviousPage();
                }
                return;
            }
        }
    }
}
