/*
 * Drives the merchant and delegate screens end to end against the shared BackEnd and checks
 * balances, table rows and toasts after each step. Each test first calls signIn to set the payer's
 * points, then seeds approved rows with entry, builds a screen with Robolectric and waits for its
 * asynchronous loads with Screens.waitFor before clicking. Rows in the merchants and delegates
 * tables are keyed by table name plus user id, so the assertions can read back the row a screen
 * has changed. The PIN, dialog and toast helpers come from CounterJobsTest.
 */
package my.game.sntat;

import static my.game.sntat.CounterJobsTest.dialog;
import static my.game.sntat.CounterJobsTest.pin;
import static my.game.sntat.CounterJobsTest.toast;
import static my.game.sntat.CounterJobsTest.wrongPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackEnd;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Merchants and delegates: paying a merchant, the merchant and delegate lists, entries and withdrawal. */
@RunWith(SntatTestRunner.class)
public class MerchantJobsTest {
    /**
     * Returns the user map that CounterJobsTest.signIn gives back, so the tests read the balance
     * the back end keeps from its pointAmount key.
     */
    static Map<String, Object> signIn(String points) {
        Map<String, Object> me = CounterJobsTest.signIn("Salma", "0770000001");
        me.put("pointAmount", points);
        // Both currency rates are set to "1", so amounts shown on screen equal point amounts, for
        // example 114 for a 114-point payment. The commit is synchronous, so the values are stored
        // before the next lines run.
        Utils.sharedPreferencesTelNew.edit().putString("userMontantPoint", points).putString("currencyDollar", "1").putString("currencyDinars", "1").commit();
        // The current user is reset only after the preferences are written, so whatever
        // getCurrentUserNotif reads from them sees the new balance.
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "");
        return me;
    }

    /** An entry (merchants or delegates table) the back office approved. */
    static Map<String, Object> entry(String table, Map<String, Object> user, String country, String city, Object... more) {
        // Map.of throws on a null value, so the user must already have an id and a nomprenom. The
        // copy into a LinkedHashMap makes the row mutable, which lets extra fields be added and
        // lets screens update it later.
        Map<String, Object> row = new LinkedHashMap<>(Map.of("id", table + user.get("id"), "user", user.get("id"), "status", "approved",
                "name", user.get("nomprenom"), "country", country, "city", city, "phoneNumber", "0770001122", "address", "Rue 1"));
        // Extra fields come in key/value pairs; the bound i + 1 < length drops a trailing key that
        // has no value.
        for (int i = 0; i + 1 < more.length; i += 2) row.put((String) more[i], more[i + 1]);
        // The row is stored under table plus user id, for example "merchants" plus the id, so a
        // second entry for the same user and table replaces the first.
        BackEnd.shared().table(table).put((String) row.get("id"), row);
        return row;
    }

    /** Picks the row with that text in the bottom sheet list the view opens. */
    static void pick(View opener, String text) {
        opener.performClick();
        ListView list = (ListView) dialog(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Matches the whole item text exactly, so a city name that only contains the wanted
            // text is not picked.
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when the list has no such row, rather than going on with the old filter.
        throw new AssertionError(text + " not offered");
    }

    @Test
    public void payMerchantByCode() {
        // The payer starts with 500 points; the 120-point payment below leaves 500 − 120 = 380.
        Map<String, Object> me = signIn("500");
        Map<String, Object> shop = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        entry("merchants", shop, "العراق", "بغداد", "storeName", "Boutique Karim", "percentage", 5);
        RechercheMarchantActivity screen = Robolectric.buildActivity(RechercheMarchantActivity.class).setup().get();
        screen.codeInput.setText((String) shop.get("codeparrainage"));
        CounterJobsTest.byText(screen.getWindow().getDecorView(), "بحث").performClick();
        // The search reply is asynchronous; the test waits for both the shown friend layout and a
        // stored referralCode before entering a price.
        Screens.waitFor(() -> screen.friendLayout.getVisibility() == View.VISIBLE && !screen.referralCode.isEmpty());
        assertEquals("Boutique Karim", screen.friendNameText.getText().toString());
        screen.priceInput.setText("120");
        // The first submit is confirmed with a wrong PIN, so nothing is paid and the same submit
        // button is used again.
        screen.submitText.performClick();
        dialog(R.id.msg2).performClick();
        wrongPin();
        screen.submitText.performClick();
        // The merchant gets the price less their 5 %, as the confirm dialog shows.
        assertEquals("114 نقطة ", ((TextView) dialog(R.id.wantedmontantETFR)).getText().toString());
        dialog(R.id.msg2).performClick();
        pin();
        toast("تم إرسال المبلغ");
        // The payer is charged the full price, while the merchant is credited only the amount
        // after the percentage.
        assertEquals("380", me.get("pointAmount"));
        assertEquals("114", shop.get("pointAmount"));
        // The second merchant by the QR code of the capture screen.
        Map<String, Object> other = BackEnd.shared().newUser("Nour", "0770000003", "pw");
        entry("merchants", other, "العراق", "أربيل", "storeName", "Marché Nour", "percentage", 5);
        // The capture screen will return this JSON with the second merchant's code as its scan
        // result.
        com.journeyapps.barcodescanner.CaptureActivity.setTestContents("{\"codeparrainage\":\"" + other.get("codeparrainage") + "\"}");
        try {
            screen.searchByCodeLayout.performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult scan = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
            org.robolectric.Shadows.shadowOf(screen).receiveResult(scan.intent, android.app.Activity.RESULT_OK, com.journeyapps.barcodescanner.CaptureActivity.answer());
        } finally {
            // Clears the scan contents in finally, so a failed step here does not leave them for a
            // later scan.
            com.journeyapps.barcodescanner.CaptureActivity.setTestContents(null);
        }
        Screens.waitFor(() -> screen.friendNameText.getText().toString().equals("Marché Nour"));
        // The scanned code replaces the one from the earlier search.
        assertEquals(other.get("codeparrainage"), screen.referralCode);
    }

    @Test
    public void merchantListByCountryAndCity() {
        signIn("0");
        for (int i = 0; i < 3; i++) {
            // Three merchants in one country: the first two are in one city and the third is in a
            // second city, so the filter below must leave only "Store 2".
            entry("merchants", BackEnd.shared().newUser("Commerçant " + i, "077000010" + i, "pw"), "العراق", i == 2 ? "البصرة" : "بغداد", "storeName", "Store " + i);
        }
        ListMarchandActivity list = Robolectric.buildActivity(ListMarchandActivity.class).setup().get();
        // Waits until the initial loads have filled both lists to the sizes these three entries
        // give, so the filter clicks below do not race with them.
        Screens.waitFor(() -> list.delegatesList.size() == 3 && list.marchandItems.size() == 2);
        assertEquals(View.VISIBLE, list.addDelegate.getVisibility());
        // The country is picked before the city, since the city sheet is chosen after the country
        // has been set.
        pick(list.countryTV, "العراق");
        pick(list.cityTV, "البصرة");
        list.searchBtn.performClick();
        Screens.waitFor(() -> list.delegatesList.size() == 1);
        assertTrue(Screens.texts(list).contains("Store 2"));
    }

    @Test
    public void becomeAMerchant() {
        // 1500 points covers the 1000-point price the form shows, leaving 500 after the request.
        Map<String, Object> me = signIn("1500");
        ListMarchandActivity list = Robolectric.buildActivity(ListMarchandActivity.class).setup().get();
        // The screen's pageNumber field holds the price read from the back end; the add button is
        // used only after it has arrived.
        Screens.waitFor(() -> list.pageNumber.equals("1000"));
        list.addDelegate.performClick();
        AddMarchandActivity form = (AddMarchandActivity) Screens.next(list);
        assertEquals("1000", form.delegationPriceView.getText().toString());
        Screens.waitFor(() -> form.countries.size() == 2);
        form.nameInput.setText("Salma");
        form.countryView.setText("تونس");
        form.cityView.setText("صفاقس");
        form.phoneInput.setText("21655112233");
        form.addressInput.setText("Avenue 2");
        form.storeNameInput.setText("Chez Salma");
        form.percentInput.setText("3");
        // A percentage of 3, below the minimum, is refused with a toast, and no PIN popup is
        // shown.
        form.addDelegateButton.performClick();
        assertEquals("أقل نسبة للخصم 5%", ShadowToast.getTextOfLatestToast());
        form.percentInput.setText("7.5");
        // 7.5 is refused with a different toast from the one for 3, so a fractional percentage
        // fails a check of its own.
        form.addDelegateButton.performClick();
        assertEquals("الرجاء إدخال نسبة صحيحة", ShadowToast.getTextOfLatestToast());
        form.percentInput.setText("10");
        // 10 passes both checks; the first PIN entry is wrong, so the button is pressed again
        // before the right PIN is typed.
        form.addDelegateButton.performClick();
        wrongPin();
        form.addDelegateButton.performClick();
        pin();
        toast("تم إرسال الطلب");
        assertEquals(AcceuilActivity.class, Screens.next(form).getClass());
        // The 1000-point fee is taken only after the right PIN: 1500 − 1000 = 500.
        assertEquals("500", me.get("pointAmount"));
        Map<String, Object> row = BackEnd.shared().table("merchants").values().iterator().next();
        // The new row waits for approval and keeps the store name and city typed into the form.
        assertEquals(List.of("Chez Salma", "صفاقس", "pending"), List.of(row.get("storeName"), row.get("city"), row.get("status")));
    }

    @Test
    public void manageMyMerchantEntry() {
        Map<String, Object> me = signIn("0");
        // The user's own merchant entry has matching percentage and percentageDemand and an empty
        // remark, so no change request is pending at the start.
        Map<String, Object> row = entry("merchants", me, "العراق", "بغداد", "storeName", "Chez Salma", "percentage", 10, "percentageDemand", 10, "remark", "");
        ListMarchandActivity list = Robolectric.buildActivity(ListMarchandActivity.class).setup().get();
        // The user's own entry is shown in smallLayout, apart from the list, once its store name
        // is filled.
        Screens.waitFor(() -> list.smallLayout.getVisibility() == View.VISIBLE && list.nomStore.getText().length() > 0);
        list.smallLayout.performClick();
        DetailMarchandActivity detail = (DetailMarchandActivity) Screens.next(list);
        assertEquals("Chez Salma", detail.nomStore.getText().toString());
        detail.clickToEditRemarque.performClick();
        ((EditText) dialog(R.id.remarque)).setText("Ouvert le soir");
        dialog(R.id.msg2).performClick();
        Screens.waitFor(() -> detail.myDelegationRemarque.getText().toString().equals("Ouvert le soir"));
        assertEquals("Ouvert le soir", row.get("remark"));
        detail.clickToEditpourcentage.performClick();
        ((EditText) dialog(R.id.pourcentage)).setText("12.5");
        // 12.5 is refused with the percentage toast and the dialog stays open, so the same field
        // is typed into again.
        dialog(R.id.msg2).performClick();
        assertEquals("الرجاء إدخال نسبة صحيحة", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog(R.id.pourcentage)).setText("15");
        dialog(R.id.msg2).performClick();
        toast("تم إرسال طلب");
        // The demand may come back as a double, so ".0" is stripped before the value is compared
        // with "15".
        assertEquals("15", BackEnd.shared().table("merchants").get(row.get("id")).get("percentageDemand").toString().replace(".0", ""));
        detail.clickToEditpourcentage.performClick();
        ((EditText) dialog(R.id.pourcentage)).setText("20");
        dialog(R.id.msg2).performClick();
        // A second request is refused while the earlier demand is still in the row.
        assertEquals("لديك طلب قيد المعالجة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void delegatesListFilterAndMyDelegation() {
        Map<String, Object> me = signIn("0");
        // The user's own delegation has 300 available; the other two are only there for the
        // country and city filter.
        entry("delegates", me, "تونس", "تونس", "availableAmount", 300);
        entry("delegates", BackEnd.shared().newUser("Karim", "0770000002", "pw"), "العراق", "بغداد");
        entry("delegates", BackEnd.shared().newUser("Nour", "0770000003", "pw"), "العراق", "أربيل");
        ListDelegateActivity list = Robolectric.buildActivity(ListDelegateActivity.class).setup().get();
        // emptyList is expected to hold 2 here, and smallLayout shows the user's own delegation.
        Screens.waitFor(() -> list.delegates.size() == 3 && list.emptyList.size() == 2 && list.smallLayout.getVisibility() == View.VISIBLE);
        assertEquals("Salma", list.delegationName1Text.getText().toString());
        pick(list.countryFilterText, "العراق");
        pick(list.cityFilterText, "بغداد");
        list.searchButton.performClick();
        Screens.waitFor(() -> list.delegates.size() == 1);
        assertTrue(Screens.texts(list).contains("Karim"));
        // The WhatsApp number is saved to the user's own delegates row, which is found by
        // "delegates" plus the user's id.
        list.contactWhatsText.performClick();
        ((EditText) dialog(R.id.numWhats)).setText("55112233");
        dialog(R.id.saveWhats).performClick();
        toast("تم إضافة رقم الوتساب");
        // Only the ending is checked, since the saved value may carry a country prefix before the
        // typed digits.
        assertTrue(String.valueOf(BackEnd.shared().table("delegates").get("delegates" + me.get("id")).get("whatsapp")).endsWith("55112233"));
        // A freshly built screen loads the row again, including the WhatsApp number just saved,
        // before it is deleted.
        ListDelegateActivity again = Robolectric.buildActivity(ListDelegateActivity.class).setup().get();
        Screens.waitFor(() -> again.smallLayout.getVisibility() == View.VISIBLE);
        again.deleteButton.performClick();
        dialog(R.id.confirmDeleteDelegate).performClick();
        toast("تم حذف الوكالة");
        // After the deletion the own-delegation block is hidden and the row is removed from the
        // table.
        assertEquals(View.GONE, again.smallLayout.getVisibility());
        assertEquals(null, BackEnd.shared().table("delegates").get("delegates" + me.get("id")));
    }

    @Test
    public void becomeADelegate() {
        // 1200 points less the 1000-point fee leaves 200 after the request.
        Map<String, Object> me = signIn("1200");
        ListDelegateActivity list = Robolectric.buildActivity(ListDelegateActivity.class).setup().get();
        // defaultCode holds the fee read from the back end; the add button is clicked only once it
        // is enabled and the fee is known.
        Screens.waitFor(() -> list.addButton.isEnabled() && list.defaultCode.equals("1000"));
        list.addButton.performClick();
        AddDelegateActivity form = (AddDelegateActivity) Screens.next(list);
        Screens.waitFor(() -> form.items.size() == 2);
        form.nameEdit.setText("Salma");
        form.countryText.setText("العراق");
        form.cityText.setText("بغداد");
        form.phoneEdit.setText("0770000001");
        form.addressEdit.setText("Rue 5");
        form.whatsEdit.setText("770000001");
        form.addButton.performClick();
        wrongPin();
        form.addButton.performClick();
        pin();
        toast("تم إرسال الطلب");
        assertEquals(AcceuilActivity.class, Screens.next(form).getClass());
        assertEquals("200", me.get("pointAmount"));
        assertEquals("pending", BackEnd.shared().table("delegates").values().iterator().next().get("status"));
    }

    @Test
    public void delegateWithdrawal() {
        Map<String, Object> me = signIn("50");
        entry("delegates", me, "تونس", "تونس", "availableAmount", 300);
        ListDelegateActivity list = Robolectric.buildActivity(ListDelegateActivity.class).setup().get();
        // selectedCity holds the entry's available amount, 300, once the user's own delegation has
        // loaded.
        Screens.waitFor(() -> "300".equals(list.selectedCity));
        list.forDelegateLayout.performClick();
        DelegatePriceActivity price = (DelegatePriceActivity) Screens.next(list);
        assertEquals("300", price.restPrice.getText().toString());
        // 400 is more than the 300 available, so it is refused before any PIN or request.
        price.priceToGet.setText("400");
        price.confirmGet.performClick();
        assertEquals("هذا المبلغ يتجاوز الرصيد المتاح", ShadowToast.getTextOfLatestToast());
        price.priceToGet.setText("120");
        price.confirmGet.performClick();
        toast("تمت عملية السحب بنجاح");
        assertEquals(ListDelegateActivity.class, Screens.next(price).getClass());
        // The 120 withdrawn is added to the 50 points held: 50 + 120 = 170. Both the back end and
        // the cached current user show it.
        assertEquals("170", me.get("pointAmount"));
        assertEquals("170", Utils.getCurrentUser().getUserMontantPoint());
    }

    /** An amount written with a decimal comma is no number: it is refused as a wrong amount. */
    @Test
    public void delegateWithdrawalRefusesAnAmountThatIsNoNumber() {
        Map<String, Object> me = signIn("50");
        entry("delegates", me, "تونس", "تونس", "availableAmount", 300);
        ListDelegateActivity list = Robolectric.buildActivity(ListDelegateActivity.class).setup().get();
        Screens.waitFor(() -> "300".equals(list.selectedCity));
        list.forDelegateLayout.performClick();
        DelegatePriceActivity price = (DelegatePriceActivity) Screens.next(list);
        // "12,5" does not parse as a number, so it is refused before any request is made.
        price.priceToGet.setText("12,5");
        price.confirmGet.performClick();
        assertEquals("الرجاء كتابة مبلغ صحيح", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after the refusal, so the user can correct the amount.
        assertTrue(price.confirmGet.isEnabled());
        assertEquals("50", me.get("pointAmount"));
    }

    /** Paying a merchant: an unknown code finds nobody, and an amount above the balance is refused before any request. */
    @Test
    public void payRulesRefuseUnknownCodeAndOverdraft() {
        Map<String, Object> me = signIn("100");
        Map<String, Object> shop = BackEnd.shared().newUser("Karim", "0770000002", "pw");
        RechercheMarchantActivity screen = Robolectric.buildActivity(RechercheMarchantActivity.class).setup().get();
        // This code belongs to no user in the back end, so the search ends with the noUserWithCode
        // toast.
        screen.codeInput.setText("ZZ999999");
        CounterJobsTest.byText(screen.getWindow().getDecorView(), "بحث").performClick();
        toast(screen.getString(R.string.noUserWithCode));
        screen.codeInput.setText((String) shop.get("codeparrainage"));
        CounterJobsTest.byText(screen.getWindow().getDecorView(), "بحث").performClick();
        Screens.waitFor(() -> !screen.referralCode.isEmpty());
        // 150 is above the 100-point balance, so it is refused locally.
        screen.priceInput.setText("150");
        screen.submitText.performClick();
        assertEquals(screen.getString(R.string.incorrectAmount), ShadowToast.getTextOfLatestToast());
        // The payment path does not appear in the back end's log, which shows the refusal happened
        // before any request.
        assertTrue(!BackEnd.shared().log.contains("POST /api/F2108339328C91383BFFABD3"));
        assertEquals("100", me.get("pointAmount"));
    }
}
