/*
 * Handles clicks on several controls of FriendRoomActivity, with the action code choosing the
 * behaviour. Code 0 opens FriendInvitationRoom, 1 opens ListChatFriendActivity, 2 runs a friend
 * search, 3 moves one page forward and any other value moves one page back. Each navigation
 * unregisters the activity's user receiver, starts the next screen and then finishes the current
 * one. Paging reads the activity's shared pageData and calls back into the activity to fetch a
 * page.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

public final class FriendRoomClickListener implements View.OnClickListener {
    /**
     * 0 and 1 navigate, 2 searches, 3 pages forward, and every other value pages back.
     */
    public final int action;
    public final FriendRoomActivity activity;

    public FriendRoomClickListener(FriendRoomActivity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Room extras are forwarded only when thisDateGmt is present. The other room keys
                // are read without a check, and Bundle.getString returns null for an absent key,
                // so a missing key is forwarded as null.
                if (activity.getIntent().hasExtra("thisDateGmt")) {
                    activity.unregisterUserReceiver();
                    Intent roomIntent = new Intent(activity.getApplicationContext(), FriendInvitationRoom.class);
                    roomIntent.putExtra("thisDateGmt", activity.getIntent().getExtras().getString("thisDateGmt"));
                    roomIntent.putExtra("isMuted", activity.getIntent().getExtras().getString("isMuted")); roomIntent.putExtra("isMeMuted", activity.getIntent().getExtras().getString("isMeMuted"));
                    roomIntent.putExtra("roomName", activity.getIntent().getExtras().getString("roomName")); roomIntent.putExtra("roomNameName", activity.getIntent().getExtras().getString("roomNameName"));
                    roomIntent.putExtra("roomUserId", activity.getIntent().getExtras().getString("roomUserId")); roomIntent.putExtra("roomImage", activity.getIntent().getExtras().getString("roomImage"));
                    roomIntent.putExtra("roomBackground", activity.getIntent().getExtras().getString("roomBackground"));
                    // finish() after startActivity takes this screen out of the back stack, so
                    // pressing back in the new screen does not return here.
                    activity.startActivity(roomIntent); activity.finish();
                } else if (activity.getIntent().hasExtra("accueil")) {
                    activity.unregisterUserReceiver();
                    Intent roomIntent = new Intent(activity.getApplicationContext(), FriendInvitationRoom.class);
                    roomIntent.putExtra("accueil", "yes"); activity.startActivity(roomIntent); activity.finish();
                } else { activity.unregisterUserReceiver(); activity.startActivity(new Intent(activity.getApplicationContext(), FriendInvitationRoom.class)); activity.finish(); }
                break;
            }
            case 1: {
                // When Utils.chatPrive is "false", a toast replaces the navigation. The break
                // exits before the receiver is unregistered, so this screen stays fully active.
                if (Utils.chatPrive.equals("false")) { Toast.makeText(activity.getApplicationContext(), (int) R.string.chatroomInPrepare, Toast.LENGTH_LONG).show(); break; }
                if (activity.getIntent().hasExtra("thisDateGmt")) {
                    activity.unregisterUserReceiver();
                    Intent chatIntent = new Intent(activity.getApplicationContext(), ListChatFriendActivity.class);
                    chatIntent.putExtra("thisDateGmt", activity.getIntent().getExtras().getString("thisDateGmt"));
                    chatIntent.putExtra("isMuted", activity.getIntent().getExtras().getString("isMuted")); chatIntent.putExtra("isMeMuted", activity.getIntent().getExtras().getString("isMeMuted"));
                    chatIntent.putExtra("roomName", activity.getIntent().getExtras().getString("roomName")); chatIntent.putExtra("roomNameName", activity.getIntent().getExtras().getString("roomNameName"));
                    chatIntent.putExtra("roomUserId", activity.getIntent().getExtras().getString("roomUserId")); chatIntent.putExtra("roomImage", activity.getIntent().getExtras().getString("roomImage"));
                    chatIntent.putExtra("roomBackground", activity.getIntent().getExtras().getString("roomBackground"));
                    activity.startActivity(chatIntent); activity.finish();
                } else if (activity.getIntent().hasExtra("accueil")) {
                    activity.unregisterUserReceiver();
                    Intent chatIntent = new Intent(activity.getApplicationContext(), ListChatFriendActivity.class);
                    chatIntent.putExtra("accueil", "yes"); activity.startActivity(chatIntent); activity.finish();
                } else { activity.unregisterUserReceiver(); activity.startActivity(new Intent(activity.getApplicationContext(), ListChatFriendActivity.class)); activity.finish(); }
                break;
            }
            case 2: {
                // The search runs only when the current user has both a token and an id. Otherwise
                // getCurrentUserNotif is called with a tag that names this caller.
                if (Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) Utils.getCurrentUserNotif(activity.getApplicationContext(), "searchClickFRClickListener");
                else activity.searchFriends();
                break;
            }
            case 3: {
                // Paging also needs the login date, in addition to the token and id that the
                // search needs.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) Utils.getCurrentUserNotif(activity.getApplicationContext(), "nextpageClickListener");
                else if (activity.pageData != null) { activity.noDataText.setVisibility(View.VISIBLE); activity.searchFriendList.setVisibility(View.GONE); activity.friendList.setVisibility(View.GONE); List<Map<String, String>> pages = (List<Map<String, String>>) activity.pageData.pages; String target = String.valueOf(activity.pageData.currentPage + 1); for (Map<String, String> link : pages) { if (link.get("label").equals(target)) activity.requestFriendPage(link.get("url")); } }
                else activity.loadFriendPage();
                break;
            }
            // Reached by 4 and every other code not listed above, including negative values.
            default: {
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) Utils.getCurrentUserNotif(activity.getApplicationContext(), "prevPageClickListener");
                else if (activity.pageData != null) { activity.noDataText.setVisibility(View.VISIBLE); activity.searchFriendList.setVisibility(View.GONE); activity.friendList.setVisibility(View.GONE); List<Map<String, String>> pages = (List<Map<String, String>>) activity.pageData.pages; String target = String.valueOf(activity.pageData.currentPage - 1); for (Map<String, String> link : pages) { if (link.get("label").equals(target)) activity.requestFriendPage(link.get("url")); } }
                else activity.loadFriendPage();
                break;
            }
        }
    }
}
