/*
 * Exercises stories (strip, viewer, editor, my story, replies) and notifications (list, badges,
 * push) by seeding BackEnd tables and reaching home through the splash with a saved login. story
 * and notification share the static seq counter, which gives each row a distinct id and a later
 * time. Every home passed through opened is recorded, so its receivers are unregistered after each
 * test. Other helpers read what is on screen (shown, badge, badgesAround) or drive the story
 * editor: pick answers the file picker through the Gallery provider and registered bytes, and
 * publish reads and then empties the stored story.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import backend.BackEnd;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import q.rorbin.badgeview.QBadgeView;

/** Stories (strip, viewer, editor, my story, replies) and notifications (list, badges, push). */
@RunWith(SntatTestRunner.class)
public class StoryJobsTest {
    /**
     * Never reset here. It keeps growing across tests, so ids and times stay distinct.
     */
    private static int seq;
    /** The home screens a test opened, whose receivers outlive the test (the broadcast manager is one per process). */
    private static final List<AcceuilActivity> homes = new ArrayList<>();

    @After
    public void leaveHomes() {
        // Unregisters every recorded home's receivers, then empties the list for the next test.
        homes.forEach(AcceuilActivity::unregisterReceivers);
        homes.clear();
    }

    static <T extends Activity> T opened(T screen) {
        // Only AcceuilActivity instances are recorded; any other screen is returned unchanged.
        if (screen instanceof AcceuilActivity) homes.add((AcceuilActivity) screen);
        return screen;
    }

    /**
     * The signed-in user's home, reached through the splash as a saved login is (with the login
     * date, picture and badge a sign-in saves); what home opens on top of itself is left aside.
     */
    static AcceuilActivity home() {
        // Written before the splash is built, so its hand-off finds a saved login and goes to
        // home.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("userDateLogin", "2024-05-01").putString("userImage", BackEnd.shared().url() + "files/avatar.png")
                .putString("badge", "false").commit();
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilActivity home = opened((AcceuilActivity) Screens.next(splash));
        // Empties Robolectric's record of started activities, dropping whatever home opened on top
        // of itself, so the next one read is what the test opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** The story page the viewer takes as the one shown (the group bound last). */
    static StoryViewHolder2 shown(OtherUserStoryActivity viewer) {
        // Uses currentIndex as a child position. This holds only when every page of the viewer is
        // laid out as a child.
        return (StoryViewHolder2) viewer.storyList.getChildViewHolder(viewer.storyList.getChildAt(viewer.storyAdapter.currentIndex));
    }

    /** A story of the author, as the story routes keep one (newest last). */
    static Map<String, Object> story(Map<String, Object> author, String text) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("text", text);
        content.put("size", "20");
        content.put("color", "#187168");
        content.put("backgroundColor", "#187168");
        content.put("position", "10:20:320");
        Map<String, Object> row = new LinkedHashMap<>();
        // 24 hex digits, zero-padded, counting up from 0xa00000. For example, seq 1 gives 18 zeros
        // followed by a00001. The same value is stored as both _id and id.
        String id = String.format("%024x", 0xa00000L + ++seq);
        row.put("_id", id);
        row.put("id", id);
        row.put("author", author.get("id"));
        row.put("type", "text");
        row.put("content", content);
        row.put("ms", System.currentTimeMillis());
        // Each story is seq seconds later than now in UTC, so stories added later are newer. The
        // fraction is the literal text .000000Z.
        row.put("created_at", ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(seq).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'")));
        BackEnd.shared().table("stories").put(id, row);
        // Returns the stored row itself, so tests can change its type, content or views after
        // adding it.
        return row;
    }

    /** A notification for the user, newest last, as the back end keeps them. */
    static void notification(Map<String, Object> to, String message, Object... extra) {
        Map<String, Object> n = new LinkedHashMap<>();
        // Counts from 0xb00000, so notification ids do not collide with story ids.
        String id = String.format("%024x", 0xb00000L + ++seq);
        n.put("id", id);
        n.put("user", to.get("id"));
        n.put("message", message);
        n.put("type", "comment");
        n.put("read", "false");
        // Minutes and seconds come from seq; for example, seq 75 gives 10:01:15. Later
        // notifications are newer.
        n.put("created_at", String.format("2024-05-01T10:%02d:%02dZ", seq / 60, seq % 60));
        // extra must hold key, value pairs, and each pair overwrites a default such as type or
        // read.
        for (int i = 0; i < extra.length; i += 2) n.put((String) extra[i], extra[i + 1]);
        BackEnd.shared().table("notifications").put(id, n);
    }

    /** The number the badge bound last to the view shows ("" when none is shown). */
    static String badge(View target) {
        // Expects the badge to be the second child of the target's parent. Returns its text only
        // when that child is a visible QBadgeView, otherwise "".
        View badge = ((ViewGroup) target.getParent()).getChildAt(1);
        return badge instanceof QBadgeView && badge.getVisibility() == View.VISIBLE ? ((QBadgeView) badge).getText().toString() : "";
    }

    @Test
    public void storyStripAndMyStory() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        story(BackEnd.shared().newUser("Rania", "0550000003", "pw"), "Salut");
        story(BackEnd.shared().newUser("Sami", "0550000002", "pw"), "Bonjour");
        story(me, "Mon matin");
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 2);
        // Only the other two users appear in the strip. The user whose story was added last comes
        // first.
        assertEquals(List.of("Sami", "Rania"), List.of(((StoryGroup) home.userStories.get(0)).userName, ((StoryGroup) home.userStories.get(1)).userName));
        // The avatar opens my story only after Utils.myStory is filled.
        Screens.waitFor(() -> !Utils.myStory.isEmpty());
        home.avatarImage.performClick();
        OtherUserStoryActivity mine = (OtherUserStoryActivity) Screens.next(home);
        assertEquals("myStory", mine.fromStory);
        assertTrue(Screens.texts(mine).contains("Mon matin"));
    }

    @Test
    public void watchStoriesReactAndBackHome() {
        Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> rania = BackEnd.shared().newUser("Rania", "0550000003", "pw");
        Map<String, Object> sami = BackEnd.shared().newUser("Sami", "0550000002", "pw");
        Map<String, Object> first = story(rania, "Salut");
        Map<String, Object> second = story(rania, "A demain");
        story(sami, "Bonjour");
        story(sami, "Ca va ?");
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 2);
        // The last avatar: the list stand-in binds every page, and the viewer takes the last one
        // bound as the one on screen (a phone binds only the page it shows).
        home.storyRecycler.getChildAt(1).performClick();
        OtherUserStoryActivity viewer = (OtherUserStoryActivity) Screens.next(home);
        assertEquals("Rania", shown(viewer).userNameText.getText().toString());
        assertEquals("Salut", shown(viewer).storyText.getText().toString());
        // Likes the first story, then moves to the same author's second story.
        viewer.likeBlueIcon.performClick();
        viewer.nextStoryButton.performClick();
        Screens.waitFor(() -> "A demain".contentEquals(shown(viewer).storyText.getText()));
        assertEquals("A demain", shown(viewer).storyText.getText().toString());
        // Past that author's last story, the viewer returns home because no user follows in the
        // strip.
        viewer.nextStoryButton.performClick();
        assertEquals(AcceuilActivity.class, opened(Screens.next(viewer)).getClass());
        // Views are keyed by the viewer's user id: the liked story holds the like, and the one
        // only seen holds an empty list.
        Screens.waitFor(() -> ((Map<?, ?>) second.getOrDefault("views", Map.of())).size() == 1);
        String me = Utils.getCurrentUser().getUserId();
        assertEquals(Map.of(me, List.of(Utils.getLike())), first.get("views"));
        assertEquals(Map.of(me, List.of()), second.get("views"));
    }

    /** A user whose only story is of a kind the viewer does not show is passed over, not a crash. */
    @Test
    public void storyOfAnotherKindIsPassedOver() {
        Accounts.signIn("Amal", "0550000001", "pw");
        story(BackEnd.shared().newUser("Sami", "0550000002", "pw"), "Bonjour");
        // This user's only story has its type changed to imageMusic after it is added.
        story(BackEnd.shared().newUser("Rania", "0550000003", "pw"), "Chanson").put("type", "imageMusic");
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 2);
        home.storyRecycler.getChildAt(0).performClick();
        OtherUserStoryActivity viewer = (OtherUserStoryActivity) Screens.next(home);
        assertEquals("Bonjour", shown(viewer).storyText.getText().toString());
    }

    /** Text over a video shows where its author placed it (x:y:dpi, here at this screen's dpi). */
    @Test
    @SuppressWarnings("unchecked")
    public void videoTextStoryShowsItsTextWherePlaced() {
        Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> clip = story(BackEnd.shared().newUser("Sami", "0550000002", "pw"), "Bonjour");
        clip.put("type", "videoText");
        Map<String, Object> content = (Map<String, Object>) clip.get("content");
        content.put("video", BackEnd.shared().url() + "files/clip.mp4");
        content.put("frame", "");
        // The stored dpi is the screen's own, so x 100 needs no scaling and the text must sit
        // exactly at x 100.
        content.put("position", "100:200:" + RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().densityDpi);
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 1);
        home.storyRecycler.getChildAt(0).performClick();
        OtherUserStoryActivity viewer = (OtherUserStoryActivity) Screens.next(home);
        assertEquals("Bonjour", shown(viewer).storyText.getText().toString());
        assertEquals(100f, shown(viewer).storyText.getX(), 0f);
    }

    @Test
    public void addTextStory() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        AddStoryActivity add = editor(home());
        add.textInput.setText("Bonne journee");
        add.publishButton.performClick();
        assertEquals(AcceuilActivity.class, opened(Screens.next(add)).getClass());
        assertEquals(add.getString(R.string.storyAdded), ShadowToast.getTextOfLatestToast());
        // The stories table was empty, so its first value is the story just published.
        Map<String, Object> story = BackEnd.shared().table("stories").values().iterator().next();
        assertEquals(me.get("id"), story.get("author"));
        assertEquals("text", story.get("type"));
        assertEquals("Bonne journee", ((Map<?, ?>) story.get("content")).get("text"));
    }

    @Test
    public void myStoryViewersThenDelete() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> rania = BackEnd.shared().newUser("Rania", "0550000003", "pw");
        Map<String, Object> sami = BackEnd.shared().newUser("Sami", "0550000002", "pw");
        Map<String, Object> morning = story(me, "Mon matin");
        story(me, "Mon soir");
        // Two viewers, one with two reactions and one with none. The count shown is 2 viewers, not
        // the number of reactions.
        Map<String, Object> views = new LinkedHashMap<>();
        views.put((String) sami.get("id"), List.of("like", "heart"));
        views.put((String) rania.get("id"), List.of());
        morning.put("views", views);
        AcceuilActivity home = home();
        Screens.waitFor(() -> !Utils.myStory.isEmpty());
        home.avatarImage.performClick();
        OtherUserStoryActivity mine = (OtherUserStoryActivity) Screens.next(home);
        assertEquals("Mon matin", shown(mine).storyText.getText().toString());
        assertEquals("2", mine.viewCountText.getText().toString());
        mine.viewCountLayout.performClick();
        ListViewsActivity viewers = (ListViewsActivity) Screens.next(mine);
        Screens.waitFor(() -> viewers.userViewsList.getChildCount() == 2);
        assertEquals("2", viewers.viewsNumber.getText().toString());
        assertTrue(Screens.texts(viewers).containsAll(List.of("Sami", "Rania")));

        // Going back from the viewers list opens a new home, which is recorded so its receivers
        // are dropped too.
        viewers.onBackPressed();
        AcceuilActivity again = opened((AcceuilActivity) Screens.next(viewers));
        Screens.waitFor(() -> !Utils.myStory.isEmpty());
        again.avatarImage.performClick();
        OtherUserStoryActivity mine2 = (OtherUserStoryActivity) Screens.next(again);
        // Deletes the story on screen, the first one. The viewer moves to the second, and the
        // first row leaves the table.
        mine2.deleteStoryButton.performClick();
        Screens.waitFor(() -> "Mon soir".contentEquals(shown(mine2).storyText.getText()));
        assertEquals("Mon soir", shown(mine2).storyText.getText().toString());
        assertEquals("تم حذف الحالة", ShadowToast.getTextOfLatestToast());
        assertTrue(!BackEnd.shared().table("stories").containsKey(morning.get("id")));
    }

    @Test
    public void replyToStory() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> rania = BackEnd.shared().newUser("Rania", "0550000003", "pw");
        story(rania, "Salut");
        List<TextMessage> received = new ArrayList<>();
        // Logs in as the story's author and registers a listener under that tag, then logs back in
        // as the signed-in user, who sends the reply.
        CometChat.login((String) rania.get("codeparrainage"), null);
        CometChat.addMessageListener("raniaPhone", new CometChat.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                received.add(message);
            }
        });
        CometChat.login((String) me.get("codeparrainage"), null);
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 1);
        home.storyRecycler.getChildAt(0).performClick();
        OtherUserStoryActivity viewer = (OtherUserStoryActivity) Screens.next(home);
        // An empty message only shows the toast; the reply is sent on the second tap and the input
        // is then cleared.
        viewer.sendMessageButton.performClick();
        assertEquals("يرجى كتابة تعليق", ShadowToast.getTextOfLatestToast());
        viewer.messageInput.setText("Tres joli");
        viewer.sendMessageButton.performClick();
        assertEquals("", viewer.messageInput.getText().toString());
        Screens.waitFor(() -> !received.isEmpty());
        CometChat.removeMessageListener("raniaPhone");
        assertEquals("Tres joli", received.get(0).getText());
        assertEquals(me.get("codeparrainage"), received.get(0).getSender().getUid());
        assertEquals("تم إرسال الرسالة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationListThenItsPublication() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        // The post belongs to the signed-in user, and two of the notifications point to it.
        Map<String, Object> post = new LinkedHashMap<>(Map.of("_id", "f00001", "id", "f00001", "author", me.get("id"),
                "text", "Ma photo du jour", "images", List.of(), "type", "text", "created_at", "2024-05-01T09:00:00.000000Z"));
        BackEnd.shared().table("publications").put("f00001", post);
        notification(me, "Sami a aime votre publication", "post_id", post.get("id"), "comment_id", "");
        notification(me, "Offre acceptee", "type", "offre", "montant", "150", "accepte", "true");
        notification(me, "Rania a commente votre publication", "post_id", post.get("id"), "comment_id", "");
        AcceuilActivity home = home();
        home.notificationIV.performClick();
        notificationActivity list = (notificationActivity) Screens.next(home);
        Screens.waitFor(() -> list.recyclerView.getChildCount() == 3);
        // Newest first. The offer row shows its amount before its message, so four texts cover
        // three rows.
        assertEquals(List.of("Rania a commente votre publication", "150", "Offre acceptee", "Sami a aime votre publication"),
                Screens.texts(list).subList(0, 4));
        // Child 2 is the oldest row, the one about the post, which opens its details.
        list.recyclerView.getChildAt(2).performClick();
        DtailsPublicationFromNotifActivity details = (DtailsPublicationFromNotifActivity) Screens.next(list);
        Screens.waitFor(() -> details.mediaLoader != null);
        assertEquals("Ma photo du jour", details.publicationText.getText().toString());
        assertEquals("Amal", details.userNameText.getText().toString());
    }

    @Test
    public void badgesAndPush() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> sami = BackEnd.shared().newUser("Sami", "0550000002", "pw");
        notification(me, "Sami a aime votre publication", "post_id", "p1", "comment_id", "");
        notification(me, "Rania a commente votre publication", "post_id", "p1", "comment_id", "");
        // This notification is already read, so the notification badge counts only the other two.
        notification(me, "Vu", "post_id", "p1", "comment_id", "", "read", "true");
        CometChat.login((String) me.get("codeparrainage"), null);
        AcceuilActivity home = home();
        Screens.waitFor(() -> badge(home.notificationIV).equals("2"));
        assertEquals("2", badge(home.notificationIV));
        Map<String, Object> stored = BackEnd.shared().table("users").get(me.get("id"));
        Screens.waitFor(() -> stored.get("pushToken") != null);
        // The user's row in the back end must end up holding the Firebase token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), stored.get("pushToken"));

        // Logs in as the other user to send a text message to the signed-in user, then logs back
        // in as the signed-in user to receive it. The chats badge then shows 1.
        CometChat.login((String) sami.get("codeparrainage"), null);
        TextMessage hello = new TextMessage((String) me.get("codeparrainage"), "Salut Amal", "user");
        hello.setMetadata(new org.json.JSONObject(Map.of("type", "text")));
        CometChat.sendMessage(hello, null);
        CometChat.login((String) me.get("codeparrainage"), null);
        Screens.waitFor(() -> badge(home.navItemView).equals("1"));
        assertEquals("1", badge(home.navItemView));

        // With the notification permission granted, a push message must be posted with its own
        // title and body.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage(Map.of(), new RemoteMessage.Notification("Sntat", "Nouveau cadeau")));
        Notification shown = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Sntat", shadowOf(shown).getContentTitle().toString());
        assertEquals("Nouveau cadeau", shadowOf(shown).getContentText().toString());
    }

    /** The badges bound around the view, the one bound last first, shown or not. */
    static List<QBadgeView> badgesAround(View target) {
        List<QBadgeView> badges = new ArrayList<>();
        // Walks up from the target one parent at a time and collects the QBadgeView children at
        // each level, nearest level first.
        for (View v = target; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof QBadgeView) badges.add((QBadgeView) parent.getChildAt(i));
            }
        }
        return badges;
    }

    /** Each new message updates the message badge on the chats item instead of adding one. */
    @Test
    public void messageBadgeFollowsTheUnreadCount() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        Map<String, Object> sami = BackEnd.shared().newUser("Sami", "0550000002", "pw");
        CometChat.login((String) me.get("codeparrainage"), null);
        AcceuilActivity home = home();
        // The invitation count and the first message count have each bound their badge.
        Screens.waitFor(() -> badgesAround(home.navItemView).size() == 2);
        for (String text : List.of("Salut Amal", "Tu es là ?")) {
            CometChat.login((String) sami.get("codeparrainage"), null);
            TextMessage message = new TextMessage((String) me.get("codeparrainage"), text, "user");
            message.setMetadata(new org.json.JSONObject(Map.of("type", "text")));
            CometChat.sendMessage(message, null);
            CometChat.login((String) me.get("codeparrainage"), null);
            // The expected count after each message: 1, then 2.
            String count = text.equals("Salut Amal") ? "1" : "2";
            Screens.waitFor(() -> badge(home.navItemView).equals(count));
        }
        assertEquals("2", badge(home.navItemView));
        // Still the two badges: the message count updates its own.
        assertEquals(2, badgesAround(home.navItemView).size());
    }

    /** Without a story of one's own, the avatar opens the story editor instead of the viewer. */
    @Test
    public void avatarWithoutMyStoryOpensEditor() {
        Accounts.signIn("Amal", "0550000001", "pw");
        story(BackEnd.shared().newUser("Sami", "0550000002", "pw"), "Bonjour");
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 1);
        home.avatarImage.performClick();
        assertEquals(AddStoryActivity.class, Screens.next(home).getClass());
    }

    /** Ten users' stories a page: scrolling the strip to its end brings the next users. */
    @Test
    public void storyStripPagesOnScroll() {
        Accounts.signIn("Amal", "0550000001", "pw");
        // Twelve users with distinct phone numbers from 0550000111 to 0550000122, each with one
        // story. Later users' stories are newer.
        for (int i = 1; i <= 12; i++) story(BackEnd.shared().newUser("U" + i, "05500001" + (10 + i), "pw"), "S" + i);
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 10);
        assertEquals(10, home.storyRecycler.getChildCount());
        // Scrolling to the tenth row loads the remaining two users. U1, the oldest, comes last,
        // and the cursor is then set to "fin".
        home.storyRecycler.smoothScrollToPosition(9);
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 12);
        assertEquals("U1", ((StoryGroup) home.userStories.get(11)).userName);
        assertEquals("fin", Utils.cursorStory);
    }

    /** Past its last user the viewer brings the next page, a story time given without fractions included. */
    @Test
    public void viewerPagesOnPastTheLastUser() {
        Accounts.signIn("Amal", "0550000001", "pw");
        // U1's story is an hour old and its time has no fraction, so it sorts after the ten newer
        // users and is not on the first page.
        story(BackEnd.shared().newUser("U1", "0550000111", "pw"), "S1")
                .put("created_at", ZonedDateTime.now(ZoneOffset.UTC).minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        for (int i = 2; i <= 11; i++) story(BackEnd.shared().newUser("U" + i, "05500001" + (10 + i), "pw"), "S" + i);
        AcceuilActivity home = home();
        Screens.waitFor(() -> home.storyRecycler.getChildCount() == 10);
        home.storyRecycler.getChildAt(9).performClick();
        OtherUserStoryActivity viewer = (OtherUserStoryActivity) Screens.next(home);
        // The tenth user has one story, so next goes past the last user and must load U1 as the
        // eleventh.
        viewer.nextStoryButton.performClick();
        Screens.waitFor(() -> viewer.storyAdapter.stories.size() == 11);
        assertEquals("U1", ((StoryGroup) viewer.storyAdapter.stories.get(10)).userName);
    }

    /** A picker's answer: the picked file's type, known by its name (its bytes are registered apart). */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers by the last path segment: a name ending in .mp4 gives video/mp4, anything else
         * gives audio/mpeg. The other methods return null or 0.
         */
        @Override public String getType(Uri uri) { return uri.getLastPathSegment().endsWith(".mp4") ? "video/mp4" : "audio/mpeg"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the file for the screen's open picker (image/video request 2, music request 1). */
    static void pick(AddStoryActivity add, int button, Uri file, byte[] bytes) {
        // Registers the bytes, so opening the uri reads them.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(file, () -> new ByteArrayInputStream(bytes));
        add.findViewById(button).performClick();
        // Takes the intent that the button's click started for a result and answers it with
        // RESULT_OK and the uri.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        // Runs the work the result posted on the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Home's add-story icon: the story editor. */
    static AddStoryActivity editor(AcceuilActivity home) {
        // Cleared first, so Screens.next returns the editor rather than an activity started
        // earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.addStoryIV.performClick();
        return (AddStoryActivity) Screens.next(home);
    }

    /** Publishes, back on home: the one story the back end then keeps (taken out of it). */
    static Map<String, Object> publish(AddStoryActivity add, AcceuilActivity[] home) {
        add.publishButton.performClick();
        // home works as an out-parameter: the new home is put in home[0] so the next editor opens
        // from it.
        home[0] = opened((AcceuilActivity) Screens.next(add));
        Map<String, Object> story = BackEnd.shared().table("stories").values().iterator().next();
        // Empties the table, so the next publish again leaves exactly one story.
        BackEnd.shared().table("stories").clear();
        return story;
    }

    static String content(Map<String, Object> story, String key) {
        return (String) ((Map<?, ?>) story.get("content")).get(key);
    }

    /**
     * Publish sends what the story holds: nothing for an empty text; a picture with text as
     * imageText, a video as video, a picture with music and no text as imageMusic.
     */
    @Test
    public void publishSendsWhatTheStoryHolds() {
        Accounts.signIn("Amal", "0550000001", "pw");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(Gallery.class, "gallery.media");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        AcceuilActivity[] home = {home()};
        AddStoryActivity add = editor(home[0]);
        // With nothing entered, publishing stays possible and stores no story.
        add.publishButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(add.publishButton.isEnabled() && BackEnd.shared().table("stories").isEmpty());

        pick(add, R.id.addImage, Uri.parse("content://gallery.photos/7"), png.toByteArray());
        add.textInput.setText("A la plage");
        Map<String, Object> story = publish(add, home);
        assertEquals(List.of("imageText", "A la plage", true), List.of(story.get("type"), content(story, "text"), content(story, "image").contains("/files/")));

        add = editor(home[0]);
        // A .mp4 name, so Gallery reports video/mp4 for these bytes.
        pick(add, R.id.addImage, Uri.parse("content://gallery.media/clip.mp4"), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        story = publish(add, home);
        assertEquals(List.of("video", true), List.of(story.get("type"), content(story, "video").contains("/files/")));

        add = editor(home[0]);
        pick(add, R.id.addImage, Uri.parse("content://gallery.photos/8"), png.toByteArray());
        Uri song = Uri.parse("content://gallery.media/chanson.mp3");
        // Gives the song a 30000 ms length for the editor's media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(add, song), new ShadowMediaPlayer.MediaInfo(30000, 0));
        pick(add, R.id.addMusic, song, new byte[] {'I', 'D', '3', 3});
        story = publish(add, home);
        assertEquals(List.of("imageMusic", true, true), List.of(story.get("type"), content(story, "image").contains("/files/"),
                content(story, "music").contains("/files/")));
    }

    /** The picked song shows its length in minutes and seconds, whatever the phone's time zone. */
    @Test
    public void pickedSongShowsItsLength() {
        Accounts.signIn("Amal", "0550000001", "pw");
        Robolectric.setupContentProvider(Gallery.class, "gallery.media");
        TimeZone zone = TimeZone.getDefault();
        // This zone's offset includes half an hour. Formatting 95000 ms as a clock time in the
        // local zone would therefore change the minutes (05:31:35) instead of showing 01:35. The
        // default zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            AddStoryActivity add = editor(home());
            Uri song = Uri.parse("content://gallery.media/chanson.mp3");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(add, song), new ShadowMediaPlayer.MediaInfo(95000, 0));
            pick(add, R.id.addMusic, song, new byte[] {'I', 'D', '3', 3});
            assertEquals("01:35", add.musicDurationText.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Twenty notifications a page: the next page comes once the list is scrolled to its end. */
    @Test
    public void notificationsPageOnScroll() {
        Map<String, Object> me = Accounts.signIn("Amal", "0550000001", "pw");
        // 23 notifications; N1 is the oldest, so it ends last.
        for (int i = 1; i <= 23; i++) notification(me, "N" + i, "post_id", "p" + i, "comment_id", "");
        AcceuilActivity home = home();
        home.notificationIV.performClick();
        notificationActivity list = (notificationActivity) Screens.next(home);
        Screens.waitFor(() -> list.notifications.size() == 20);
        assertEquals(20, list.notifications.size());
        // Scrolling to row 20 loads the last three (20 + 3 = 23) and hides the progress bar.
        list.recyclerView.smoothScrollToPosition(19);
        Screens.waitFor(() -> list.notifications.size() == 23);
        assertEquals("N1", ((OfferEntry) list.notifications.get(22)).title);
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }
}
