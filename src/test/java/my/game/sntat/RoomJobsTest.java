/*
 * Runs Robolectric tests that drive the chat-room screens from end to end against the in-memory
 * back end reached through BackEnd.shared() and the chat service reached through static CometChat
 * calls. Each test seeds rows with the static helpers (newRoom, song, gift, points), signs a user
 * in, and goes through openHub or enter into the hub or a room. It then taps views and uses
 * Screens.waitFor until asynchronous work posts its result, and asserts on widget texts, toasts
 * and back-end rows. State shared across tests lives in static Utils fields and touch regions,
 * which freshStart resets before each test, and in CometChat's logged-in user, which otherJoins
 * and otherSays switch to another member and then back. The view-search helpers (find, tap,
 * textsIn, rows, messageRow) see only child views that exist, so lists are passed through laidOut
 * first.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackEnd;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.opentelemetry.sdk.internal.CommonHelpers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Chat-room jobs: the hub, joining and the room itself. */
@RunWith(SntatTestRunner.class)
public class RoomJobsTest {
    /** The room lists the app keeps for the life of its process start empty, as after a fresh start;
     *  the back end keeps no room of an earlier test (rooms of the same name would be picked at random). */
    @Before
    public void freshStart() {
        // The hub lists every row of this table, so a room left by an earlier test would break the
        // exact counts that tests assert, such as three rows or two rooms after a refresh.
        BackEnd.shared().table("rooms").clear();
        // The region list is static and lives for the whole test process, so it is emptied here or
        // touches from an earlier test would still be in it.
        touchhelpers.TouchRegionTracker.regions.clear();
        // hubListsAllFavouriteAndOwnRooms expects "true" once the hub has loaded a room the user
        // owns; starting from "" means that assertion can only pass from this test's own load.
        Utils.iHaveRoom = "";
        Utils.cursorString = "0";
        // setRoomFav gets a new empty set because favouriteRoomAndConnectedUsers asserts its exact
        // size after adding and removing one favourite.
        Utils.setAllRoom = new HashSet<>();
        Utils.setRoomFav = new HashSet<>();
    }

    /** A room row as the create route keeps one: twelve free seats, no password. */
    static Map<String, Object> newRoom(String name, Map<String, Object> owner) {
        // A random UUID's 32 hex digits, with the dashes stripped, cut to the first 24; the same
        // value is stored as both "_id" and "id", so a lookup by either finds the row, and
        // searchFriendsThenRooms types it as the room code.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        Map<String, Object> row = new LinkedHashMap<>();
        List<Object> seats = new ArrayList<>();
        // "_" marks a free seat; reportSeatedMemberFromCard seats a user on mic 1 by writing their
        // codeparrainage at index 0, and a free seat 1 shows its number "1" in microName1.
        for (int i = 0; i < 12; i++) seats.add("_");
        row.put("_id", id);
        row.put("id", id);
        row.put("name", name);
        row.put("image", BackEnd.shared().url() + "files/" + id);
        // The owner is kept by codeparrainage and by id; createRoom finds the room it made by
        // comparing "owner" with the user's codeparrainage.
        row.put("owner", owner.get("codeparrainage"));
        row.put("ownerId", owner.get("id"));
        row.put("background", "default");
        row.put("password", "");
        // roomEntryAndOwnerToolRules lowers this to 1 and adds one member, which makes the room
        // full.
        row.put("maxAffiliations", 50);
        row.put("seats", seats);
        // The offer is a string; buyMicSeatOffer sets it to "4" and then expects "8" after a
        // purchase.
        row.put("offer", "12");
        row.put("message", "false");
        row.put("statusMessage", "true");
        row.put("statusGame", "closed");
        row.put("created_at", java.time.Instant.now().toString());
        // The same map is put in the table and returned, so later puts by a test (favorites,
        // members, password, seats) change the stored row the app reads.
        BackEnd.shared().table("rooms").put(id, row);
        return row;
    }

    /** The signed-in user, logged in to the chat service as the login screens do. */
    static Map<String, Object> signIn(String name) {
        // The phone number comes from the name's hash code after "06", so each test name signs in
        // with its own number, while the password is always "pw".
        Map<String, Object> me = Accounts.signIn(name, "06" + Math.abs(name.hashCode()), "pw");
        me.put("image", BackEnd.shared().url() + "files/avatar-" + me.get("id"));
        // Written with commit, which is synchronous, so the screens opened right after this read
        // the image and login date just stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("userImage", (String) me.get("image")).putString("userDateLogin", "2025-01-01 10:00:00").commit();
        // Clears the user Utils holds, so the next read builds it again from the preferences just
        // written; points does the same after changing the balance.
        Utils.setCurrentUser(null);
        // The chat service's user id is the codeparrainage; the main looper is idled after this so
        // the login callbacks run before the test goes on.
        CometChat.login((String) me.get("codeparrainage"), null);
        ShadowLooper.idleMainLooper();
        return me;
    }

    /** The room hub as ChoixChatGame's room button opens it, with the rooms listed. */
    static AcceuilChatRoomActivity openHub() {
        // setup() runs the activity through create, start and resume, so the room button is ready
        // to be clicked.
        ChoixChatGame choice = Robolectric.buildActivity(ChoixChatGame.class).setup().get();
        choice.chatRoomButton.performClick();
        // Idling four seconds of main-looper time runs tasks posted with a delay of up to four
        // seconds after the click, before the next screen is taken.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilChatRoomActivity hub = (AcceuilChatRoomActivity) Screens.next(choice);
        // Callers tap or count rows next, so this waits until the hub's load has put at least one
        // room in allRooms.
        Screens.waitFor(() -> !hub.allRooms.isEmpty());
        return hub;
    }

    /** Lays the view out on a phone-sized area, as the window does before it is drawn. */
    static View laidOut(View v) {
        // A list creates child views only for rows that fit, so the 4000-pixel height leaves room
        // for every row these tests create; a width of 1080 matches a common phone screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /**
     * Reads the room name of each child the laid-out list created; a row that does not fit in the
     * laid-out height is not counted.
     */
    static List<String> rows(ListView list) {
        laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.roomNameTV)).getText().toString());
        }
        return names;
    }

    @Test
    public void hubListsAllFavouriteAndOwnRooms() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> other = BackEnd.shared().newUser("Lina", "0611", "pw");
        newRoom("Salon A", other);
        Map<String, Object> fav = newRoom("Salon B", other);
        ((List<Object>) fav.computeIfAbsent("favorites", k -> new ArrayList<>())).add(me.get("id"));
        newRoom("Mon salon", me);
        AcceuilChatRoomActivity hub = openHub();
        // openHub returns once any room is listed, so this waits until all three rooms have
        // arrived.
        Screens.waitFor(() -> hub.allRooms.size() == 3);
        assertEquals(3, rows(hub.allRoomsList).size());
        assertTrue(rows(hub.allRoomsList).containsAll(List.of("Salon A", "Salon B", "Mon salon")));
        hub.favoritesTabIcon.performClick();
        // Only the room whose favorites list holds the user's id shows under the favourites tab.
        assertEquals(List.of("Salon B"), rows(hub.favoriteRoomsList));
        // "Mon salon" is owned by the signed-in user, so loading the hub sets iHaveRoom to "true".
        assertEquals("true", Utils.iHaveRoom);
    }

    @Test
    public void joinRoomFromHubOpensIt() {
        signIn("Samir");
        Map<String, Object> other = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", other);
        AcceuilChatRoomActivity hub = openHub();
        // getView with no view to reuse builds a fresh row from the adapter, and clicking its
        // layout runs the same listener as a tap on the listed row.
        hub.allRoomsList.getAdapter().getView(0, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout).performClick();
        Activity in = Screens.next(hub);
        assertEquals(RoomChattingActivity.class, in.getClass());
        assertTrue(Screens.texts(in).toString(), Screens.texts(in).contains("Salon A"));
        // Joining adds exactly one entry, the joining user, to the room row's members.
        assertEquals(1, ((List<?>) room.get("members")).size());
    }

    /** A room deleted after the hub listed it: the tap says so, and the wait closes so the row can be tapped again. */
    @Test
    public void joinRoomDeletedSinceListedLetsTheUserTapAgain() {
        signIn("Samir");
        Map<String, Object> room = newRoom("Salon A", BackEnd.shared().newUser("Lina", "0611", "pw"));
        AcceuilChatRoomActivity hub = openHub();
        // Removed after the hub loaded, so the hub still lists the room that the back end no
        // longer knows.
        BackEnd.shared().table("rooms").remove(room.get("id"));
        RoomListAdapter adapter = (RoomListAdapter) hub.allRoomsList.getAdapter();
        View row = adapter.getView(0, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout);
        row.performClick();
        Screens.waitFor(() -> "الغرفة غير موجودة".equals(ShadowToast.getTextOfLatestToast()));
        // The wait dialog opened by the tap must be closed, and the row still enabled, for the
        // user to be able to try again.
        assertTrue(!adapter.alertDialog.isShowing());
        assertTrue(row.isEnabled());
    }

    /** Opens the hub and enters the room at the top of the list, as a tap on it does. */
    static RoomChattingActivity enter(String roomName) {
        AcceuilChatRoomActivity hub = openHub();
        // Waits until the room named is listed, so the index scan below is sure to stop on a
        // match.
        Screens.waitFor(() -> hub.allRooms.stream().anyMatch(r -> ((RoomItem) r).name.equals(roomName)));
        int at = 0;
        while (!((RoomItem) hub.allRoomsList.getAdapter().getItem(at)).name.equals(roomName)) at++;
        hub.allRoomsList.getAdapter().getView(at, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout).performClick();
        RoomChattingActivity room = (RoomChattingActivity) Screens.next(hub);
        // The room screen is usable only once its service is set; tests then read its meeting and
        // members through it.
        Screens.waitFor(() -> room.roomChattingService != null);
        return room;
    }

    @Test
    public void roomTextChatWithReply() throws Exception {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> salon = newRoom("Salon A", lina);
        RoomChattingActivity room = enter("Salon A");
        room.roomMessageInput.setText("Bonjour le salon");
        room.sendButton.performClick();
        // The sent message shows once a row with its text appears in the recycler; the row also
        // carries the sender's name.
        Screens.waitFor(() -> messageRow(room, "Bonjour le salon") != null);
        assertTrue(textsIn(messageRow(room, "Bonjour le salon")).contains("Samir"));
        // A member answers it: the answer shows the message it replies to.
        otherJoins(lina, (String) salon.get("id"), me);
        // The last two arguments are the user name and the text being replied to, so Lina's
        // message is sent as a reply to "Bonjour le salon".
        otherSays(lina, (String) salon.get("id"), "Salut Samir", me, "Samir", "Bonjour le salon");
        Screens.waitFor(() -> messageRow(room, "Salut Samir") != null);
        View reply = messageRow(room, "Salut Samir");
        assertEquals(View.VISIBLE, reply.findViewById(R.id.layoutToReply).getVisibility());
        assertEquals("Bonjour le salon", ((TextView) reply.findViewById(R.id.bodyMessageReply)).getText().toString());
        // The messages list keeps the order of arrival: the user's own message first, Lina's reply
        // second.
        assertEquals(List.of("Bonjour le salon", "Salut Samir"), List.of(room.messages.get(0).image, room.messages.get(1).image));
        // Tapping the answer opens the reply bar; the message sent from it quotes the answer and the bar closes.
        room.messageRecycler.performItemClick(reply, 1, 1);
        assertEquals(List.of("Lina", "Salut Samir"), List.of(room.replyUserText.getText().toString(), room.replyBodyText.getText().toString()));
        room.roomMessageInput.setText("Merci Lina");
        room.sendButton.performClick();
        // The reply bar closes as soon as send is clicked, before the sent message comes back.
        assertEquals(View.GONE, room.replyLayout.getVisibility());
        Screens.waitFor(() -> messageRow(room, "Merci Lina") != null);
        View mine = messageRow(room, "Merci Lina");
        // The new message keeps the reply fields taken from the bar, so its row shows the quoted
        // sender and text.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layoutToReply).getVisibility());
        assertEquals(List.of("Lina", "Salut Samir"), List.of(((TextView) mine.findViewById(R.id.nameUserReply)).getText().toString(),
                ((TextView) mine.findViewById(R.id.bodyMessageReply)).getText().toString()));
    }

    /** Taps the clickable view that holds the text (in the dialog or popup view given). */
    static void tap(View root, String text) {
        // Stops the test with "no" and the text when nothing shows that text.
        View hit = find(root, text);
        assertTrue("no " + text, hit != null);
        while (!hit.hasOnClickListeners() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
    }

    static View find(View v, String text) {
        // Depth-first in child order, matching the whole text exactly, so the first match wins
        // when a text appears twice.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The texts shown inside the view, in layout order. */
    static List<String> textsIn(View v) {
        List<String> out = new ArrayList<>();
        // Empty texts are skipped, so the list holds only what a user would read, in the order the
        // views are nested.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textsIn(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static View dialogView() {
        // The decor view of the latest alert dialog, so find and findViewById reach into the
        // dialog that was just opened.
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    @Test
    public void takeAndLeaveMicSeats() {
        // The recording permission is granted first, so taking a seat can publish the microphone
        // without asking the user for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn("Samir");
        Map<String, Object> room = newRoom("Salon A", BackEnd.shared().newUser("Lina", "0611", "pw"));
        RoomChattingActivity in = enter("Salon A");
        in.microImage1.performClick();
        // The dialog entry for taking the seat; tap finds the view holding that text and clicks
        // it.
        tap(dialogView(), "الصعود إلى الميكروفون");
        Screens.waitFor(() -> "Samir".equals(in.microName1.getText().toString()));
        assertEquals("Samir", in.microName1.getText().toString());
        assertEquals("1", Utils.getUserMicroNumber(in));
        // Taking a seat publishes one local stream in the meeting; this waits until the stream is
        // there.
        Screens.waitFor(() -> in.roomChattingService.meeting != null && !in.roomChattingService.meeting.getLocalParticipant().getStreams().isEmpty());
        assertEquals(1, in.roomChattingService.meeting.getLocalParticipant().getStreams().size());
        // Mute from the mic popup; the popup then offers to turn it on again.
        in.findViewById(R.id.micOptionsButton).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // While the microphone is on, the popup hides muteMyMicro; clicking playMyMicro takes the
        // local stream away.
        assertEquals(View.GONE, popup.findViewById(R.id.muteMyMicro).getVisibility());
        popup.findViewById(R.id.playMyMicro).performClick();
        Screens.waitFor(() -> in.roomChattingService.meeting.getLocalParticipant().getStreams().isEmpty());
        assertTrue(in.roomChattingService.meeting.getLocalParticipant().getStreams().isEmpty());
        in.findViewById(R.id.micOptionsButton).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Once the microphone is off, the popup shows muteMyMicro again.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.muteMyMicro).getVisibility());
        in.microImage1.performClick();
        tap(dialogView(), "النزول من الميكروفون");
        // Leaving the seat brings back its number, "1", in place of the user's name.
        Screens.waitFor(() -> "1".equals(in.microName1.getText().toString()));
        assertEquals("1", in.microName1.getText().toString());
    }

    /**
     * Another member enters the room from their own phone: the chat service knows them with the
     * profile the back end signs (name, avatar), then the signed-in user is back on this phone.
     */
    static void otherJoins(Map<String, Object> other, String roomId, Map<String, Object> me) throws Exception {
        // Logs in to the chat service as the other member, so the metadata and the group join
        // below are made in their name.
        CometChat.login((String) other.get("codeparrainage"), null);
        JSONObject meta = new JSONObject().put("name", other.get("nomprenom")).put("avatar", BackEnd.shared().url() + "files/a" + other.get("id"));
        // The signature is computed over the object without its signature field, using the app's
        // secret, so it has to be added after name and avatar; any change to meta after this would
        // no longer match it.
        meta.put("signature", CommonHelpers.hmacSha256Hex(CommonHelpers.metadataWithoutSignature(meta), Utils.getRealSecret(RuntimeEnvironment.getApplication())));
        CometChat.getLoggedInUser().setMetadata(meta);
        // The room id doubles as the chat group id; the group is joined as public with an empty
        // password.
        CometChat.joinGroup(roomId, "public", "", null);
        // Logs back in as the signed-in user, and idling the looper lets the room screen handle
        // the join.
        CometChat.login((String) me.get("codeparrainage"), null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void favouriteRoomAndConnectedUsers() throws Exception {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        in.addFavoriteView.performClick();
        // The confirmation dialog's OK button is found by its text, the platform's "ok" string.
        tap(dialogView(), in.getString(android.R.string.ok));
        Screens.waitFor(() -> in.removeFavoriteView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, in.addFavoriteView.getVisibility());
        assertEquals(1, Utils.setRoomFav.size());
        // Adding the favourite writes the user's id to the room row's favorites, and removing it
        // later empties that list.
        assertEquals(List.of(me.get("id")), room.get("favorites"));
        in.removeFavoriteView.performClick();
        tap(dialogView(), in.getString(android.R.string.ok));
        Screens.waitFor(() -> in.addFavoriteView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, in.removeFavoriteView.getVisibility());
        assertTrue(Utils.setRoomFav.isEmpty() && ((List<?>) room.get("favorites")).isEmpty());

        in.connectedView.performClick();
        // No one else has joined yet, so the members view answers with a toast and no popup.
        assertEquals("لا يوجد أعضاء في الغرفة", ShadowToast.getTextOfLatestToast());
        otherJoins(lina, (String) room.get("id"), me);
        otherJoins(BackEnd.shared().newUser("Karim", "0622", "pw"), (String) room.get("id"), me);
        // Only the two members who joined from other phones are counted; the signed-in user is not
        // in members.
        Screens.waitFor(() -> in.members.size() == 2);
        assertEquals("2", in.connectedView.getText().toString());
        in.connectedView.performClick();
        // The popup is laid out so its member rows exist before the names are searched.
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(find(popup, "Lina") != null && find(popup, "Karim") != null);
    }

    /** A member who leaves another group that the user is also in stays among this room's members. */
    @Test
    public void memberLeavingAnotherGroupStaysInRoom() throws Exception {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        // Lina has to be among the members first, so that her leaving another group has something
        // to disturb.
        otherJoins(lina, (String) room.get("id"), me);
        Screens.waitFor(() -> in.members.size() == 1);
        // The signed-in user joins a second group so that its events also reach this phone.
        CometChat.joinGroup("autre-groupe", "public", "", null);
        CometChat.login((String) lina.get("codeparrainage"), null);
        CometChat.joinGroup("autre-groupe", "public", "", null);
        // Lina leaves only the other group; the room's member count must stay at one.
        CometChat.leaveGroup("autre-groupe", null);
        CometChat.login((String) me.get("codeparrainage"), null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, in.members.size());
    }

    @Test
    public void roomTopUsers() {
        signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        // topCount is a string on the user row; Lina at 50 ranks above Karim at 30.
        lina.put("topCount", "50");
        BackEnd.shared().newUser("Karim", "0622", "pw").put("topCount", "30");
        newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        in.findViewById(R.id.topUsersButton).performClick();
        ListTopUsersActivity top = (ListTopUsersActivity) Screens.next(in);
        Screens.waitFor(() -> top.topUsers.size() == 2);
        laidOut(top.topTenList);
        List<String> seen = Screens.texts(top);
        // The top of the week is the highest count, Lina with 50, shown apart from the list.
        assertEquals("Lina", top.topWeekName.getText().toString());
        assertEquals("50", top.topCount.getText().toString());
        // Lina has to show before Karim's last appearance, so the ranking order holds.
        assertTrue(seen.toString(), seen.contains("Karim") && seen.indexOf("Lina") < seen.lastIndexOf("Karim"));
        // A row's info icon opens its card with the user's rank count.
        RoomAdminJobsTest.row(top.topTenList, "Karim").findViewById(R.id.infoUser).performClick();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The card fills its count after it opens, so this waits for Karim's 30.
        Screens.waitFor(() -> "30".equals(((TextView) card.findViewById(R.id.topCount)).getText().toString()));
        assertEquals("30", ((TextView) card.findViewById(R.id.topCount)).getText().toString());
        // The top of the week's icon opens hers; a friend request is sent from it.
        top.infoButton.performClick();
        View week = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.waitFor(() -> "50".equals(((TextView) week.findViewById(R.id.topCount)).getText().toString()));
        assertEquals("Lina", ((TextView) week.findViewById(R.id.nameFriendClick)).getText().toString());
        week.findViewById(R.id.clickFAddAmi).performClick();
        // Sending the request adds a row to invitations addressed to Lina's id.
        Screens.waitFor(() -> !BackEnd.shared().table("invitations").isEmpty());
        assertEquals(lina.get("id"), BackEnd.shared().table("invitations").values().iterator().next().get("to"));
    }

    /** The user's points, on the back end and as the phone last saw them. */
    static void points(Map<String, Object> me, String amount) {
        // Sets the balance both on the back end and in the stored preference, and clears the Utils
        // user, so the back end and the screens read the same amount.
        me.put("pointAmount", amount);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userMontantPoint", amount).commit();
        Utils.setCurrentUser(null);
    }

    /** The owner's room menu (the admin icon), then one of its entries by id. */
    static void roomMenu(RoomChattingActivity in, int entry) {
        // The admin icon shows only when the screen has found that the user owns the room, so this
        // waits for it before clicking.
        Screens.waitFor(() -> in.adminView.getVisibility() == View.VISIBLE);
        in.adminView.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void buyMicSeatOffer() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        room.put("offer", "4");
        RoomChattingActivity in = enter("Mon salon");
        // layout7 is the menu entry that opens the microphone offers.
        roomMenu(in, R.id.layout7);
        ListOfferMicroActivity offers = (ListOfferMicroActivity) Screens.next(in);
        // Prices are filled after the screen loads: 200 for eight seats, 100 for four.
        Screens.waitFor(() -> offers.price8Text.getText().toString().equals("200"));
        assertEquals("100", offers.price4Text.getText().toString());
        // Without the offer's price in points the purchase stops at the balance check.
        points(me, "150");
        offers.buyOffer8Button.performClick();
        dialogView().findViewById(R.id.yes).performClick();
        assertEquals("رصيدك من النقاط غير كافي", ShadowToast.getTextOfLatestToast());
        assertEquals("4", room.get("offer"));
        points(me, "1000");
        offers.buyOffer8Button.performClick();
        dialogView().findViewById(R.id.yes).performClick();
        // Both waits are needed: first for the room to be updated, then for the toast that follows
        // it.
        Screens.waitFor(() -> "8".equals(room.get("offer")));
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("8", room.get("offer"));
        // 1000 points less the 200 of the eight-seat offer leaves 800.
        assertEquals("800", me.get("pointAmount"));
        assertEquals("تم شراء العرض", ShadowToast.getTextOfLatestToast());
    }

    static Map<String, Object> song(Map<String, Object> room, String name) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        // Map.of gives an immutable map, so it is copied into a LinkedHashMap that the back end
        // and the test can change.
        Map<String, Object> row = new LinkedHashMap<>(Map.of("_id", id, "id", id, "room", room.get("id"), "name", name,
                "created_at", java.time.Instant.now().toString()));
        BackEnd.shared().table("music").put(id, row);
        return row;
    }

    @Test
    public void roomMusicForOwner() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        song(room, "chanson-un.mp3");
        song(room, "chanson-deux.mp3");
        RoomChattingActivity in = enter("Mon salon");
        in.findViewById(R.id.musicButton).performClick();
        // The music dialog lists the room's songs once it has loaded them; two rows were seeded.
        Screens.waitFor(() -> in.musicItems.size() == 2);
        String shown = textsIn(laidOut(in.musicDialog.findViewById(R.id.listViewMusic))).toString();
        assertTrue(shown, shown.contains("chanson-un.mp3") && shown.contains("chanson-deux.mp3"));
        // Playing closes the dialog and sets the room row's currentMusic; stopping it later clears
        // it to null.
        in.musicDialog.findViewById(R.id.playMusicList).performClick();
        Screens.waitFor(() -> !in.musicDialog.isShowing());
        assertTrue(room.get("currentMusic") != null);
        in.findViewById(R.id.musicButton).performClick();
        in.musicDialog.findViewById(R.id.stopMusicList).performClick();
        Screens.waitFor(() -> !in.musicDialog.isShowing());
        assertEquals(null, room.get("currentMusic"));
        // A song taken off the list.
        in.findViewById(R.id.musicButton).performClick();
        Screens.waitFor(() -> in.musicItems.size() == 2);
        View songs = laidOut(in.musicDialog.findViewById(R.id.listViewMusic));
        // Each song row shows its id, a dot and its name; the row is found by that exact text.
        View line = find(songs, in.musicItems.get(1).musicId + ". " + in.musicItems.get(1).musicUrl);
        String gone = in.musicItems.get(1).musicUrl;
        ((ViewGroup) line.getParent()).getChildAt(1).performClick();
        // Deleting takes the song out of the back end, leaving one of the two.
        Screens.waitFor(() -> BackEnd.shared().table("music").size() == 1);
        assertTrue(BackEnd.shared().table("music").values().stream().noneMatch(m -> gone.equals(m.get("name"))));
    }

    /** Another member writes in the room from their phone (after otherJoins). */
    static void otherSays(Map<String, Object> other, String roomId, String text, Map<String, Object> me, String... replyTo) throws Exception {
        CometChat.login((String) other.get("codeparrainage"), null);
        // Sent to the room's group id as a group message, in the other member's name after the
        // login above.
        TextMessage message = new TextMessage(roomId, text, "group");
        // The metadata carries the message type, a fixed send date and the border flag that the
        // room chat reads.
        message.setMetadata(new JSONObject().put("msgType", "texto").put("fromDate", "2025-01-01 10:00:00").put("border", "false"));
        // Reply fields are added only when exactly two values, the user name and the text, are
        // passed; any other count sends a plain message.
        if (replyTo.length == 2) message.getMetadata().put("userToReply", replyTo[0]).put("bodyToReply", replyTo[1]);
        CometChat.sendMessage(message, null);
        CometChat.login((String) me.get("codeparrainage"), null);
        ShadowLooper.idleMainLooper();
    }

    /** The row of the room chat that shows the text. */
    static View messageRow(RoomChattingActivity in, String text) {
        View hit = find(laidOut(in.messageRecycler), text);
        while (hit != null && hit.getParent() != in.messageRecycler) hit = (View) hit.getParent();
        return hit;
    }

    @Test
    public void roomMemberInviteChatAndExitToChats() throws Exception {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        otherJoins(lina, (String) room.get("id"), me);
        otherSays(lina, (String) room.get("id"), "Salut tout le monde", me);
        Screens.waitFor(() -> messageRow(in, "Salut tout le monde") != null);
        // The sender's picture opens their card: invite them, then write to them.
        messageRow(in, "Salut tout le monde").findViewById(R.id.picFriend).performClick();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(textsIn(card).contains("Lina"));
        card.findViewById(R.id.clickFAddAmi).performClick();
        // The toast shows at once, while the invitation row is written afterwards, hence the wait.
        assertEquals("تم إرسال طلب الصداقة", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> !BackEnd.shared().table("invitations").isEmpty());
        Map<String, Object> invitation = BackEnd.shared().table("invitations").values().iterator().next();
        // The invitation goes from the signed-in user's id to Lina's id.
        assertEquals(List.of(me.get("id"), lina.get("id")), List.of(invitation.get("from"), invitation.get("to")));
        messageRow(in, "Salut tout le monde").findViewById(R.id.picFriend).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clickFSendMsg).performClick();
        Activity chat = Screens.next(in);
        assertEquals(ChattingPrivateActivity.class, chat.getClass());
        // The private chat is opened for Lina's codeparrainage, passed as visited_user_id.
        assertEquals(lina.get("codeparrainage"), chat.getIntent().getStringExtra("visited_user_id"));
        // The chat icon leaves the room for the chat list.
        in.findViewById(R.id.privateChatButton).performClick();
        assertEquals(ListChatFriendActivity.class, Screens.next(in).getClass());
    }

    @Test
    public void reportSeatedMemberFromCard() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Salon A", BackEnd.shared().newUser("Lina", "0611", "pw"));
        Map<String, Object> karim = BackEnd.shared().newUser("Karim", "0622", "pw");
        ((List<Object>) room.get("seats")).set(0, karim.get("codeparrainage"));
        RoomChattingActivity in = enter("Salon A");
        Screens.waitFor(() -> "Karim".equals(in.microName1.getText().toString()));
        in.microImage1.performClick();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A member's card has no kick buttons.
        assertEquals(View.GONE, card.findViewById(R.id.memberAdminActions).getVisibility());
        card.findViewById(R.id.reportMember).performClick();
        assertTrue(textsIn(dialogView()).contains("Karim"));
        dialogView().findViewById(R.id.confirmSendSignal).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم إرسال البلاغ إلى الإدارة", ShadowToast.getTextOfLatestToast());
        // Once sent, the report dialog closes and one report is stored, from the user about Karim.
        assertTrue(!in.reportDialog.isShowing());
        Map<String, Object> report = BackEnd.shared().table("userReports").values().iterator().next();
        assertEquals(List.of(me.get("id"), karim.get("id")), List.of(report.get("from"), report.get("about")));
    }

    @Test
    public void searchFriendsThenRooms() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> karim = BackEnd.shared().newUser("Karim", "0622", "pw");
        Map<String, Object> a = newRoom("Salon A", lina);
        newRoom("Salon B", karim);
        ((List<Object>) a.computeIfAbsent("members", k -> new ArrayList<>())).add(lina.get("id"));
        AcceuilChatRoomActivity hub = openHub();
        hub.findViewById(R.id.searchRoom).performClick();
        SearchFRActivity users = (SearchFRActivity) Screens.next(hub);
        // Users are searched by codeparrainage; one result, Karim, is expected.
        users.searchInput.setText((String) karim.get("codeparrainage"));
        users.findViewById(R.id.searchClick).performClick();
        Screens.waitFor(() -> users.displayedFriends.size() == 1 && textsIn(laidOut(users.findViewById(R.id.searchListRV))).contains("Karim"));
        assertTrue(textsIn(users.findViewById(R.id.searchListRV)).contains("Karim"));

        users.findViewById(R.id.goToSearchRoom).performClick();
        SearchRoomActivity rooms = (SearchRoomActivity) Screens.next(users);
        // The room search screen first lists every room, two here.
        assertEquals(2, rooms.roomList.size());
        // A code that names no room says so.
        rooms.searchInput.setText("nulle-part");
        rooms.findViewById(R.id.searchClick).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("لا يوجد غرفة", ShadowToast.getTextOfLatestToast());
        rooms.searchInput.setText((String) a.get("id"));
        rooms.findViewById(R.id.searchClick).performClick();
        Screens.waitFor(() -> rooms.roomList.size() == 1);
        assertEquals("Salon A", rooms.roomList.get(0).name);
        assertTrue(textsIn(laidOut(rooms.findViewById(R.id.searchListRV))).contains("Salon A"));
        // The room found asks for its password, then opens.
        a.put("password", "s3same");
        View found = ((ViewGroup) laidOut(rooms.findViewById(R.id.searchListRV))).getChildAt(0);
        found.findViewById(R.id.selectedRoomLL).performClick();
        Screens.waitFor(() -> rooms.roomAdapter.passwordDialog != null);
        ((TextView) rooms.roomAdapter.passwordDialog.findViewById(R.id.passwordToSend)).setText("s3same");
        rooms.roomAdapter.passwordDialog.findViewById(R.id.confirmSend).performClick();
        RoomChattingActivity in = (RoomChattingActivity) Screens.next(rooms);
        assertEquals(a.get("id"), in.roomId);
        // After the right password the room opens, and the user's id is added to its members.
        assertTrue(((List<?>) a.get("members")).contains(me.get("id")));
    }

    @Test
    public void joinRoomWithPassword() {
        signIn("Samir");
        Map<String, Object> room = newRoom("Salon privé", BackEnd.shared().newUser("Lina", "0611", "pw"));
        room.put("password", "s3same");
        AcceuilChatRoomActivity hub = openHub();
        hub.allRoomsList.getAdapter().getView(0, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout).performClick();
        // A room with a password opens the adapter's password dialog in place of entering at once.
        Screens.waitFor(() -> ((RoomListAdapter) hub.allRoomsList.getAdapter()).passwordDialog != null);
        AlertDialog ask = ((RoomListAdapter) hub.allRoomsList.getAdapter()).passwordDialog;
        ((TextView) ask.findViewById(R.id.passwordToSend)).setText("faux");
        ask.findViewById(R.id.confirmSend).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong password shows the incorrect-password toast and adds no member; getOrDefault
        // covers a row with no members list yet.
        assertEquals(hub.getString(R.string.passwordIncorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(((List<?>) room.getOrDefault("members", List.of())).isEmpty());

        hub.allRoomsList.getAdapter().getView(0, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout).performClick();
        // A second tap opens a new dialog, so this waits for an object other than the first one.
        Screens.waitFor(() -> ((RoomListAdapter) hub.allRoomsList.getAdapter()).passwordDialog != ask);
        AlertDialog again = ((RoomListAdapter) hub.allRoomsList.getAdapter()).passwordDialog;
        ((TextView) again.findViewById(R.id.passwordToSend)).setText("s3same");
        again.findViewById(R.id.confirmSend).performClick();
        Activity in = Screens.next(hub);
        assertEquals(RoomChattingActivity.class, in.getClass());
        // The right password adds exactly the user to the members and opens the room.
        assertEquals(1, ((List<?>) room.get("members")).size());
    }

    /** A favourite room's wrong password: the user is told, and the row can be tapped again. */
    @Test
    public void favouriteRoomWrongPasswordLetsTheUserTapAgain() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Salon privé", BackEnd.shared().newUser("Lina", "0611", "pw"));
        room.put("password", "s3same");
        ((List<Object>) room.computeIfAbsent("favorites", k -> new ArrayList<>())).add(me.get("id"));
        AcceuilChatRoomActivity hub = openHub();
        hub.favoritesTabIcon.performClick();
        RoomListAdapter favourites = (RoomListAdapter) hub.favoriteRoomsList.getAdapter();
        View row = favourites.getView(0, null, hub.favoriteRoomsList).findViewById(R.id.specificRoomLayout);
        row.performClick();
        Screens.waitFor(() -> favourites.passwordDialog != null);
        ((TextView) favourites.passwordDialog.findViewById(R.id.passwordToSend)).setText("faux");
        favourites.passwordDialog.findViewById(R.id.confirmSend).performClick();
        Screens.waitFor(() -> hub.getString(R.string.passwordIncorrect).equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the dialog is closed and the row stays enabled, so the user can
        // tap it again.
        assertTrue(!favourites.passwordDialog.isShowing());
        assertTrue(row.isEnabled());
    }

    @Test
    public void joinAnotherRoomByIdFromARoom() {
        signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> a = newRoom("Salon A", lina);
        Map<String, Object> b = newRoom("Salon B", lina);
        RoomChattingActivity in = enter("Salon A");
        // The other room's id is typed into the room screen; go opens a dialog whose goToRoom
        // button confirms.
        in.roomIdView.setText((String) b.get("id"));
        in.goButton.performClick();
        dialogView().findViewById(R.id.goToRoom).performClick();
        RoomChattingActivity other = (RoomChattingActivity) Screens.next(in);
        assertEquals(b.get("id"), other.roomId);
        assertTrue(Screens.texts(other).contains("Salon B"));
        // Entering room B adds the user as its only member.
        assertTrue(((List<?>) b.get("members")).size() == 1);
    }

    /**
     * The phone's picture store ("media"): each picture put in it keeps the bytes written to it,
     * reads them back and is typed image/jpeg, as the system's media provider does.
     */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Every item is reported as image/jpeg; query returns no cursor, update reports one row
         * changed and delete none.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert gets a new id from the nanosecond clock appended to the uri, so two
            // pictures do not share one.
            Uri item = ContentUris.withAppendedId(uri, System.nanoTime());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            // Bytes written through the item's output stream go into an in-memory buffer, and
            // every read gets a fresh stream over the bytes written so far.
            resolver.registerOutputStream(item, bytes);
            resolver.registerInputStreamSupplier(item, () -> new ByteArrayInputStream(bytes.toByteArray()));
            return item;
        }
    }

    /** A picture the user has on the phone, as a picker hands it back. */
    static Intent pickedPicture() throws IOException {
        // Registered under the "media" authority, which the MediaStore uris use, so the insert
        // below reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            // A real 40 by 40 PNG is written, so the app can decode the picture it is handed.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A picker returns the chosen picture as the data uri of its result intent.
        return new Intent().setData(uri);
    }

    @Test
    public void createRoom() throws IOException {
        Map<String, Object> me = signIn("Samir");
        // 500 points are enough for the creation; the room's price is taken from them.
        points(me, "500");
        newRoom("Salon A", BackEnd.shared().newUser("Lina", "0611", "pw"));
        AcceuilChatRoomActivity hub = openHub();
        hub.findViewById(R.id.createRoom).performClick();
        CreateRoomActivity create = (CreateRoomActivity) Screens.next(hub);
        // Granted before the photo button is clicked, so the click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        create.photoButton.performClick();
        // The photo button starts a picker for a result; its intent asks for any image type.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, pickedPicture());
        // The create button shows only once a picture has been chosen.
        assertEquals(View.VISIBLE, create.createRoomButton.getVisibility());
        create.roomNameInput.setText("Salon de Samir");
        create.createRoomButton.performClick();
        Activity back = Screens.next(create);
        assertEquals(AcceuilChatRoomActivity.class, back.getClass());
        Map<String, Object> mine = BackEnd.shared().table("rooms").values().stream().filter(r -> me.get("codeparrainage").equals(r.get("owner"))).findFirst().orElse(null);
        assertEquals("Salon de Samir", mine.get("name"));
        // Creating the room costs 100 points: 500 less 100 leaves 400.
        assertEquals("400", me.get("pointAmount"));
        // The hub shows the new room once refreshed.
        ((AcceuilChatRoomActivity) back).refreshButton.performClick();
        // The hub lists the new room only after refresh: two rooms, Lina's and the new one.
        Screens.waitFor(() -> ((AcceuilChatRoomActivity) back).allRooms.size() == 2);
        assertTrue(rows(((AcceuilChatRoomActivity) back).allRoomsList).contains("Salon de Samir"));
    }

    /** A gift of the cheap tier on sale in the back end. */
    static void gift(String id, int price) {
        // Gifts are kept as strings; the tier "faible" makes them the cheap tier listed first.
        BackEnd.shared().table("gifts").put(id, new LinkedHashMap<>(Map.of("id", id, "tier", "faible", "price", String.valueOf(price),
                "image", BackEnd.shared().url() + "files/gift" + id, "name", "gift" + id)));
    }

    @Test
    public void sendGiftToAMember() throws Exception {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        // hasInfo is set to "true" in the stored preferences before the gift screens are used.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("hasInfo", "true").commit();
        gift("1", 50);
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        otherJoins(lina, (String) room.get("id"), me);
        Screens.waitFor(() -> in.members.size() == 1);
        in.findViewById(R.id.giftButton).performClick();
        View chooser = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        View pick = find(chooser, "Lina");
        while (pick.getId() != R.id.connectedLayoutU && ((ViewGroup) pick.getParent()).findViewById(R.id.connectedLayoutU) == null) pick = (View) pick.getParent();
        ((ViewGroup) pick.getParent()).findViewById(R.id.connectedLayoutU).performClick();
        View send = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking a member opens a second popup, the send one, in place of the chooser.
        assertTrue(send != chooser);
        Screens.waitFor(() -> ((TextView) send.findViewById(R.id.pointUser)).getText().toString().equals("1000"));
        pickGift(send, "2", R.id.giftLayout);
        // Two gifts of 50 points make a total of 100.
        assertEquals("100", ((TextView) send.findViewById(R.id.totalSoldToSend)).getText().toString());
        View button = send.findViewById(R.id.sendGiftToFriend);
        // The send button acts on a touch release, not on a click, so an ACTION_UP is dispatched
        // at (5, 5).
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.waitFor(() -> "تم إرسال الهدية".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال الهدية", ShadowToast.getTextOfLatestToast());
        // The sender loses 100 points (1000 to 900) and Lina gains the same 100.
        assertEquals("900", me.get("pointAmount"));
        assertEquals("100", lina.get("pointAmount"));
    }

    /** In the send popup: the number of gifts, then the first page's gift cell once the gifts are listed. */
    static void pickGift(View send, String count, int cell) {
        ((TextView) send.findViewById(R.id.giftNumber)).setText(count);
        // Gift cells are added after the gifts load, so this waits for the first page to have a
        // child.
        Screens.waitFor(() -> ((ViewGroup) laidOut(send.findViewById(R.id.myGift))).getChildCount() > 0);
        ((ViewGroup) laidOut(send.findViewById(R.id.myGift))).getChildAt(0).findViewById(cell).performClick();
    }

    /** The gift button, then "all" in the chooser: the send popup, once it shows the balance. */
    static View giftToAll(RoomChattingActivity in) {
        in.findViewById(R.id.giftButton).performClick();
        // The chooser is laid out so its entries exist, then the entry for all members is tapped.
        tap(laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), "الجميع");
        View send = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The send popup fills in the balance after it opens; the callers set it to 1000.
        Screens.waitFor(() -> ((TextView) send.findViewById(R.id.pointUser)).getText().toString().equals("1000"));
        return send;
    }

    @Test
    public void sendGiftToAllMembers() throws Exception {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("hasInfo", "true").commit();
        gift("1", 50);
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> karim = BackEnd.shared().newUser("Karim", "0622", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        otherJoins(lina, (String) room.get("id"), me);
        otherJoins(karim, (String) room.get("id"), me);
        Screens.waitFor(() -> in.members.size() == 2);
        View send = giftToAll(in);
        pickGift(send, "2", R.id.giftLayout);
        // Sent from a different point, (6, 6), than the single-member test uses.
        send.findViewById(R.id.sendGiftToFriend).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 6, 6, 0));
        Screens.waitFor(() -> "تم إرسال الهدية".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال الهدية", ShadowToast.getTextOfLatestToast());
        // Two gifts of 50 to each of two members: 100 each, 200 in all, so 1000 becomes 800.
        assertEquals("800", me.get("pointAmount"));
        assertEquals("100", lina.get("pointAmount"));
        assertEquals("100", karim.get("pointAmount"));
    }

    /** The eighth gift of a page is the special one: it goes to the room with the text typed. */
    @Test
    public void sendSpecialGiftWithText() throws Exception {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("hasInfo", "true").commit();
        // Eight gifts priced 10 to 80; the eighth, at 80, fills the last cell of the first page.
        for (int i = 1; i <= 8; i++) gift(String.valueOf(i), 10 * i);
        newRoom("Salon A", BackEnd.shared().newUser("Lina", "0611", "pw"));
        View send = giftToAll(enter("Salon A"));
        Screens.waitFor(() -> ((TextView) send.findViewById(R.id.montantUser)).length() > 0);
        // giftLayout7 is the eighth cell, counted from zero, and one gift is picked.
        pickGift(send, "1", R.id.giftLayout7);
        ((TextView) send.findViewById(R.id.textCadeaux)).setText("Bravo le salon");
        send.findViewById(R.id.sendCadeauxSpecial).performClick();
        Screens.waitFor(() -> "تم إرسال الهدية".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال الهدية", ShadowToast.getTextOfLatestToast());
        // One special gift of 80 points: 1000 less 80 leaves 920.
        assertEquals("920", me.get("pointAmount"));
        // The special gift is stored for the room with its text and gift id "8".
        assertTrue(BackEnd.shared().table("roomGifts").values().stream().anyMatch(g -> "Bravo le salon".equals(g.get("text")) && "8".equals(g.get("gift"))));
    }

    @Test
    public void giftToAMessageSenderThenRepeatedTouchBlocks() throws Exception {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        gift("1", 50);
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        otherJoins(lina, (String) room.get("id"), me);
        otherSays(lina, (String) room.get("id"), "Salut", me);
        Screens.waitFor(() -> messageRow(in, "Salut") != null);
        // The sender's card offers a gift; the send popup follows it.
        messageRow(in, "Salut").findViewById(R.id.picFriend).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clickFSendGift).performClick();
        View send = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.waitFor(() -> ((TextView) send.findViewById(R.id.pointUser)).getText().toString().equals("1000"));
        pickGift(send, "2", R.id.giftLayout);
        // Released at (12, 34); the repeated release below uses exactly the same point.
        send.findViewById(R.id.sendGiftToFriend).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 34, 0));
        Screens.waitFor(() -> "تم إرسال الهدية".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال الهدية", ShadowToast.getTextOfLatestToast());
        // Two gifts of 50 cost 100: the sender goes from 1000 to 900 and Lina gets 100.
        assertEquals("900", me.get("pointAmount"));
        assertEquals("100", lina.get("pointAmount"));
        // A second release at exactly the same point blocks the user from the app.
        messageRow(in, "Salut").findViewById(R.id.picFriend).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clickFSendGift).performClick();
        // The send popup is opened again and a release is dispatched at the same point as the
        // first one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sendGiftToFriend)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 34, 0));
        BloquageActivity blocked = (BloquageActivity) Screens.next(in);
        ShadowLooper.idleMainLooper();
        // After the blocking screen, no further screen is started by the room.
        assertEquals(null, shadowOf(in).getNextStartedActivity());
        // The user row gets a block of "30", which the blocking screen shows.
        assertEquals("30", me.get("block"));
        assertTrue(Screens.texts(blocked).contains("30 يوم"));
    }

    /**
     * The middle tier of a message sender's gift popup, with no gift of that tier kept from the
     * hub, asks the back end and lists what it answers.
     */
    @Test
    public void middleTierGiftsForAMessageSender() throws Exception {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        gift("1", 50);
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon A", lina);
        RoomChattingActivity in = enter("Salon A");
        // Added after the room is entered, so the middle-tier gift is not among those kept from
        // the hub and has to be fetched.
        BackEnd.shared().table("gifts").put("2", new LinkedHashMap<>(Map.of("id", "2", "tier", "moyen", "price", "70",
                "image", BackEnd.shared().url() + "files/gift2", "name", "gift2")));
        otherJoins(lina, (String) room.get("id"), me);
        otherSays(lina, (String) room.get("id"), "Salut", me);
        Screens.waitFor(() -> messageRow(in, "Salut") != null);
        messageRow(in, "Salut").findViewById(R.id.picFriend).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clickFSendGift).performClick();
        View send = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the middle tier fetches it from the back end and lists the gift priced 70.
        send.findViewById(R.id.moyenGift).performClick();
        Screens.waitFor(() -> ((ViewGroup) laidOut(send.findViewById(R.id.myGift))).getChildCount() > 0);
        assertEquals("70", ((TextView) ((ViewGroup) send.findViewById(R.id.myGift)).getChildAt(0).findViewById(R.id.giftPrix)).getText().toString());
    }

    /** Who may enter a room and use its owner tools: blocked users, full rooms, music. */
    @Test
    public void roomEntryAndOwnerToolRules() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> blocked = newRoom("Salon interdit", lina);
        ((List<Object>) blocked.computeIfAbsent("blocked", k -> new ArrayList<>())).add(me.get("codeparrainage"));
        Map<String, Object> full = newRoom("Salon plein", lina);
        // A maximum of one with Lina already a member makes the room full.
        full.put("maxAffiliations", 1);
        ((List<Object>) full.computeIfAbsent("members", k -> new ArrayList<>())).add(lina.get("id"));
        newRoom("Salon ouvert", lina);
        AcceuilChatRoomActivity hub = openHub();
        Screens.waitFor(() -> hub.allRooms.size() == 3);
        for (String[] c : new String[][] {{"Salon interdit", "تم حظرك من الغرفة"}, {"Salon plein", "غرفة ممتلئة"}}) {
            // Resets the last toast, so the wait below sees the one from this tap and not the one
            // from the previous room.
            ShadowToast.reset();
            int at = 0;
            while (!((RoomItem) hub.allRoomsList.getAdapter().getItem(at)).name.equals(c[0])) at++;
            hub.allRoomsList.getAdapter().getView(at, null, hub.allRoomsList).findViewById(R.id.specificRoomLayout).performClick();
            Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Neither refused tap starts a screen.
        assertEquals(null, shadowOf(hub).peekNextStartedActivity());
        // In someone else's room the music is not offered.
        RoomChattingActivity in = enter("Salon ouvert");
        in.findViewById(R.id.musicButton).performClick();
        // The room belongs to Lina, so the music button shows a toast and never creates the music
        // dialog.
        assertEquals("خاصية غير متاحة", ShadowToast.getTextOfLatestToast());
        assertEquals(null, in.musicDialog);
    }

    /** A room video kept in a folder of the storage is saved in the same folder of the cache, as the room service downloads one. */
    @Test
    public void roomVideoInAFolderIsSaved() {
        // External storage reads as mounted for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The video's path is answered with a default reply from the back end.
        BackEnd.shared().on("/api/videos/vid60.mp4", r -> new BackEnd.Reply());
        Context app = RuntimeEnvironment.getApplication();
        // The download starts when the task is built; nothing else is done with the task.
        new DownloadTask2(app, Utils.baseURLStorage + "videos/vid60.mp4");
        // The path keeps the "videos" folder under the cache directory, as it is under the storage
        // url.
        File saved = new File(app.getCacheDir(), "videos/vid60.mp4");
        Screens.waitFor(() -> saved.length() > 0);
        assertTrue(saved.length() > 0);
    }
}
