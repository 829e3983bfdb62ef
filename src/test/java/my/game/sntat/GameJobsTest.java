/*
 * Robolectric tests that drive the game screens end to end against the in-process BackEnd, from
 * the launcher or from activities built directly, and then check both the views and the rows kept
 * in BackEnd tables. Each test first sets the phone's session through signIn or use, which writes
 * the session preferences, rebuilds Utils' cached user and logs into the chat, and only then opens
 * screens. Screens.next hands over the activity each click starts, and time-driven steps such as
 * waits, rounds and delayed handoffs are pushed forward by idling the main looper a set number of
 * seconds. Settings put into BackEnd.shared().settings are removed in finally blocks, and inRoom
 * resets Utils statics, because both outlive one test.
 */
package my.game.sntat;

import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import backend.BackEnd;

import com.cometchat.chat.core.CometChat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Games: the hub, the question game, the game with others, the room roulette and auction. */
@RunWith(SntatTestRunner.class)
public class GameJobsTest {
    /** A signed-in user with points, as a login leaves them (login date and picture included). */
    static Map<String, Object> signIn(String name, int points) {
        // The phone number is "06" followed by the name's hash, so a name always maps to the same
        // number, and players() uses "07" so its users never share a number with a signed-in one.
        return use(Accounts.signIn(name, "06" + Math.abs(name.hashCode()), "pw"), points);
    }

    /** The phone's session switched to that registered user, with that many points, loaded as the launcher loads it. */
    static Map<String, Object> use(Map<String, Object> user, int points) {
        // Points are kept as a string, which is why the tests compare balances such as "950" as
        // text; this same map is read again later to see what the server charged.
        user.put("pointAmount", String.valueOf(points));
        // commit() writes synchronously, so the session is on disk before Utils reloads it on the
        // next lines; apply() could leave the reload reading the previous user's values.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("userId", (String) user.get("id")).putString("userToken", (String) user.get("token"))
                .putString("userNom", (String) user.get("nomprenom")).putString("userCodeParrainage", (String) user.get("codeparrainage"))
                .putString("userMontantPoint", String.valueOf(points)).putString("userDateLogin", "2024-01-01")
                .putString("userImage", "").putString("userCodeParrainageSpecial", "").putString("versionTermOfUse", "1").commit();
        // Clearing the cached user makes getCurrentUserNotif build it again from the preferences
        // just written instead of keeping a user from an earlier test.
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
        // The referral code doubles as the chat identity; roomAuctionJoinFailureLeavesTheRoom logs
        // out of this session to make a later group join fail.
        CometChat.login((String) user.get("codeparrainage"), null);
        return user;
    }

    /** The game hub, as the home screen's bottom navigation opens it. */
    static ChoixChatGame hub() {
        // The splash hands over to the home screen after delayed work, so four seconds of
        // main-looper time are idled before Screens.next can see the started activity.
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilActivity home = (AcceuilActivity) Screens.next(splash);
        ((ViewGroup) home.bottomNav.getChildAt(0)).getChildAt(2).performClick();
        // The third child of the bottom navigation's menu view is the game tab; clicking it starts
        // the hub, which is returned here.
        return (ChoixChatGame) Screens.next(home);
    }

    /**
     * One of the two blocked packages is installed, so the hub's report must say found and list
     * only that one, as a JSON array; each hub button is then checked on its own fresh hub so
     * every click's started activity is the next one seen.
     */
    @Test
    public void gameHubReportsBlockedPackageAndOpensEachGame() {
        Map<String, Object> me = signIn("Samir", 1000);
        // A comma-separated list of two names; only the first is installed below, which is what
        // makes the reported list shorter than the blocked one.
        BackEnd.shared().settings.put("blockedPackages", "com.example.cloner,com.example.other");
        try {
            PackageInfo cloner = new PackageInfo();
            cloner.packageName = "com.example.cloner";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cloner);
            ChoixChatGame hub = hub();
            // The hub posts its check asynchronously, so the test polls until a row exists and
            // then reads the first one.
            Screens.waitFor(() -> !BackEnd.shared().table("blockChecks").isEmpty());
            Map<String, Object> check = BackEnd.shared().table("blockChecks").values().iterator().next();
            assertEquals(me.get("id"), check.get("user"));
            assertEquals("true", check.get("found"));
            assertEquals("[\"com.example.cloner\"]", check.get("packages"));

            hub.gameButton.performClick();
            assertEquals(ConditionTwoActivity.class, Screens.next(hub).getClass());

            ChoixChatGame again = Robolectric.buildActivity(ChoixChatGame.class).setup().get();
            again.gameWithUsButton.performClick();
            Activity withUs = Screens.next(again);
            assertEquals(GameWithUsActivity.class, withUs.getClass());
            assertEquals(View.VISIBLE, ((GameWithUsActivity) withUs).startGameLayout.getVisibility());

            ChoixChatGame third = Robolectric.buildActivity(ChoixChatGame.class).setup().get();
            third.chatRoomButton.performClick();
            // The rooms hub is started only after delayed work, so the looper is idled before
            // looking for it.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals(AcceuilChatRoomActivity.class, Screens.next(third).getClass());
        } finally {
            // Removed in finally so a failed assertion still leaves later tests with no blocked
            // packages.
            BackEnd.shared().settings.remove("blockedPackages");
        }
    }

    /** The view of the screen showing that text. */
    static View shown(Activity activity, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text views whose text contains the
        // given text, ignoring case; the first match is returned, and an IndexOutOfBoundsException
        // is thrown when nothing matches.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The question game after paying, from the conditions screen the hub's game button opens. */
    static questionGameActivity payAndPlay() {
        // The conditions screen is built directly and its next button is found by its label,
        // because the test holds no field for it.
        ConditionTwoActivity conditions = Robolectric.buildActivity(ConditionTwoActivity.class).setup().get();
        shown(conditions, "التالي").performClick();
        ConditionFiveActivity pay = (ConditionFiveActivity) Screens.next(conditions);
        // Each call pays the entry price again, for example 1000 to 950 on the first call and 950
        // to 900 on the second.
        pay.goToQuestionView.performClick();
        return (questionGameActivity) Screens.next(pay);
    }

    /** Taps the right answer (or, if right is false, a wrong one) of the question on screen. */
    static void answer(questionGameActivity game, boolean right) {
        // The right answer is looked up in the questions table by the code the game is currently
        // showing, so it follows the question even after a change.
        String answer = (String) BackEnd.shared().table("questions").get(game.questionCode).get("answer");
        // A visible true/false layout means a two-way question whose right answer is stored as
        // "Vrai"; comparing that with right picks trueTV for a "Vrai" answer when right is true,
        // and falseTV for it when right is false.
        if (game.layoutVF.getVisibility() == View.VISIBLE) {
            (answer.equals("Vrai") == right ? game.trueTV : game.falseTV).performClick();
            return;
        }
        // For four-choice questions the first choice whose match with the answer equals right is
        // clicked: the answer itself when right, otherwise the first other choice; if no choice
        // qualifies nothing is clicked.
        for (android.widget.TextView choice : List.of(game.choix1TV, game.choix2TV, game.choix3TV, game.choix4TV)) {
            if (choice.getText().toString().equals(answer) == right) {
                choice.performClick();
                return;
            }
        }
    }

    /**
     * With a daily limit of 2 the first two entries are charged (1000 to 950, then 900) and the
     * third is refused with the limit toast, leaving the balance at 900.
     */
    @Test
    public void questionGamePaysToEnterUntilTheDailyLimit() {
        Map<String, Object> me = signIn("Samir", 1000);
        BackEnd.shared().settings.put("questionDailyLimit", "2");
        try {
            questionGameActivity game = payAndPlay();
            assertEquals("950", me.get("pointAmount"));
            Map<String, Object> first = BackEnd.shared().table("questions").get(game.questionCode);
            assertTrue(Screens.texts(game).contains((String) first.get("text")));
            // A paid game loads a list of ten questions, the same number
            // tenRightAnswersWinTheReward plays through.
            assertEquals(10, game.questions.size());

            payAndPlay();
            ConditionFiveActivity pay = Robolectric.buildActivity(ConditionFiveActivity.class).setup().get();
            pay.goToQuestionView.performClick();
            // The refusal comes back asynchronously, so the test waits for any toast before
            // comparing it with the limit message.
            Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(pay.getString(R.string.limitOfTheDay), ShadowToast.getTextOfLatestToast());
            assertEquals("900", me.get("pointAmount"));
        } finally {
            BackEnd.shared().settings.remove("questionDailyLimit");
        }
    }

    /**
     * With only 60 points the entry is refused on the spot with the low-balance toast, no backend
     * log line contains the entry request's marker string, and the balance is unchanged.
     */
    @Test
    public void questionGameRefusesTooFewPoints() {
        Map<String, Object> me = signIn("Samir", 60);
        ConditionFiveActivity pay = Robolectric.buildActivity(ConditionFiveActivity.class).setup().get();
        pay.goToQuestionView.performClick();
        assertEquals(pay.getString(R.string.soldInsufissant), ShadowToast.getTextOfLatestToast());
        assertTrue(BackEnd.shared().log.stream().noneMatch(l -> l.contains("YJHGKDV45E54D54E87RD47RG")));
        assertEquals("60", me.get("pointAmount"));
    }

    /**
     * A right answer moves on to the second question of the list, the change button replaces the
     * current question with one whose code is no longer in the list, and a wrong answer opens the
     * wrong-answer screen.
     */
    @Test
    public void answerQuestionsNextChangeAndWrong() {
        signIn("Samir", 1000);
        questionGameActivity game = payAndPlay();
        String first = game.questionCode;
        answer(game, true);
        Screens.waitFor(() -> !game.questionCode.equals(first));
        assertEquals(((FallbackParcelable) game.questions.get(1)).code, game.questionCode);
        String second = game.questionCode;
        game.changeQstIV.performClick();
        Screens.waitFor(() -> !game.questionCode.equals(second));
        Map<String, Object> other = BackEnd.shared().table("questions").get(game.questionCode);
        assertTrue(game.questions.stream().noneMatch(q -> ((FallbackParcelable) q).code.equals(second)));
        assertTrue(Screens.texts(game).contains((String) other.get("text")));
        answer(game, false);
        assertEquals(FalseResponseActivity.class, Screens.next(game).getClass());
    }

    /**
     * The loop stops after ten answers or as soon as the game finishes, and each pass waits for
     * either a new question code or the finish, so a delayed switch is never missed.
     */
    @Test
    public void tenRightAnswersWinTheReward() {
        Map<String, Object> me = signIn("Samir", 1000);
        questionGameActivity game = payAndPlay();
        for (int i = 0; i < 10 && !game.isFinishing(); i++) {
            String code = game.questionCode;
            answer(game, true);
            Screens.waitFor(() -> !game.questionCode.equals(code) || game.isFinishing());
        }
        WinnerActivity winner = (WinnerActivity) Screens.next(game);
        // 1000 minus the 50 entry is 950, and winning brings the balance to 1450, which is 500
        // more; the winner screen shows the same figure.
        assertEquals("1450", me.get("pointAmount"));
        assertEquals("1450", winner.soldUserText.getText().toString());
    }

    /** Other players, with points for the game with others. */
    static List<Map<String, Object>> players(String... names) {
        // Players are created with newUser rather than signIn, so the phone's session stays with
        // the signed-in user, and each gets 1000 points to pay their own entry.
        List<Map<String, Object>> players = new java.util.ArrayList<>();
        for (String name : names) {
            Map<String, Object> u = BackEnd.shared().newUser(name, "07" + Math.abs(name.hashCode()), "pw");
            u.put("pointAmount", "1000");
            players.add(u);
        }
        return players;
    }

    /** The player asks for the game with others from their own phone (the request of its game screen). */
    static void asks(Map<String, Object> player) {
        // Posts the game-with-others request as that player's own phone would, identified by the
        // player's referral code, without touching this phone's session.
        Screens.otherPhonePosts("api/A10DC20A1822F1CA29DDB6DC", "JHBDCJSNXLMED", (String) player.get("codeparrainage"));
    }

    /**
     * The four name views in wheel order, so a test can compare the seating order with the order
     * in which players asked.
     */
    static List<String> names(CircleOutsideRoomActivity wheel) {
        return List.of(wheel.nameView1.getText().toString(), wheel.nameView2.getText().toString(),
                wheel.nameView3.getText().toString(), wheel.nameView4.getText().toString());
    }

    /**
     * The price here is 100 (1000 to 900), and the request table holds both the earlier request
     * and this one.
     */
    @Test
    public void gameWithOthersRequestWaitsThenStarts() {
        Map<String, Object> me = signIn("Samir", 1000);
        List<Map<String, Object>> others = players("Lina", "Omar", "Rim");
        asks(others.get(0));
        ChoixChatGame hub = hub();
        hub.gameWithUsButton.performClick();
        GameWithUsActivity withUs = (GameWithUsActivity) Screens.next(hub);
        withUs.sendRequestButton.performClick();
        Screens.waitFor(() -> withUs.waitingLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, withUs.startGameLayout.getVisibility());
        assertEquals("900", me.get("pointAmount"));
        assertEquals(2, BackEnd.shared().table("gameRequests").size());
        // Nobody else comes within the wait: the game is cancelled and its price given back.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        assertEquals("تم إلغاء اللعبة", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, withUs.startGameLayout.getVisibility());
        // Both players get their 100 back, so each balance is 1000 again.
        assertEquals(List.of("1000", "1000"), List.of(me.get("pointAmount"), others.get(0).get("pointAmount")));
        assertTrue(BackEnd.shared().table("gameRequests").isEmpty());
        // Asked again: the game starts when the fourth player asks.
        withUs.sendRequestButton.performClick();
        Screens.waitFor(() -> withUs.waitingLayout.getVisibility() == View.VISIBLE);
        asks(others.get(0));
        asks(others.get(1));
        // With three players the wheel has not started yet; the fourth request must be what starts
        // it.
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(withUs).peekNextStartedActivity());
        asks(others.get(2));
        CircleOutsideRoomActivity wheel = (CircleOutsideRoomActivity) Screens.next(withUs);
        // This time the phone's user asked first, so they sit first on the wheel.
        assertEquals(List.of("Samir", "Lina", "Omar", "Rim"), names(wheel));
    }

    /**
     * All three others ask before the phone's user does, so the wheel opens at once with the
     * phone's user seated last, and each round of about ten seconds puts out one more seat.
     */
    @Test
    public void rouletteWheelOfFourEliminatesThenShowsWinner() {
        Map<String, Object> me = signIn("Samir", 1000);
        players("Lina", "Omar", "Rim").forEach(GameJobsTest::asks);
        ChoixChatGame hub = hub();
        hub.gameWithUsButton.performClick();
        GameWithUsActivity withUs = (GameWithUsActivity) Screens.next(hub);
        withUs.sendRequestButton.performClick();
        CircleOutsideRoomActivity wheel = (CircleOutsideRoomActivity) Screens.next(withUs);
        assertEquals(List.of("Lina", "Omar", "Rim", "Samir"), names(wheel));
        // The pot shown on the wheel is filled asynchronously, so the test waits for any text in
        // it.
        Screens.waitFor(() -> wheel.pointAmountView.getText().length() > 0);
        assertTrue(wheel.pointAmountView.getText().length() > 0);
        assertEquals("900", me.get("pointAmount"));
        // A round later the first player is out; left and opened again from the hub, the wheel shows it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, wheel.outUserImage1.getVisibility());
        wheel.quitView.performClick();
        // Leaving returns to the hub, and the game-with-others button goes straight back to the
        // running wheel rather than to the request screen.
        ChoixChatGame again = (ChoixChatGame) Screens.next(wheel);
        again.gameWithUsButton.performClick();
        CircleOutsideRoomActivity back = (CircleOutsideRoomActivity) Screens.next(again);
        assertEquals(List.of("Lina", "Omar", "Rim", "Samir"), names(back));
        // The reopened wheel keeps the same seating and shows only the first seat as out.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(back.outUserImage1.getVisibility(), back.outUserImage2.getVisibility()));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, back.outUserImage2.getVisibility());
        assertEquals(View.GONE, back.outUserImage3.getVisibility());
        // The last round leaves one player, the winner.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, back.winnerLayout.getVisibility());
        assertEquals(View.GONE, back.loserLayout.getVisibility());
        assertTrue(BackEnd.shared().table("gameRequests").isEmpty());

        back.quitView.performClick();
        assertEquals(ChoixChatGame.class, Screens.next(back).getClass());
    }

    /** A room of the owner, kept as the create route keeps one (twelve free seats, game closed). */
    static Map<String, Object> room(String name, Map<String, Object> owner) {
        // The rooms table is cleared first so the rooms hub lists only this room.
        BackEnd.shared().table("rooms").clear();
        // A hex nano-time id keeps rooms made in the same run apart; the same value is used for
        // both id fields.
        String id = Long.toHexString(System.nanoTime());
        // Map.of takes at most ten pairs and gives an immutable map, so it is copied into a
        // LinkedHashMap that the tests can change (price, status, requests), and the seats and
        // creation time are added afterwards.
        Map<String, Object> row = new java.util.LinkedHashMap<>(Map.of("_id", id, "id", id, "name", name, "image", "", "owner", owner.get("codeparrainage"),
                "ownerId", owner.get("id"), "background", "default", "password", "", "maxAffiliations", 50, "statusGame", "closed"));
        // Twelve "_" entries stand for twelve free seats.
        row.put("seats", new java.util.ArrayList<>(java.util.Collections.nCopies(12, "_")));
        row.put("created_at", java.time.Instant.now().toString());
        BackEnd.shared().table("rooms").put(id, row);
        return row;
    }

    /** The room screen, as the rooms hub (from the game hub's room button) opens it. */
    static RoomChattingActivity inRoom(Map<String, Object> room) {
        // The rooms state as MyApplication leaves it when the app starts (Utils' statics outlive a test here).
        Utils.setCursorString("0");
        Utils.setAllRoom = new java.util.HashSet<>();
        Utils.setRoomFav = new java.util.HashSet<>();
        Utils.iHaveRoom = "";
        // The rooms hub is opened from a freshly built game hub's room button, as a user would
        // reach it.
        ChoixChatGame choice = Robolectric.buildActivity(ChoixChatGame.class).setup().get();
        choice.chatRoomButton.performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilChatRoomActivity hub = (AcceuilChatRoomActivity) Screens.next(choice);
        android.widget.ListView list = hub.allRoomsList;
        // Row views are built again on every poll through the adapter with no recycled view,
        // because the list fills asynchronously; null means the room's name is not there yet.
        java.util.function.Supplier<View> row = () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View v = list.getAdapter().getView(i, null, list);
                if (((android.widget.TextView) v.findViewById(R.id.roomNameTV)).getText().toString().equals(room.get("name"))) return v;
            }
            return null;
        };
        Screens.waitFor(() -> row.get() != null);
        // The click goes to the row's room layout, which is what opens the room screen.
        row.get().findViewById(R.id.specificRoomLayout).performClick();
        RoomChattingActivity in = (RoomChattingActivity) Screens.next(hub);
        ShadowLooper.idleMainLooper();
        return in;
    }

    /**
     * Each menu step opens a new popup window, so callers read the latest one again after every
     * click.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the room admin's roulette menu (menu entry 8 of the room options). */
    static View rouletteMenu(RoomChattingActivity room) {
        // The admin view opens the room options popup, and its eighth entry opens the roulette
        // popup, which is returned.
        room.adminView.performClick();
        popup().findViewById(R.id.layout8).performClick();
        return popup();
    }

    /**
     * A price of 500 is refused with the minimum-price toast and 1500 is saved into the room as a
     * string; then start is offered only while the game is closed and close only while it is open,
     * and the room's game button follows the status.
     */
    @Test
    public void roomRouletteAdminPriceStartClose() {
        Map<String, Object> me = signIn("Samir", 1000);
        Map<String, Object> salon = room("Salon", me);
        RoomChattingActivity room = inRoom(salon);
        rouletteMenu(room).findViewById(R.id.priseGame).performClick();
        ((android.widget.EditText) popup().findViewById(R.id.priceGameED)).setText("500");
        popup().findViewById(R.id.savePrice).performClick();
        assertEquals("الحد الأدنى للعبة 1000 نقطة", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) popup().findViewById(R.id.priceGameED)).setText("1500");
        popup().findViewById(R.id.savePrice).performClick();
        Screens.waitFor(() -> "تم تغيير ثمن اللعبة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1500", salon.get("gamePrice"));

        View menu = rouletteMenu(room);
        assertEquals(View.GONE, menu.findViewById(R.id.closeGame).getVisibility());
        menu.findViewById(R.id.startGame).performClick();
        Screens.waitFor(() -> "تم فتح اللعبة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("opened", salon.get("statusGame"));
        assertEquals(View.VISIBLE, room.gameButton.getVisibility());

        menu = rouletteMenu(room);
        assertEquals(View.GONE, menu.findViewById(R.id.startGame).getVisibility());
        menu.findViewById(R.id.closeGame).performClick();
        Screens.waitFor(() -> "تم غلق اللعبة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("closed", salon.get("statusGame"));
        assertEquals(View.GONE, room.gameButton.getVisibility());
    }

    /**
     * Omar's request is already stored when Lina joins, paying the shown price of 1000 (5000 to
     * 4000) and being appended after him; the owner then switches in with use and picks both, so
     * the gamers keep request order.
     */
    @Test
    public void roomRouletteJoinThenOwnerPicksPlayers() {
        Map<String, Object> owner = BackEnd.shared().newUser("Karim", "0700000001", "pw");
        Map<String, Object> omar = BackEnd.shared().newUser("Omar", "0700000002", "pw");
        omar.put("codeparrainageSpecial", "555002");
        Map<String, Object> salon = room("Salon", owner);
        salon.putAll(Map.of("statusGame", "opened", "gamePrice", "1000", "game", "roulette"));
        salon.put("demandes", new java.util.ArrayList<>(List.of(omar.get("id"))));
        Map<String, Object> lina = signIn("Lina", 5000);
        lina.put("codeparrainageSpecial", "555003");
        RoomChattingActivity room = inRoom(salon);
        Screens.waitFor(() -> room.joinButton.getVisibility() == View.VISIBLE);
        assertEquals("1000", room.joinButton.getText().toString());
        room.joinButton.performClick();
        Screens.waitFor(() -> "تم إرسال طلب".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4000", lina.get("pointAmount"));
        assertEquals(List.of(omar.get("id"), lina.get("id")), salon.get("demandes"));

        // use() switches this phone's session to the owner without a login, with a balance of 0.
        use(owner, 0);
        RoomChattingActivity own = inRoom(salon);
        own.gameButton.performClick();
        ListDemandeRouletteRoomActivity requests = (ListDemandeRouletteRoomActivity) Screens.next(own);
        Screens.waitFor(() -> requests.demandes.size() == 2);
        androidx.recyclerview.widget.RecyclerView list = requests.demandeRecyclerView;
        // A RecyclerView makes no children until it is measured and laid out, so it is given a
        // fixed 1080 by 2000 size large enough for both rows to be children 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(List.of("Omar", "Lina"), Screens.texts(requests).stream().filter(t -> t.equals("Omar") || t.equals("Lina")).collect(java.util.stream.Collectors.toList()));
        // Both requests are selected before starting, so both become gamers.
        for (int i = 0; i < 2; i++) list.getChildAt(i).findViewById(R.id.selectDemande).performClick();
        requests.startGameButton.performClick();
        assertEquals(RoomChattingActivity.class, Screens.next(requests).getClass());
        assertEquals("played", Utils.getGameInRoomState());
        assertEquals("inProgress", salon.get("statusGame"));
        assertEquals(List.of(omar.get("id"), lina.get("id")), salon.get("gamers"));
        // A round later one of the two is left: the room's game is over.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("closed", Utils.getGameInRoomState());
        assertEquals("closed", salon.get("statusGame"));
    }

    /**
     * The room's own auction opens with its start of 100 and step of 50 and no bidder yet; a bid
     * of 120 is refused with nothing stored, while 200 is stored, becomes the top bid under the
     * bidder's name and is shown as their own.
     */
    @Test
    public void roomAuctionJoinAndBid() {
        Map<String, Object> lina = signIn("Lina", 5000);
        Map<String, Object> salon = room("Salon", lina);
        openAuction(salon);
        // A newer auction open in a room the user is not in is not theirs.
        BackEnd.shared().table("auctions").put("a2", new java.util.HashMap<>(Map.of("_id", "a2", "room", "elsewhere", "status", "open",
                "startPrice", 900, "permittedAuction", 50, "endHour", 20, "created_at", java.time.Instant.now().toString())));
        // The auction button shows only because an open auction belongs to this room; the one in
        // another room is ignored although it is newer.
        RoomChattingActivity room = inRoom(salon);
        assertEquals(View.VISIBLE, room.auctionButton.getVisibility());
        room.auctionButton.performClick();
        RoomAuctionActivity auction = (RoomAuctionActivity) Screens.next(room);
        assertEquals("100", auction.maxAuctionView.getText().toString());
        assertEquals("50", auction.permittedPriceView.getText().toString());
        assertEquals(View.VISIBLE, auction.infoUserEmptyLayout.getVisibility());

        auction.priceToSendField.setText("120");
        auction.sendPriceButton.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // 120 is refused and 200 accepted, so the lowest allowed bid from a start of 100 with a
        // step of 50 lies between these two.
        assertEquals("المبلغ أقل من المسموح", ShadowToast.getTextOfLatestToast());
        assertTrue(BackEnd.shared().table("bids").isEmpty());
        auction.priceToSendField.setText("200");
        auction.sendPriceButton.performClick();
        Screens.waitFor(() -> "تم دخول المزايدة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackEnd.shared().table("bids").size());
        // The auction tells its room of the new top bid, and the bidder of their own.
        assertEquals("200", auction.maxAuctionView.getText().toString());
        assertEquals("Lina", auction.nameUserView.getText().toString());
        assertEquals(View.VISIBLE, auction.userInfoLayout.getVisibility());
        assertEquals("200", auction.yourAuctionView.getText().toString());

        // Backing out of the auction returns to the room it came from, whose screen still shows
        // the room's name.
        auction.onBackPressed();
        Activity back = Screens.next(auction);
        assertEquals(RoomChattingActivity.class, back.getClass());
        assertTrue(Screens.texts(back).contains("Salon"));
    }

    /** A user still in the auction's chat group enters it all the same, with its end hour. */
    @Test
    public void roomAuctionJoinWhenAlreadyInItsGroup() {
        Map<String, Object> lina = signIn("Lina", 5000);
        Map<String, Object> salon = room("Salon", lina);
        openAuction(salon);
        RoomChattingActivity room = inRoom(salon);
        // Joining the auction's chat group first makes the screen's own join meet a user who is
        // already a member.
        CometChat.joinGroup(Utils.getAuctionId(), "public", "", null);
        room.auctionButton.performClick();
        RoomAuctionActivity auction = (RoomAuctionActivity) Screens.next(room);
        assertEquals("100", auction.maxAuctionView.getText().toString());
        // The end hour of 20 from the auction row still reaches the screen in this case.
        assertEquals(20, auction.endDate);
    }

    /** An open auction a1 in the room, from 100 by steps of 50, ending at 20 h. */
    private static void openAuction(Map<String, Object> salon) {
        // Copied into a HashMap so the auction row can change; unlike the other room's auction it
        // has no creation time.
        BackEnd.shared().table("auctions").put("a1", new java.util.HashMap<>(Map.of("_id", "a1", "room", salon.get("id"), "status", "open",
                "startPrice", 100, "permittedAuction", 50, "endHour", 20)));
    }

    /** The auction screen, paused, resumed and then closed, hears no more of the auction. */
    @Test
    public void roomAuctionScreenClosedHearsNoMore() {
        // The auction activity is built from the intent the room started, rather than taken with
        // Screens.next, so its lifecycle can be driven one step at a time.
        Map<String, Object> salon = room("Salon", signIn("Lina", 5000));
        openAuction(salon);
        RoomChattingActivity room = inRoom(salon);
        room.auctionButton.performClick();
        Screens.waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<RoomAuctionActivity> auction =
                Robolectric.buildActivity(RoomAuctionActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        auction.pause().resume().pause().stop().destroy();
        // sendBroadcast on a LocalBroadcastManager returns false when no receiver matched, so a
        // false result shows the closed screen no longer listens for FINISH_AUCTION.
        assertTrue(!Utils.getLocalBroadcastManager(room).sendBroadcast(new android.content.Intent("FINISH_AUCTION")));
    }

    /** The auction's chat group refuses the user (here the chat session is over): they are told and leave the room. */
    @Test
    public void roomAuctionJoinFailureLeavesTheRoom() {
        // Logging out of the chat before clicking makes the auction's group join fail, so the room
        // screen gives up and returns to the rooms hub with a toast about logging in.
        Map<String, Object> salon = room("Salon", signIn("Lina", 5000));
        openAuction(salon);
        RoomChattingActivity room = inRoom(salon);
        CometChat.logout(null);
        room.auctionButton.performClick();
        assertEquals(AcceuilChatRoomActivity.class, Screens.next(room).getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("log in"));
    }
}
