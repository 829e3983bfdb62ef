package my.game.sntat;

import android.content.Intent;
import android.view.View;

/**
 * Tabs of the chat list: action 0 opens the invitations, any other the friends list. As the
 * sibling friend screens do, the entry mode is forwarded: with "thisDateGmt" every room extra, with
 * "accueil" only that marker, otherwise nothing. The receiver is unregistered and this screen
 * finished first.
 */
public final class ChatRoomNavigationListener implements View.OnClickListener {
    public final ListChatFriendActivity activity;
    public final int action;

    public ChatRoomNavigationListener(ListChatFriendActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ListChatFriendActivity activity = this.activity;
        activity.unregisterConversationReceiver();
        Intent intent = new Intent(activity.getApplicationContext(), action == 0 ? FriendInvitationRoom.class : FriendRoomActivity.class);
        Intent from = activity.getIntent();
        if (from.hasExtra("thisDateGmt")) {
            for (String key : new String[]{"thisDateGmt", "isMuted", "isMeMuted", "roomName", "roomNameName", "roomUserId", "roomImage", "roomBackground"}) {
                intent.putExtra(key, from.getExtras().getString(key));
            }
        } else if (from.hasExtra("accueil")) {
            intent.putExtra("accueil", "yes");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
