/*
 * Drives the counter screens end to end under Robolectric against the in-process BackEnd: each
 * test signs a user in, seeds balances or rows in the shared BackEnd maps, then clicks through
 * AccueilCompteurActivity, BuyCounterActivity, SellCounterActivity and the screens they open.
 * Small helpers find views in the latest popup or dialog, type the PIN and wait for toasts. Point
 * moves follow a confirm, an optional yes dialog, then the PIN popup; several tests first give a
 * wrong PIN to prove nothing moves. Balances are asserted on the same user maps the tests edit
 * during setup.
 */
package my.game.sntat;

import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackEnd;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Counters: the points counter a user runs, its ads, earnings, counters for sale and ad offers. */
@RunWith(SntatTestRunner.class)
public class CounterJobsTest {
    /** A signed-in user whose account is verified (the PIN steps need it), loaded as the splash does. */
    static Map<String, Object> signIn(String name, String phone) {
        // The returned map is the user's live row in BackEnd, so later puts on it change what the
        // server reports.
        Map<String, Object> me = Accounts.signIn(name, phone, "pw");
        me.put("tokenFB", "2025-01-01 10:00:00");
        // The prefs are written directly and then committed synchronously, so they are in place
        // before the current user is reloaded just below.
        Utils.sharedPreferencesTelNew = RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        Utils.sharedPreferencesTelNew.edit().putString("hasInfo", "true").putString("userDateLogin", "2025-01-01 10:00:00").commit();
        // The cached current user is reset before the reload, so the reload does not reuse
        // whatever user an earlier test left behind.
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "");
        return me;
    }

    /**
     * Looks up a view in the most recently shown popup window, which is where the PIN entry lives;
     * fails with a null pointer if no popup has been shown yet.
     */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Same lookup against the most recent dialog, used for the send, confirm-yes and ad-text
     * dialogs.
     */
    static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Types the password in the PIN popup and confirms. */
    static void pin() {
        pin("pw");
    }

    /**
     * Types into the PIN popup and confirms; the check happens on the server, so the outcome is
     * only seen through the toast or balances that follow.
     */
    static void pin(String typed) {
        ((EditText) popup(R.id.passwordET)).setText(typed);
        popup(R.id.confirm).performClick();
    }

    /** Confirms with a wrong PIN: the server refuses and the user sees it. */
    static void wrongPin() {
        // Any text other than the account password works as a wrong PIN here; waiting for the
        // refusal toast keeps the following click from racing the failed request.
        pin("0000");
        toast("كلمة السر غير صحيحة");
    }

    /** The shown view whose text is the given one. */
    static View byText(View root, String text) {
        // Depth-first search: the root is checked before its children and the first match in child
        // order wins, so with duplicate texts the earliest one in the tree is returned; null when
        // nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void toast(String text) {
        // The wait lets the async request finish; the assertion after it turns a timeout into a
        // readable mismatch between expected and last toast text.
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static Map<String, Object> forSale(Map<String, Object> seller, int points, int price) {
        Map<String, Object> c = new LinkedHashMap<>();
        // Ids follow the table size, so with only inserts the rows get 1, 2, 3 and so on in the
        // order they were created.
        int id = BackEnd.shared().table("counters").size() + 1;
        c.put("id", id);
        c.put("seller", seller.get("id"));
        c.put("points", points);
        c.put("price", String.valueOf(price));
        // Each row is stamped id seconds in the future, giving later rows a strictly later
        // creation time and the list a stable order.
        c.put("created_at", Instant.now().plusSeconds(id).toString());
        BackEnd.shared().table("counters").put(String.valueOf(id), c);
        return c;
    }

    static AccueilCompteurActivity counterScreen() {
        return Robolectric.buildActivity(AccueilCompteurActivity.class).setup().get();
    }

    @Test
    public void runPointsCounter() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        // The run is backdated one hour so the first ticks already show earnings; with 240 points
        // a day that is 10 points an hour.
        me.put("counterStart", Instant.now().minusSeconds(3600).toString());
        me.put("pointAmountCounter", "240");
        AccueilCompteurActivity screen = counterScreen();
        screen.startStopButton.performClick();
        Screens.waitFor(() -> screen.timerRunning);
        assertEquals(View.VISIBLE, screen.fillCircleGif.getVisibility());
        // An hour in, each tick shows the time left and the points earned so far (240 a day).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After one hour and about two seconds of ticking, the 24 hour countdown reads 22:59:5x,
        // and the earned amount is 240 / 24 = 10.0.
        assertTrue(screen.countdownText.getText().toString(), screen.countdownText.getText().toString().startsWith("22:59:5"));
        assertTrue(screen.progressText.getText().toString(), screen.progressText.getText().toString().startsWith("10.0"));
        // Backdating to two hours before stopping means the stop credits two hours, 20 points, on
        // top of the 240 already held.
        me.put("counterStart", Instant.now().minusSeconds(2 * 3600).toString());
        screen.startStopButton.performClick();
        Screens.waitFor(() -> !screen.timerRunning);
        assertEquals("24:00:00", screen.countdownText.getText().toString());
        assertEquals(View.VISIBLE, screen.pauseCircleImage.getVisibility());
        AccueilCompteurActivity again = counterScreen();
        // A fresh screen reloads the balance from the server, so 240 + 20 shows as (260).
        Screens.waitFor(() -> again.earnPointText.getText().toString().equals("(260)"));
        assertEquals("(260)", again.earnPointText.getText().toString());
    }

    @Test
    public void counterAdsAndTicker() {
        signIn("Salma", "0770000001");
        BackEnd b = BackEnd.shared();
        // Clearing the ads table makes the pager count exactly the two ads added below.
        b.table("publicites").clear();
        for (int i = 1; i <= 2; i++) {
            b.table("publicites").put("p" + i, new LinkedHashMap<>(Map.of("id", "p" + i, "img", b.url() + "files/ad" + i + ".png")));
            b.table("userPublicities").put(String.valueOf(i), new LinkedHashMap<>(Map.of("id", i, "text", "Offre " + i, "type", "user", "status", "approved")));
        }
        AccueilCompteurActivity screen = counterScreen();
        Screens.waitFor(() -> screen.viewPager.getAdapter() != null && screen.messageRecycler.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.viewPager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.layoutPubSlider.getVisibility());
        // The test expects the ticker adapter to report 4 items for the two approved offers, twice
        // their number.
        assertEquals(4, screen.pubAdapter.getItemCount());
        assertTrue(Screens.texts(screen).containsAll(List.of("Offre 1", "Offre 2")));
    }

    @Test
    public void convertCounterEarnings() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        Map<String, Object> friend = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        me.put("pointAmountCounter", "500");
        AccueilCompteurActivity screen = counterScreen();
        // Waiting for progressValue ensures the screen has loaded the 500 balance before the send
        // dialog checks amounts against it.
        Screens.waitFor(() -> screen.progressValue == 500);
        screen.buyCounterLayout.performClick();
        ((EditText) dialog(R.id.codeParrainageToSearch)).setText((String) friend.get("codeparrainage"));
        dialog(R.id.searchFriend).performClick();
        // The friend lookup is async; lastMessage holding the searched code marks that the
        // response has been handled and the name field filled.
        Screens.waitFor(() -> screen.lastMessage.equals(friend.get("codeparrainage")));
        assertEquals("Karim", ((TextView) dialog(R.id.friendName)).getText().toString());
        ((EditText) dialog(R.id.wantedmontantETFR)).setText("300");
        dialog(R.id.confirmSendCount).performClick();
        // After the refused PIN the dialog stays usable, so the same confirm is clicked again and
        // only this second, correct PIN moves the points.
        wrongPin();
        dialog(R.id.confirmSendCount).performClick();
        pin();
        toast("تم إرسال العداد");
        // 500 held minus 300 sent leaves 200 on the counter; the friend's point balance receives
        // the 300.
        assertEquals("200", me.get("pointAmountCounter"));
        assertEquals("300", friend.get("pointAmount"));
    }

    /** A friend lookup that fails while the phone is offline can be tried again. */
    @Test
    public void convertCounterEarningsLookupFailsOffline() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        Map<String, Object> friend = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        me.put("pointAmountCounter", "500");
        AccueilCompteurActivity screen = counterScreen();
        Screens.waitFor(() -> screen.progressValue == 500);
        screen.buyCounterLayout.performClick();
        ((EditText) dialog(R.id.codeParrainageToSearch)).setText((String) friend.get("codeparrainage"));
        String online = Utils.baseURLUserManagement;
        // Port 1 on the loopback address has nothing listening, so the lookup request fails at
        // once, as it would with no network.
        Utils.baseURLUserManagement = "http://127.0.0.1:1/";
        try {
            dialog(R.id.searchFriend).performClick();
            toast("يرجى إعادة المحاولة");
        } finally {
            // Restored in finally so the remaining tests reach the BackEnd even if the toast wait
            // fails.
            Utils.baseURLUserManagement = online;
        }
        // The search button being enabled again is what lets the user retry the lookup.
        assertTrue(dialog(R.id.searchFriend).isEnabled());
    }

    /** An amount that is not a number (a lone decimal point) is refused and the dialog stays open. */
    @Test
    public void convertCounterEarningsRefusesAnAmountThatIsNotANumber() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmountCounter", "500");
        AccueilCompteurActivity screen = counterScreen();
        Screens.waitFor(() -> screen.progressValue == 500);
        screen.buyCounterLayout.performClick();
        ((EditText) dialog(R.id.wantedmontantETFR)).setText(".");
        // A lone "." is typed as the amount; the refusal toast is shown synchronously, so no wait
        // is needed before reading it.
        dialog(R.id.confirmSendCount).performClick();
        assertEquals(" العداد لا يسمح بالإرسال", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("500", me.get("pointAmountCounter"));
    }

    @Test
    public void browseAndSearchCountersForSale() {
        signIn("Salma", "0770000001");
        Map<String, Object> karim = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        Map<String, Object> nour = BackEnd.shared().newUser("Nour", "0770000003", "pw");
        for (int i = 0; i < 11; i++) forSale(karim, 6000 + i, 900);
        forSale(nour, 7000, 1200);
        BuyCounterActivity screen = Robolectric.buildActivity(BuyCounterActivity.class).setup().get();
        // Twelve counters exist (eleven of Karim's and one of Nour's) but the first page shows
        // ten, so the page size is ten.
        Screens.waitFor(() -> screen.counterItems.size() == 10);
        assertEquals(10, screen.counterList.getAdapter().getItemCount());
        screen.nextPageButton.performClick();
        // Page two holds the remaining 12 - 10 = 2 counters.
        Screens.waitFor(() -> screen.counterItems.size() == 2);
        assertEquals(2, screen.counterData.currentPage);
        // Searching by Nour's referral code narrows the list to her one counter, whatever page was
        // shown before.
        screen.uploadInput.setText((String) nour.get("codeparrainage"));
        byText(screen.getWindow().getDecorView(), "بحث").performClick();
        Screens.waitFor(() -> screen.counterItems.size() == 1);
        assertEquals("7000", ((CounterItem) screen.counterItems.get(0)).dailyPoints);
    }

    @Test
    public void buyACounter() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmount", "1500");
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userMontantPoint", "1500").commit();
        Utils.getCurrentUser().setUserMontantPoint("1500");
        Map<String, Object> karim = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        forSale(karim, 6000, 900);
        forSale(karim, 8000, 1200);
        BuyCounterActivity list = Robolectric.buildActivity(BuyCounterActivity.class).setup().get();
        Screens.waitFor(() -> list.counterItems.size() == 2);
        RecyclerView grid = list.counterList;
        // Child 1 is the 6000 point counter priced 900, because the later-created 8000 counter is
        // listed first.
        grid.getChildAt(1).performClick();
        SellCounterActivity buy = (SellCounterActivity) Screens.next(list);
        assertEquals("buy", buy.mode);
        // The buyer pays the price plus commission: 900 grows to 990, ten percent more.
        assertEquals("السعر بعد خصم العمولة 990 نقطة", buy.priceCounterPercent.getText().toString());
        buy.confirmBtn.performClick();
        dialog(R.id.yes).performClick();
        wrongPin();
        buy.confirmBtn.performClick();
        dialog(R.id.yes).performClick();
        pin();
        toast("تم شراء العداد");
        assertEquals(BuyCounterActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // 1500 - 990 = 510 for the buyer, while the seller is credited the 900 asking price; the
        // 90 difference goes to neither user.
        assertEquals("510", me.get("pointAmount"));
        assertEquals("900", karim.get("pointAmount"));
        // The bought counter's 6000 points become the buyer's counter balance, and its row leaves
        // the sale table, leaving only the 8000 counter.
        assertEquals("6000", me.get("pointAmountCounter"));
        assertEquals(1, BackEnd.shared().table("counters").size());
    }

    /** A blocked user's counter start opens the block screen with the days left; the counter does not run. */
    @Test
    public void blockedUserCannotStartTheCounter() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        // A block value of 30 is read as days left; the start click is expected to open the block
        // screen instead of starting the timer.
        me.put("block", "30");
        AccueilCompteurActivity screen = counterScreen();
        screen.startStopButton.performClick();
        BloquageActivity blocked = (BloquageActivity) Screens.next(screen);
        assertEquals("30 يوم", blocked.dayNumberView.getText().toString());
        // No counterStart was written, which is how the test knows the counter never started on
        // the server.
        assertEquals(null, me.get("counterStart"));
    }

    @Test
    public void sellListAndWithdrawMyCounter() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmountCounter", "9000");
        // An existing listing is seeded so the user's own list later holds two counters, the
        // seeded one and the new one.
        forSale(me, 5000, 700);
        BuyCounterActivity shop = Robolectric.buildActivity(BuyCounterActivity.class).setup().get();
        // Both the user's total and the commission percentage must be loaded before the sell
        // screen opens, since the sell screen works from them.
        Screens.waitFor(() -> shop.totalAmount == 9000 && Utils.pourcentageCounter != null);
        shop.sellCounterButton.performClick();
        SellCounterActivity sell = (SellCounterActivity) Screens.next(shop);
        assertEquals("sell", sell.mode);
        sell.priceToGetEdit.setText("6000");
        sell.priceCounterEdit.setText("900");
        sell.confirmButton.performClick();
        dialog(R.id.yes).performClick();
        wrongPin();
        sell.confirmButton.performClick();
        dialog(R.id.yes).performClick();
        pin();
        toast("تم عرض العداد للبيع");
        // Listing 6000 points for sale takes them off the counter: 9000 - 6000 = 3000.
        assertEquals("3000", me.get("pointAmountCounter"));
        BuyCounterActivity back = (BuyCounterActivity) Screens.next(sell);
        back.myCounterLayout.performClick();
        MycounterListActivity mine = (MycounterListActivity) Screens.next(back);
        Screens.waitFor(() -> mine.counterList.size() == 2 && mine.recyclerView.getChildCount() == 2);
        // Rows may come back in either order, so the row priced 900 is picked by checking the
        // first entry's price.
        mine.recyclerView.getChildAt("900".equals(mine.counterList.get(0).price) ? 0 : 1).performClick();
        SellCounterActivity withdraw = (SellCounterActivity) Screens.next(mine);
        assertEquals("delete", withdraw.mode);
        assertEquals("900", withdraw.priceCounterEdit.getText().toString());
        withdraw.confirmButton.performClick();
        dialog(R.id.yes).performClick();
        // Withdrawing asks for no PIN: the yes dialog alone confirms it.
        toast("تم إسترجاع العداد");
        assertEquals(MycounterListActivity.class, Screens.next(withdraw).getClass());
        // Withdrawal returns the 6000 listed points, 3000 + 6000 = 9000, and removes that listing,
        // leaving only the seeded one.
        assertEquals("9000", me.get("pointAmountCounter"));
        assertEquals(1, BackEnd.shared().table("counters").size());
    }

    @Test
    public void buyAnAdOffer() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmount", "1000");
        AccueilCompteurActivity counter = counterScreen();
        counter.addPupImage.performClick();
        AddPubliciteActivity offers = (AddPubliciteActivity) Screens.next(counter);
        // The offers are fetched async; two rows is the count the test expects from the BackEnd's
        // offer list.
        Screens.waitFor(() -> offers.offers.size() == 2);
        assertTrue(Screens.texts(offers).containsAll(List.of("1000", "5000")));
        offers.offersRecycler.getChildAt(1).findViewById(R.id.Pay).performClick();
        ((EditText) dialog(R.id.text)).setText("Mon annonce");
        dialog(R.id.confirmAdd).performClick();
        toast("يرجى إنتظار الموافقة");
        assertEquals(AcceuilActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Paying for the second offer takes the balance from 1000 to 200.
        assertEquals("200", me.get("pointAmount"));
        // The typed text is stored as a new user publicity row awaiting approval; the table is
        // read by its first value, so it is assumed to hold only this row.
        assertEquals("Mon annonce", BackEnd.shared().table("userPublicities").values().iterator().next().get("text"));
    }

    /** A sale price that is not a number (a lone decimal point) shows no amount and is refused; the button works again. */
    @Test
    public void sellCounterRefusesAPriceThatIsNotANumber() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmountCounter", "9000");
        BuyCounterActivity shop = Robolectric.buildActivity(BuyCounterActivity.class).setup().get();
        Screens.waitFor(() -> shop.totalAmount == 9000 && Utils.pourcentageCounter != null);
        shop.sellCounterButton.performClick();
        SellCounterActivity sell = (SellCounterActivity) Screens.next(shop);
        sell.priceToGetEdit.setText(".");
        // The live preview of the amount after commission stays empty when the price does not
        // parse as a number.
        assertEquals("", sell.priceToGetPercent.getText().toString());
        sell.priceCounterEdit.setText("900");
        sell.confirmButton.performClick();
        assertEquals("يرجى إدخال البيانات", ShadowToast.getTextOfLatestToast());
        // The confirm button is still enabled after the refusal, so the user can correct the price
        // and try again; no listing row was created.
        assertTrue(sell.confirmButton.isEnabled());
        assertTrue(BackEnd.shared().table("counters").isEmpty());
    }

    /** The counter's own checks: sending more than earned, selling under 5000 or more than earned, buying without balance. */
    @Test
    public void counterRulesRefuseWhatTheCounterDoesNotAllow() {
        Map<String, Object> me = signIn("Salma", "0770000001");
        me.put("pointAmountCounter", "400");
        AccueilCompteurActivity screen = counterScreen();
        Screens.waitFor(() -> screen.progressValue == 400);
        screen.buyCounterLayout.performClick();
        ((EditText) dialog(R.id.wantedmontantETFR)).setText("500");
        // 500 exceeds the 400 on the counter, so the send is refused before any dialog or PIN.
        dialog(R.id.confirmSendCount).performClick();
        assertEquals(" العداد لا يسمح بالإرسال", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog(R.id.wantedmontantETFR)).setText("1");
        // An amount of 1 is under the minimum send of 2 and is refused too; the balance stays at
        // 400 after both attempts.
        dialog(R.id.confirmSendCount).performClick();
        assertEquals(" الحد الأدنى للإرسال هو 2", ShadowToast.getTextOfLatestToast());
        assertEquals("400", me.get("pointAmountCounter"));

        me.put("pointAmountCounter", "9000");
        BuyCounterActivity shop = Robolectric.buildActivity(BuyCounterActivity.class).setup().get();
        // A new shop screen picks up the 9000 balance set just above, since the earlier screen
        // loaded 400.
        Screens.waitFor(() -> shop.totalAmount == 9000);
        shop.sellCounterButton.performClick();
        SellCounterActivity sell = (SellCounterActivity) Screens.next(shop);
        // 4000 is under the 5000 point minimum for a sale.
        sell.priceToGetEdit.setText("4000");
        sell.priceCounterEdit.setText("900");
        sell.confirmButton.performClick();
        assertEquals("لا يمكنك بيع عداد أقل من 5000 نقطة", ShadowToast.getTextOfLatestToast());
        // 9500 passes the minimum but exceeds the 9000 held, which is a different refusal.
        sell.priceToGetEdit.setText("9500");
        sell.confirmButton.performClick();
        assertEquals("عدادك لا يسمح بالإرسال", ShadowToast.getTextOfLatestToast());
        // Neither refused sale created a listing.
        assertTrue(BackEnd.shared().table("counters").isEmpty());
    }
}
