/*
 * Robolectric tests that drive the friend invitation, friend list, conversation list and private
 * chat screens against the BackEnd tables and the CometChat SDK. Each test first calls me() to
 * sign in the phone's user, seeds other users with user() and rows with row(), then builds a
 * screen with the "accueil" extra. Loading is asynchronous, so every check is preceded by
 * Screens.waitFor polling until the screen settles. The chat helpers log CometChat in as another
 * user to act or listen, then log back in as phoneUser, so the phone's session is restored before
 * any screen code runs again.
 */
package my.game.sntat;

import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackEnd;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.core.ConversationsRequest;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.CustomMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Friends and private chat: invitations, friends, conversations and the private chat. */
@RunWith(SntatTestRunner.class)
public class ChatJobsTest {
    /**
     * One shared back end for all tests; tests seed and read its tables directly, and a settings
     * change is undone in a finally block so later tests see the defaults.
     */
    private static final BackEnd B = BackEnd.shared();
    /** The user signed in on the phone (and in its chat session). */
    private static Map<String, Object> phoneUser;

    /** The phone's user, signed in and loaded as the launcher leaves it. */
    private static Map<String, Object> me() {
        Map<String, Object> me = Accounts.signIn("Sami", "21600000001", "pw");
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
        // Must be set before say, listen or conversationsOf run, because each of them logs back in
        // as this user; while it is still null, code(phoneUser) throws NullPointerException.
        phoneUser = me;
        // The referral code serves as the CometChat uid throughout these tests, so logging in with
        // code(me) opens the phone's chat session.
        CometChat.login(code(me), null);
        return me;
    }

    private static Map<String, Object> user(String name, String phone) {
        // Registers the user without saving a session, so only the user from me() is signed in on
        // the phone.
        return B.newUser(name, phone, "pw");
    }

    /**
     * kv alternates column name and value: row("friends", "a", x, "b", y) stores {a=x, b=y}. An
     * odd count makes kv[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void row(String table, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        // The id is the table name plus the current row count, so the third friends row becomes
        // "friends2".
        String id = table + B.table(table).size();
        row.put("_id", id);
        // The day is count + 1, so rows get 2024-01-01, 2024-01-02 and so on in insertion order;
        // the screens' ordering checks rely on these dates.
        row.put("created_at", String.format("2024-01-%02dT00:00:00Z", B.table(table).size() + 1));
        B.table(table).put(id, row);
    }

    /** The row view the list shows at that place. */
    private static View rowOf(ListView list, int place) {
        // Builds a fresh row view from the adapter instead of taking a laid-out child, so any
        // place can be reached even before the list has been laid out.
        return list.getAdapter().getView(place, null, list);
    }

    @Test
    public void friendRequestsAcceptAndRefuse() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        row("invitations", "from", ali.get("id"), "to", me.get("id"));
        row("invitations", "from", badr.get("id"), "to", me.get("id"));
        FriendInvitationRoom room = Robolectric.buildActivity(FriendInvitationRoom.class, new Intent().putExtra("accueil", "yes")).setup().get();
        Screens.waitFor(() -> room.invitList.getAdapter().getCount() == 2);
        // Badr's invitation was inserted second and so carries the later date, yet it sits at
        // place 0: the list shows the newest first.
        assertEquals("Badr", ((TextView) rowOf(room.invitList, 0).findViewById(R.id.textInvit)).getText().toString());

        // Place 1 is Ali's invitation; accepting it must add a friends row.
        rowOf(room.invitList, 1).findViewById(R.id.acceptInvit).performClick();
        Screens.waitFor(() -> !B.table("friends").isEmpty());
        assertEquals("تم قبول طلب الصداقة", ShadowToast.getTextOfLatestToast());
        assertEquals(1, room.invitList.getAdapter().getCount());

        rowOf(room.invitList, 0).findViewById(R.id.refusInvit).performClick();
        // Refusing restarts the screen, so the checks that follow use the newly started instance.
        FriendInvitationRoom again = (FriendInvitationRoom) Screens.next(room);
        assertEquals("تم رفض طلب الصداقة", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> again.noDataText.getText().length() > 0);
        assertEquals("لا يوجد طلبات صداقة", again.noDataText.getText().toString());
        assertEquals(0, again.invitList.getAdapter().getCount());
        // Only Ali became a friend; Badr's refusal leaves no friends row.
        assertTrue(areFriends(me, ali));
    }

    @Test
    public void friendsListSearchRemoveAndMessage() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        row("friends", "a", ali.get("id"), "b", me.get("id"));
        row("friends", "a", me.get("id"), "b", badr.get("id"));
        FriendRoomActivity friends = Robolectric.buildActivity(FriendRoomActivity.class, new Intent().putExtra("accueil", "yes")).setup().get();
        // The friend list is checked by child count, not through an adapter.
        Screens.waitFor(() -> friends.friendList.getChildCount() == 2);
        assertTrue(Screens.texts(friends).containsAll(List.of("Ali", "Badr")));

        friends.searchSwitch.setChecked(true);
        // A search by referral code that matches no user; the next click must give the not-found
        // toast.
        friends.searchInput.setText("00000000");
        friends.searchButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("لا يوجد مستخدم بهذا الرمز", ShadowToast.getTextOfLatestToast());
        friends.searchInput.setText(code(ali));
        friends.searchButton.performClick();
        // Both the shown children and the screen's friends list must drop to the single match.
        Screens.waitFor(() -> friends.friendList.getChildCount() == 1 && friends.friends.size() == 1);
        assertEquals("Ali", ((TextView) friends.friendList.getChildAt(0).findViewById(R.id.nameU)).getText().toString());

        friends.friendList.getChildAt(0).findViewById(R.id.iconToDeleteFriend).performClick();
        Screens.waitFor(() -> "تم حذف الصداقة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم حذف الصداقة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, friends.friendList.getChildCount());
        // Deleting Ali removes only that friendship; the one with Badr must survive.
        assertTrue(!areFriends(me, ali) && areFriends(me, badr));

        friends.searchInput.setText(code(badr));
        friends.searchButton.performClick();
        Screens.waitFor(() -> friends.friendList.getChildCount() == 1);
        friends.friendList.getChildAt(0).findViewById(R.id.iconToSendMsg).performClick();
        // The message icon opens the private chat with that friend, whose name is checked once it
        // loads.
        ChattingPrivateActivity chat = (ChattingPrivateActivity) Screens.next(friends);
        Screens.waitFor(() -> chat.userNameView.getText().length() > 0);
        assertEquals("Badr", chat.userNameView.getText().toString());
    }


    private static String code(Map<String, Object> u) {
        // The referral code is both the search key on the friends screen and the chat uid.
        return (String) u.get("codeparrainage");
    }

    /** A private text as the app sends one (metadata type msgPV), sent by from's chat session. */
    private static void say(Map<String, Object> from, Map<String, Object> to, String text) {
        CometChat.login(code(from), null);
        // Addressed to the receiver's code with receiver type "user", as a private message.
        TextMessage m = new TextMessage(code(to), text, "user");
        try {
            m.setMetadata(new JSONObject().put("type", "msgPV"));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // A null callback means the send is not awaited here; the tests then wait on the screen or
        // the back end.
        CometChat.sendMessage(m, null);
        CometChat.login(code(phoneUser), null);
    }

    /** What another user's phone hears from the chat service (their listener, added under their session). */
    private static List<BaseMessage> listen(Map<String, Object> who) {
        List<BaseMessage> heard = new ArrayList<>();
        CometChat.login(code(who), null);
        // The id "phone-<code>" differs per user, and the listener is added while logged in as
        // who, so it collects what that user's phone would receive.
        CometChat.addMessageListener("phone-" + code(who), new CometChat.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                heard.add(message);
            }

            @Override
            public void onMediaMessageReceived(MediaMessage message) {
                heard.add(message);
            }

            @Override
            public void onCustomMessageReceived(CustomMessage message) {
                heard.add(message);
            }
        });
        CometChat.login(code(phoneUser), null);
        return heard;
    }

    /** The conversations another user's chat list would fetch. */
    private static List<Conversation> conversationsOf(Map<String, Object> who) {
        List<Conversation> out = new ArrayList<>();
        CometChat.login(code(who), null);
        // fetchNext answers through the callback, so the list is filled later; the session is
        // switched back first and the wait comes after.
        new ConversationsRequest.ConversationsRequestBuilder().setConversationType("user").build().fetchNext(new CometChat.CallbackListener<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                out.addAll(result);
            }

            @Override
            public void onError(com.cometchat.chat.exceptions.CometChatException e) {
            }
        });
        CometChat.login(code(phoneUser), null);
        // Waits until at least one conversation arrives, so it is used only where that user
        // already has one.
        Screens.waitFor(() -> !out.isEmpty());
        return out;
    }

    /** The launcher with the saved session, up to the home screen (which starts the chat listener). */
    private static void home() {
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("versionTermOfUse", "1").commit();
        android.app.Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Runs the main looper tasks due within four seconds, enough for the splash's timed move;
        // the next line follows the screen it starts.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Screens.next(splash);
    }

    private static ListChatFriendActivity chats() {
        return Robolectric.buildActivity(ListChatFriendActivity.class, new Intent().putExtra("accueil", "yes")).setup().get();
    }

    private static ChattingPrivateActivity chatWith(Map<String, Object> other) {
        // visited_user_id carries the other user's referral code, which the chat screen uses to
        // load that user.
        Intent intent = new Intent().putExtra("accueil", "yes").putExtra("visited_user_id", code(other));
        ChattingPrivateActivity chat = Robolectric.buildActivity(ChattingPrivateActivity.class, intent).setup().get();
        // The name appears once the other user is loaded, so the returned screen is ready for
        // clicks.
        Screens.waitFor(() -> chat.userNameView.getText().length() > 0);
        return chat;
    }

    private static ChatUserViewHolder rowNamed(ListChatFriendActivity list, String name) {
        // Only laid-out children are searched; null means no shown row has that name, which the
        // tests use to check that a row is absent.
        for (int i = 0; i < list.chatRecyclerView.getChildCount(); i++) {
            ChatUserViewHolder h = (ChatUserViewHolder) list.chatRecyclerView.getChildViewHolder(list.chatRecyclerView.getChildAt(i));
            if (name.equals(h.nameView.getText().toString())) return h;
        }
        return null;
    }

    private static MessageViewHolder bubble(ChattingPrivateActivity chat, int place) {
        // place is a child index, so it is valid only for bubbles already laid out.
        return (MessageViewHolder) chat.messageList.getChildViewHolder(chat.messageList.getChildAt(place));
    }

    @Test
    public void conversationListShowsEachFriendWithUnreadAndUpdatesLive() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        // Both messages are sent before home() starts the chat listener, so they arrive as unread
        // history.
        say(ali, me, "Bonjour Sami");
        say(badr, me, "Salut");
        home();
        ListChatFriendActivity list = chats();
        Screens.waitFor(() -> list.chatRecyclerView.getChildCount() == 2);
        assertEquals("Bonjour Sami", rowNamed(list, "Ali").lastMsgView.getText().toString());
        assertEquals("Salut", rowNamed(list, "Badr").lastMsgView.getText().toString());
        // custom_no_message_list marks a row with unread messages; after reading, the test at 740
        // expects custom_message_list.
        assertEquals(R.drawable.custom_no_message_list, shadowOf(rowNamed(list, "Ali").layout.getBackground()).getCreatedFromResId());

        say(ali, me, "Tu es là ?");
        // This message comes after the list is open, so it tests the live update through the
        // listener that home() started.
        Screens.waitFor(() -> "Tu es là ?".equals(rowNamed(list, "Ali").lastMsgView.getText().toString()));
        assertEquals("Tu es là ?", rowNamed(list, "Ali").lastMsgView.getText().toString());
        // The update replaces Ali's row instead of adding a third one.
        assertEquals(2, list.chatRecyclerView.getChildCount());
    }

    /** A first line ending in spaces is shown trimmed, and cut only when still too long. */
    @Test
    public void conversationListShowsTheLastMessageFirstLineTrimmed() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002");
        // The first line is padded with spaces before the newline; only "Bonjour Sami" must
        // remain.
        say(ali, me, "Bonjour Sami            \nTu viens ce soir ?");
        home();
        ListChatFriendActivity list = chats();
        Screens.waitFor(() -> rowNamed(list, "Ali") != null);
        assertEquals("Bonjour Sami", rowNamed(list, "Ali").lastMsgView.getText().toString());
    }

    @Test
    public void openChatShowsHistoryAndMarksItRead() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002");
        // The friendship is what keeps the send bar visible, as checked below.
        row("friends", "a", ali.get("id"), "b", me.get("id"));
        say(ali, me, "Bonjour Sami");
        say(me, ali, "Salut Ali");
        ListChatFriendActivity list = chats();
        Screens.waitFor(() -> rowNamed(list, "Ali") != null);
        assertEquals(R.drawable.custom_no_message_list, shadowOf(rowNamed(list, "Ali").layout.getBackground()).getCreatedFromResId());
        rowNamed(list, "Ali").layout.performClick();
        ChattingPrivateActivity chat = (ChattingPrivateActivity) Screens.next(list);
        Screens.waitFor(() -> chat.messageList.getChildCount() == 2 && chat.userNameView.getText().length() > 0);
        assertEquals("Ali", chat.userNameView.getText().toString());
        assertEquals("Bonjour Sami", bubble(chat, 0).messageFromFriend.getText().toString());
        assertEquals("Salut Ali", bubble(chat, 1).messageFromMe.getText().toString());
        assertEquals(View.VISIBLE, chat.sendMessageLayout.getVisibility());
        Screens.waitFor(() -> !B.table("chatReads").isEmpty());
        // A chatReads row with room set to Ali's code and messages set to the phone user's code
        // records that the chat was read.
        assertTrue(B.table("chatReads").values().stream().anyMatch(r -> code(ali).equals(r.get("room")) && code(me).equals(r.get("messages"))));
        // Back in the list, the chat read is no longer highlighted nor counted.
        chat.onBackPressed();
        ListChatFriendActivity again = (ListChatFriendActivity) Screens.next(chat);
        Screens.waitFor(() -> rowNamed(again, "Ali") != null);
        assertEquals(R.drawable.custom_message_list, shadowOf(rowNamed(again, "Ali").layout.getBackground()).getCreatedFromResId());
        assertEquals(0, conversationsOf(me).get(0).getUnreadMessageCount());
    }

    @Test
    public void sendTextReachesTheFriend() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002");
        row("friends", "a", ali.get("id"), "b", me.get("id"));
        List<BaseMessage> heard = listen(ali);
        ChattingPrivateActivity chat = chatWith(ali);
        // A press with empty input must send nothing; the single bubble and single heard message
        // below prove it.
        chat.sendButton.performClick();
        chat.messageInput.setText("Salut Ali");
        chat.sendButton.performClick();
        Screens.waitFor(() -> chat.messageList.getChildCount() == 1 && heard.size() == 1);
        assertEquals("Salut Ali", bubble(chat, 0).messageFromMe.getText().toString());
        // The input is cleared after a successful send.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals("Salut Ali", ((TextMessage) heard.get(0)).getText());
        Conversation withMe = conversationsOf(ali).get(0);
        assertEquals(code(me), ((User) withMe.getConversationWith()).getUid());
        // Ali has not opened the chat, so his conversation with Sami counts one unread message.
        assertEquals(1, withMe.getUnreadMessageCount());
    }

    /** The gallery the image picker hands a picture from (its bytes are registered on the resolver). */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only the type is answered; the picture's bytes come from the stream registered on the
         * resolver, and query returning null leaves no metadata row.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the photo in the gallery for the chat's picture button, after its price is confirmed. */
    private static void sendPicture(ChattingPrivateActivity chat, Uri photo) {
        chat.sendImageButton.performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.confirmDelete).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void sendImageIsPaidFromThePointsAndShowsInBothChats() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002");
        row("friends", "a", ali.get("id"), "b", me.get("id"));
        // With 13 points and a price of 6, two pictures bring the balance 13 to 7 to 1, and a
        // third press finds 1 below 6.
        me.put("pointAmount", "13");
        B.settings.put("imagePrice", "6");
        try {
            // The stored points are updated too, then the current user is reloaded so the screen
            // reads 13.
            RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userMontantPoint", "13").commit();
            // The price as the home screen's reply sets it from the back end.
            Utils.setImagePrice("6", RuntimeEnvironment.getApplication());
            Utils.setCurrentUser(null);
            Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
            // With the permission granted, the picker opens without a permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
            Robolectric.setupContentProvider(Gallery.class, "gallery");
            Uri photo = Uri.parse("content://gallery/photo.png");
            // Registers a short byte stream as the photo's content, so the upload has something to
            // read.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2}));
            ChattingPrivateActivity chat = chatWith(ali);

            chat.sendImageButton.performClick();
            assertEquals("6 نقطة", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.prixImage)).getText().toString());
            // Dismissing this dialog lets sendPicture find the next dialog as the latest.
            ShadowAlertDialog.getLatestDialog().dismiss();
            sendPicture(chat, photo);
            Screens.waitFor(() -> "7".equals(Utils.getCurrentUser().getUserMontantPoint()) && chat.messageList.getChildCount() == 1);
            assertEquals(View.VISIBLE, bubble(chat, 0).myMessageImageLayout.getVisibility());
            sendPicture(chat, photo);
            Screens.waitFor(() -> "1".equals(Utils.getCurrentUser().getUserMontantPoint()) && chat.messageList.getChildCount() == 2);
            assertEquals(View.VISIBLE, bubble(chat, 1).myMessageImageLayout.getVisibility());
            assertEquals(2, B.table("chatImages").size());
            Map<String, Object> sent = B.table("chatImages").values().iterator().next();
            assertEquals(code(ali), sent.get("to"));
            // Each upload row carries one picture in its image list.
            assertEquals(1, ((List<?>) sent.get("image")).size());

            chat.sendImageButton.performClick();
            // The balance of 1 is short of the price, so the insufficient balance toast shows and
            // no third upload row is added.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.soldInsufissant), ShadowToast.getTextOfLatestToast());
            assertEquals(2, B.table("chatImages").size());

            // Ali, on his phone, sees the two pictures in his chat with Sami.
            GameJobsTest.use(ali, 0);
            ChattingPrivateActivity his = chatWith(me);
            Screens.waitFor(() -> his.messageList.getChildCount() == 2);
            assertEquals(View.VISIBLE, bubble(his, 0).otherMessageImageLayout.getVisibility());
            assertEquals(View.VISIBLE, bubble(his, 1).otherMessageImageLayout.getVisibility());
        } finally {
            // Runs even if a check fails, so the image price never leaks into other tests.
            B.settings.remove("imagePrice");
        }
    }

    /** The system's dialog answers the screen's latest permission request (0 granted, -1 refused). */
    static void answerPermission(ChattingPrivateActivity chat, int result) {
        // Takes the permission request Robolectric recorded as started for a result; 0 matches
        // PackageManager.PERMISSION_GRANTED and -1 PERMISSION_DENIED.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(asked, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {android.Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    @Test
    public void voiceMessageIsRecordedAndSentOnceTheMicrophoneIsGranted() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002");
        row("friends", "a", ali.get("id"), "b", me.get("id"));
        List<BaseMessage> heard = listen(ali);
        ChattingPrivateActivity chat = chatWith(ali);
        assertFalse(chat.stopAudioButton.isShown() || chat.cancelAudioButton.isShown());
        // After the refusal, pressing the audio button must leave it disabled; the later grant
        // shows the stop and cancel buttons and hides the text input.
        answerPermission(chat, -1);
        chat.sendAudioButton.performClick();
        assertFalse(chat.sendAudioButton.isEnabled());
        answerPermission(chat, 0);
        assertTrue(chat.stopAudioButton.isShown() && chat.cancelAudioButton.isShown());
        assertEquals(View.GONE, chat.messageInput.getVisibility());
        chat.stopAudioButton.performClick();
        // Stopping the recording sends it, so one bubble appears and Ali hears one message.
        Screens.waitFor(() -> chat.messageList.getChildCount() == 1 && heard.size() == 1);
        assertEquals(View.VISIBLE, bubble(chat, 0).myMessageAudioLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.messageInput.getVisibility());
        assertEquals("audio", heard.get(0).getType());
    }

    @Test
    public void deleteConversationRemovesTheRowAndTellsTheFriend() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        say(ali, me, "Bonjour Sami");
        say(badr, me, "Salut");
        List<BaseMessage> heard = listen(ali);
        ListChatFriendActivity list = chats();
        Screens.waitFor(() -> list.chatRecyclerView.getChildCount() == 2);
        rowNamed(list, "Ali").deleteView.performClick();
        // The adapter keeps its confirm dialog in a field; confirming it both deletes and
        // notifies.
        list.chatAdapter.dialog.findViewById(R.id.confirmDelete).performClick();
        Screens.waitFor(() -> !heard.isEmpty() && !B.table("chatDeletions").isEmpty());
        assertEquals(1, list.chatRecyclerView.getChildCount());
        assertTrue(rowNamed(list, "Ali") == null && rowNamed(list, "Badr") != null);
        // The friend is told with a custom message whose data has notif "deleteMsg", the same kind
        // the test at 950 sends to the phone.
        assertEquals("deleteMsg", ((CustomMessage) heard.get(0)).getCustomData().optString("notif"));
        Map<String, Object> deletion = B.table("chatDeletions").values().iterator().next();
        assertEquals(code(me), deletion.get("by"));
        assertEquals(code(ali), deletion.get("with"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void sendBarIsHiddenUnlessFriends() {
        Map<String, Object> me = me();
        Map<String, Object> stranger = user("Ali", "21600000002"), asked = user("Badr", "21600000003");
        // A pending invitation from the phone's user to Badr; the loop checks that neither a
        // stranger nor a user with a pending invitation gets the send bar.
        row("invitations", "from", me.get("id"), "to", asked.get("id"));
        for (Map<String, Object> other : List.of(stranger, asked)) {
            ChattingPrivateActivity chat = chatWith(other);
            Screens.waitFor(() -> chat.sendMessageLayout.getVisibility() == View.GONE);
            assertEquals(View.GONE, chat.sendMessageLayout.getVisibility());
        }
    }

    @Test
    public void requestHandledElsewhereShowsTheServerMessage() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        row("invitations", "from", ali.get("id"), "to", me.get("id"));
        row("invitations", "from", badr.get("id"), "to", me.get("id"));
        FriendInvitationRoom room = Robolectric.buildActivity(FriendInvitationRoom.class, new Intent().putExtra("accueil", "yes")).setup().get();
        Screens.waitFor(() -> room.invitList.getAdapter().getCount() == 2);
        // Emptying the table after the list has loaded makes both answers reach an invitation that
        // no longer exists.
        B.table("invitations").clear();
        rowOf(room.invitList, 0).findViewById(R.id.acceptInvit).performClick();
        Screens.waitFor(() -> "طلب الصداقة غير موجود".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("طلب الصداقة غير موجود", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record lets the next wait see only the refusal's toast.
        ShadowToast.reset();
        rowOf(room.invitList, 0).findViewById(R.id.refusInvit).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("طلب الصداقة غير موجود", ShadowToast.getTextOfLatestToast());
        // Unlike a successful refusal, which restarts the screen, the not-found case starts
        // nothing.
        assertEquals(null, shadowOf(room).getNextStartedActivity());
        assertTrue(B.table("friends").isEmpty());
    }

    @Test
    public void requestsAndFriendsPageByTen() {
        Map<String, Object> me = me();
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userDateLogin", "2024-01-01").commit();
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
        // Twelve users each send an invitation and are friends, so each list shows a page of 10
        // and then a page of 2.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> other = user("User" + i, "2160000010" + i);
            row("invitations", "from", other.get("id"), "to", me.get("id"));
            row("friends", "a", other.get("id"), "b", me.get("id"));
        }
        FriendInvitationRoom room = Robolectric.buildActivity(FriendInvitationRoom.class, new Intent().putExtra("accueil", "yes")).setup().get();
        Screens.waitFor(() -> room.invitList.getAdapter().getCount() == 10);
        // On the first page only the next button is enabled; on the last only previous.
        assertTrue(!room.previousPageButton.isEnabled() && room.nextPageButton.isEnabled());
        room.nextPageButton.performClick();
        Screens.waitFor(() -> room.invitList.getAdapter().getCount() == 2);
        assertEquals(2, room.invitList.getAdapter().getCount());
        assertTrue(room.previousPageButton.isEnabled() && !room.nextPageButton.isEnabled());

        FriendRoomActivity friends = Robolectric.buildActivity(FriendRoomActivity.class, new Intent().putExtra("accueil", "yes")).setup().get();
        Screens.waitFor(() -> friends.friendList.getChildCount() == 10);
        friends.nextPageButton.performClick();
        Screens.waitFor(() -> friends.friendList.getChildCount() == 2);
        assertEquals(2, friends.friendList.getChildCount());
        assertTrue(friends.prevPageButton.isEnabled() && !friends.nextPageButton.isEnabled());
    }

    @Test
    public void conversationDeletedByTheFriendLeavesTheList() {
        Map<String, Object> me = me();
        Map<String, Object> ali = user("Ali", "21600000002"), badr = user("Badr", "21600000003");
        say(ali, me, "Bonjour Sami");
        say(badr, me, "Salut");
        home();
        ListChatFriendActivity list = chats();
        Screens.waitFor(() -> list.chatRecyclerView.getChildCount() == 2);
        CometChat.login(code(ali), null);
        try {
            // Sent from Ali's session to the phone user's code, as the delete at 868 would do from
            // Ali's phone.
            CometChat.sendCustomMessage(new CustomMessage(code(me), "user", "Notification", new JSONObject().put("notif", "deleteMsg")), null);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        CometChat.login(code(me), null);
        Screens.waitFor(() -> list.chatRecyclerView.getChildCount() == 1);
        assertTrue(rowNamed(list, "Ali") == null && rowNamed(list, "Badr") != null);
    }

    /** A row without the friend's id is not kept, and a closed list no longer hears broadcasts. */
    @Test
    public void conversationListSkipsARowWithoutIdAndStopsListeningWhenClosed() {
        me();
        org.robolectric.android.controller.ActivityController<ListChatFriendActivity> screen =
                Robolectric.buildActivity(ListChatFriendActivity.class, new Intent().putExtra("accueil", "yes")).setup();
        ListChatFriendActivity list = screen.get();
        // A conversation with no friend id (the third argument is null) must not be kept as a row.
        list.upsertConversation("Salut", "Ali", null, null, "false", "1", null, "false");
        assertTrue(list.conversations.stream().noneMatch(c -> ((ChatUserHolder) c).senderCode == null));
        // Pausing, stopping and destroying the screen must unregister its broadcast receiver.
        screen.pause().stop().destroy();
        // LocalBroadcastManager.sendBroadcast returns false when no receiver matches, so false
        // proves the closed list stopped listening.
        assertFalse(Utils.getLocalBroadcastManager(list).sendBroadcast(new Intent("LIST_CONVERSATION")));
    }

    private static boolean areFriends(Map<String, Object> a, Map<String, Object> b) {
        // A friendship row counts in either direction, with a and b swapped.
        return B.table("friends").values().stream().anyMatch(f -> a.get("id").equals(f.get("a")) && b.get("id").equals(f.get("b"))
                || b.get("id").equals(f.get("a")) && a.get("id").equals(f.get("b")));
    }
}
