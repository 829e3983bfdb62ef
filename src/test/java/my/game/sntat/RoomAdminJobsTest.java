/*
 * Robolectric tests that drive the room-administration screens of a chat room and check the shared
 * room map that the in-process backend serves. Each test signs a user in, seeds the room map
 * directly (admins, members, blocked users, seats, points), enters the room, opens a screen from
 * the room menu, clicks through it and asserts both the screen and the map. Most work finishes
 * asynchronously, so every check on the backend or on loaded lists waits with Screens.waitFor
 * before it asserts. The helpers in this class show the keys that matter: admins and blocked hold
 * user codes, while members holds user ids.
 */
package my.game.sntat;

import static my.game.sntat.RoomJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackEnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Chat-room jobs: the owner's and admins' administration of a room. */
@RunWith(SntatTestRunner.class)
public class RoomAdminJobsTest {
    @Before
    public void freshStart() {
        // The reset is delegated to RoomJobsTest, so tests in both classes start from the same
        // state that its helpers (signIn, newRoom, enter) expect.
        new RoomJobsTest().freshStart();
    }

    @Test
    public void roomBackgroundDefaultAndPaidTheme() {
        Map<String, Object> me = signIn("Samir");
        points(me, "1000");
        Map<String, Object> room = newRoom("Mon salon", me);
        // The room starts on a non-default picture, so choosing the default theme is a change that
        // can be seen in the map.
        room.put("background", "ancien.png");
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layou1);
        RoomBackgroundActivity bg = (RoomBackgroundActivity) Screens.next(in);
        Screens.waitFor(() -> bg.themeList.size() == 2 && bg.payedThemeList.size() == 2);
        bg.defaultThemeView.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم تغيير الخلفية", ShadowToast.getTextOfLatestToast());
        assertEquals("default", room.get("background"));
        // A paid theme from the list: its price leaves the points, the room takes its picture.
        View first = ((ViewGroup) laidOut(bg.themeRecyclerView)).getChildAt(0);
        // The toast from the default theme is still the latest one, so it is cleared first;
        // otherwise the wait below would pass at once on the old text.
        ShadowToast.reset();
        first.findViewById(R.id.choiceBackRoom).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم تغيير الخلفية", ShadowToast.getTextOfLatestToast());
        assertTrue(room.get("background").toString().endsWith("theme3.png"));
        // The assertions show the price: 1000 points less a 300-point theme leaves 700.
        assertEquals("700", me.get("pointAmount"));
    }

    /** Users with these names, each an admin (by code) of the room, in order. */
    static List<Map<String, Object>> admins(Map<String, Object> room, String... names) {
        // Each name becomes a new user whose code is added to the room's admins list; the list is
        // created if the room has none.
        List<Map<String, Object>> users = new ArrayList<>();
        for (String name : names) {
            // The phone number is built from the name's hash, so each name gets its own number as
            // long as the hashes differ.
            Map<String, Object> u = BackEnd.shared().newUser(name, "07" + Math.abs(name.hashCode()), "pw");
            ((List<Object>) room.computeIfAbsent("admins", k -> new ArrayList<>())).add(u.get("codeparrainage"));
            users.add(u);
        }
        return users;
    }

    static List<String> names(RoomAdminActivity screen) {
        List<String> out = new ArrayList<>();
        // Each entry of displayedMembers is cast to FriendInfo2, so the result follows the order
        // the screen shows, page by page.
        for (Object f : screen.displayedMembers) out.add(((FriendInfo2) f).name);
        return out;
    }

    @Test
    public void roomAdminsPagedAndRemoved() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        // Twelve admins against a page of ten: the first page should show A01 to A10, and the next
        // page the remaining two.
        List<Map<String, Object>> admins = admins(room, "A01", "A02", "A03", "A04", "A05", "A06", "A07", "A08", "A09", "A10", "A11", "A12");
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layout2);
        RoomAdminActivity screen = (RoomAdminActivity) Screens.next(in);
        Screens.waitFor(() -> screen.displayedMembers.size() == 10);
        assertEquals("A01", names(screen).get(0));
        assertTrue(textsIn(laidOut(screen.memberRecycler)).containsAll(List.of("A01", "A10")));
        screen.nextButton.performClick();
        Screens.waitFor(() -> screen.displayedMembers.size() == 2);
        assertEquals(List.of("A11", "A12"), names(screen));
        // Removing an admin takes the row off and the role away.
        View row = ((ViewGroup) laidOut(screen.memberRecycler)).getChildAt(0);
        // Row 0 of the second page is A11, which is admins.get(10); removing it leaves the screen
        // with A12 alone.
        row.findViewById(R.id.iconToCancelSetAdmin).performClick();
        assertEquals(List.of("A12"), names(screen));
        // The list count drops from 12 to 11 once the backend has taken the role away.
        Screens.waitFor(() -> ((List<?>) room.get("admins")).size() == 11);
        assertTrue(!((List<?>) room.get("admins")).contains(admins.get(10).get("codeparrainage")));
    }

    /** An admin of several rooms gets each room's admin record, on a first join, on a rejoin and on a join by id. */
    @Test
    public void adminOfSeveralRoomsRecordedForEach() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        List<Map<String, Object>> rooms = List.of(newRoom("Salon A", lina), newRoom("Salon B", lina), newRoom("Salon C", lina));
        // Entering Salon B before becoming its admin makes the later entry a rejoin, not a first
        // join.
        enter("Salon B");
        // The user is made admin of all three rooms only now, between the first visit and the
        // later ones.
        for (Map<String, Object> r : rooms) ((List<Object>) r.computeIfAbsent("admins", k -> new ArrayList<>())).add(me.get("codeparrainage"));
        enter("Salon A");
        RoomChattingActivity inB = enter("Salon B");
        // Salon C is reached by typing its id and confirming in the dialog, which covers the
        // join-by-id path.
        inB.roomIdView.setText((String) rooms.get(2).get("id"));
        inB.goButton.performClick();
        dialogView().findViewById(R.id.goToRoom).performClick();
        String code = (String) me.get("codeparrainage");
        for (Map<String, Object> r : rooms) {
            // LiveVar is checked per room for an admin record; the room name is the assertion
            // message, so a failure names the room that missed it.
            Screens.waitFor(() -> LiveVar.getAdminRoomByUserId(code, (String) r.get("id")) != null);
            assertTrue((String) r.get("name"), LiveVar.getAdminRoomByUserId(code, (String) r.get("id")) != null);
        }
    }

    /** Users with these names, members of the room (as joining leaves them). */
    static List<Map<String, Object>> members(Map<String, Object> room, String... names) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (String name : names) {
            // Unlike admins, members are recorded by user id. The phone prefix differs from the
            // one used for admins, so the numbers do not clash.
            Map<String, Object> u = BackEnd.shared().newUser(name, "08" + Math.abs(name.hashCode()), "pw");
            ((List<Object>) room.computeIfAbsent("members", k -> new ArrayList<>())).add(u.get("id"));
            users.add(u);
        }
        return users;
    }

    /** The row of the list that shows the name. */
    static View row(RecyclerView list, String name) {
        // find returns the matching text view inside a row, so the loop climbs its parents until
        // it reaches the view whose parent is the list itself, which is the row; with no match the
        // result is null.
        View hit = find(laidOut(list), name);
        while (hit != null && hit.getParent() != list) hit = (View) hit.getParent();
        return hit;
    }

    @Test
    public void moderateMembersPromoteAndKick() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        List<Map<String, Object>> people = members(room, "Lina", "Karim", "Nadia");
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layout3);
        BlockUserRoomActivity screen = (BlockUserRoomActivity) Screens.next(in);
        // Waiting for the last member's row ensures the whole list has loaded before the three
        // names are checked.
        Screens.waitFor(() -> row(screen.userListView, "Nadia") != null);
        assertTrue(textsIn(screen.userListView).containsAll(List.of("Lina", "Karim", "Nadia")));
        row(screen.userListView, "Karim").findViewById(R.id.iconToSetAdmin).performClick();
        Screens.waitFor(() -> ((List<?>) room.getOrDefault("admins", List.of())).contains(people.get(1).get("codeparrainage")));
        // After the promotion the admins list holds exactly Karim's code, because the room started
        // with no admins.
        assertEquals(List.of(people.get(1).get("codeparrainage")), room.get("admins"));
        row(screen.userListView, "Nadia").findViewById(R.id.removeMember).performClick();
        Screens.waitFor(() -> row(screen.userListView, "Nadia") == null);
        // A removed member leaves the list by id; the next check confirms the others are still
        // shown.
        assertTrue(!((List<?>) room.get("members")).contains(people.get(2).get("id")));
        assertTrue(textsIn(screen.userListView).containsAll(List.of("Lina", "Karim")));
        // The owner's block puts the member on the blocked list.
        row(screen.userListView, "Lina").findViewById(R.id.iconToBlock).performClick();
        // The owner's block is confirmed through the adapter's removeConfirmDialog, and the
        // member's code then lands on the blocked list.
        screen.memberAdapter.removeConfirmDialog.findViewById(R.id.okBlock).performClick();
        Screens.waitFor(() -> row(screen.userListView, "Lina") == null);
        assertEquals(List.of(people.get(0).get("codeparrainage")), room.get("blocked"));
    }

    @Test
    public void blockedUsersPagedAndUnblocked() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        List<Object> blocked = (List<Object>) room.computeIfAbsent("blocked", k -> new ArrayList<>());
        // Eleven blocked users, B01 to B11, against a page of ten, so B11 only appears on the next
        // page.
        for (int i = 1; i <= 11; i++) blocked.add(BackEnd.shared().newUser(String.format("B%02d", i), "09" + i, "pw").get("codeparrainage"));
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layout4);
        ListBlockUserActivity screen = (ListBlockUserActivity) Screens.next(in);
        Screens.waitFor(() -> screen.blockedUsers.size() == 10);
        assertTrue(textsIn(laidOut(screen.blockedList)).containsAll(List.of("B01", "B10")));
        screen.nextPageButton.performClick();
        Screens.waitFor(() -> row(screen.blockedList, "B11") != null);
        row(screen.blockedList, "B11").findViewById(R.id.deblocMember).performClick();
        // The row is gone at once, before the backend call ends; the wait below then sees the
        // blocked list drop from 11 to 10.
        assertEquals(null, row(screen.blockedList, "B11"));
        Screens.waitFor(() -> blocked.size() == 10);
        assertEquals(10, blocked.size());
    }

    @Test
    public void roomPasswordCreateAndRemove() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layout5);
        UpdatePasswordActivity screen = (UpdatePasswordActivity) Screens.next(in);
        // The create button is enabled only once the screen has loaded the room's password state,
        // so the clicks below would be too early without this wait.
        Screens.waitFor(() -> screen.createPasswordButton.isEnabled());
        assertEquals(View.VISIBLE, screen.createUpdateLayout.getVisibility());
        // Two different entries are refused.
        screen.newPasswordField.setText("s3same");
        screen.confirmPasswordField.setText("sesame");
        screen.createPasswordButton.performClick();
        assertEquals(screen.getString(R.string.passwordNotConfirmed), ShadowToast.getTextOfLatestToast());
        // A refused attempt leaves the room's password empty, as it was when the room was made.
        assertEquals("", room.get("password"));
        screen.confirmPasswordField.setText("s3same");
        screen.createPasswordButton.performClick();
        Screens.waitFor(() -> screen.deleteUpdateLayout.getVisibility() == View.VISIBLE);
        assertEquals("s3same", room.get("password"));
        screen.deleteMpButton.performClick();
        // Deleting goes through a confirmation dialog, and the screen then shows the create layout
        // again.
        dialogView().findViewById(R.id.confirmDeleteMp).performClick();
        Screens.waitFor(() -> screen.createUpdateLayout.getVisibility() == View.VISIBLE);
        assertEquals("", room.get("password"));
        // A new password can be made again.
        assertEquals(View.VISIBLE, screen.createPasswordButton.getVisibility());
    }

    static View popup() {
        // Returns the content of the popup window most recently shown in the application, as
        // Robolectric records it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void welcomeMessageAndOpenCloseChat() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        RoomChattingActivity in = enter("Mon salon");
        roomMenu(in, R.id.layout9);
        View box = popup();
        assertEquals(View.VISIBLE, box.findViewById(R.id.addMessage).getVisibility());
        // An empty message is refused.
        box.findViewById(R.id.addMessage).performClick();
        assertEquals("يرجى كتابة رسالة للعرض", ShadowToast.getTextOfLatestToast());
        ((TextView) box.findViewById(R.id.message)).setText("Bienvenue au salon");
        box.findViewById(R.id.addMessage).performClick();
        Screens.waitFor(() -> "تم إضافة الرسالة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bienvenue au salon", room.get("message"));
        // The menu shows it again, to change or delete.
        roomMenu(in, R.id.layout9);
        View again = popup();
        assertEquals("Bienvenue au salon", ((TextView) again.findViewById(R.id.message)).getText().toString());
        again.findViewById(R.id.deleteMessage).performClick();
        Screens.waitFor(() -> "تم حذف الرسالة".equals(ShadowToast.getTextOfLatestToast()));
        // A deleted message is stored as the string "false", not removed or emptied.
        assertEquals("false", room.get("message"));
        // Close, then open the room chat: the room is told each time, so the menu offers the other.
        roomMenu(in, R.id.layout6);
        // The first menu click closes the room chat: the room's statusMessage becomes "false", and
        // Utils.getRoomMessage follows it so that the next click opens the chat again.
        Screens.waitFor(() -> "false".equals(room.get("statusMessage")));
        assertEquals("false", room.get("statusMessage"));
        Screens.waitFor(() -> "false".equals(Utils.getRoomMessage()));
        roomMenu(in, R.id.layout6);
        Screens.waitFor(() -> "true".equals(Utils.getRoomMessage()));
        assertEquals("true", room.get("statusMessage"));
    }

    @Test
    public void renameRoomAndChangePhoto() throws Exception {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        RoomChattingActivity in = enter("Mon salon");
        // Tapping the room photo opens the edit screen, which is filled with the current room
        // name.
        in.findViewById(R.id.roomPhoto).performClick();
        UpdateImageRoomActivity edit = (UpdateImageRoomActivity) Screens.next(in);
        assertEquals("Mon salon", edit.roomNameInput.getText().toString());
        // A room needs a name.
        edit.roomNameInput.setText("");
        // An empty name gives a toast and saves nothing; the name stays as before.
        edit.saveImageText.performClick();
        assertEquals("يرجى كتابة إسم الغرفة", ShadowToast.getTextOfLatestToast());
        edit.roomNameInput.setText("Salon rebaptisé");
        edit.saveImageText.performClick();
        // A valid rename returns to a new room screen, which is then checked for the new title.
        RoomChattingActivity renamed = (RoomChattingActivity) Screens.next(edit);
        assertEquals("Salon rebaptisé", room.get("name"));
        assertTrue(Screens.texts(renamed).contains("Salon rebaptisé"));
        // A new picture from the phone.
        renamed.findViewById(R.id.roomPhoto).performClick();
        UpdateImageRoomActivity photo = (UpdateImageRoomActivity) Screens.next(renamed);
        // The media permission is granted first; without it the upload click would not reach the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        photo.uploadImageText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        // The picker's result is fed back by hand, since no real gallery runs under Robolectric.
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, pickedPicture());
        String before = (String) room.get("image");
        photo.saveImageText.performClick();
        // The image value starts out as the room's old picture, so any change means the upload and
        // save have finished; the new value is a backend file address.
        Screens.waitFor(() -> !before.equals(room.get("image")));
        assertTrue(((String) room.get("image")).startsWith(BackEnd.shared().url() + "files/"));
        assertEquals("Salon rebaptisé", room.get("name"));
    }

    @Test
    public void adminBlocksMemberFromRoom() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611", "pw");
        Map<String, Object> room = newRoom("Salon de Lina", lina);
        ((List<Object>) room.computeIfAbsent("admins", k -> new ArrayList<>())).add(me.get("codeparrainage"));
        List<Map<String, Object>> people = members(room, "Karim", "Nadia");
        RoomChattingActivity in = enter("Salon de Lina");
        roomMenu(in, R.id.layout3);
        BlockUserRoomActivity screen = (BlockUserRoomActivity) Screens.next(in);
        Screens.waitFor(() -> row(screen.userListView, "Karim") != null);
        row(screen.userListView, "Karim").findViewById(R.id.iconToBlock).performClick();
        // On this path the confirmation shows in the adapter's promoteConfirmDialog, so the test
        // waits until it exists before clicking.
        Screens.waitFor(() -> screen.memberAdapter.promoteConfirmDialog != null);
        screen.memberAdapter.promoteConfirmDialog.findViewById(R.id.okBlock).performClick();
        Screens.waitFor(() -> ((List<?>) room.getOrDefault("blocked", List.of())).size() == 1);
        assertEquals(List.of(people.get(0).get("codeparrainage")), room.get("blocked"));
        // An admin's block both adds the member's code to blocked and removes the member's id from
        // members.
        assertTrue(!((List<?>) room.get("members")).contains(people.get(0).get("id")));
        Screens.waitFor(() -> row(screen.userListView, "Karim") == null);
        assertEquals(null, row(screen.userListView, "Karim"));
    }

    @Test
    public void ownerKicksMemberFromSeatThenFromRoom() {
        Map<String, Object> me = signIn("Samir");
        Map<String, Object> room = newRoom("Mon salon", me);
        Map<String, Object> lina = members(room, "Lina").get(0);
        List<Object> seats = (List<Object>) room.get("seats");
        // Seat index 2 is the third seat, shown by microName3 and microImage3; "_" marks a free
        // seat.
        seats.set(2, lina.get("codeparrainage"));
        RoomChattingActivity in = enter("Mon salon");
        Screens.waitFor(() -> "Lina".equals(in.microName3.getText().toString()));
        // Her seat opens her card; off the seat, and the room shows the seat free.
        in.microImage3.performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(textsIn(card.getContentView()).contains("Lina"));
        card.getContentView().findViewById(R.id.kickFromSeat).performClick();
        Screens.waitFor(() -> !card.isShowing());
        assertEquals("_", seats.get(2));
        // A free third seat shows its number "3" in place of a name.
        Screens.waitFor(() -> "3".equals(in.microName3.getText().toString()));
        assertEquals("3", in.microName3.getText().toString());
        // She sits down again from her phone; out of the room this time.
        Screens.otherPhonePosts("api/4A552927A0AD517C27AA884A", "NBVSDRGRTTE", (String) room.get("id"), "OIUJTYHGDVF", (String) lina.get("codeparrainage"));
        Screens.waitFor(() -> "Lina".equals(in.microName3.getText().toString()));
        in.microImage3.performClick();
        // This time the card's kickFromRoom button is used, which removes her from the members and
        // also frees her seat.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.kickFromRoom).performClick();
        Screens.waitFor(() -> "تم إخراج العضو".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!((List<?>) room.get("members")).contains(lina.get("id")));
        assertEquals("_", seats.get(2));
    }
}
