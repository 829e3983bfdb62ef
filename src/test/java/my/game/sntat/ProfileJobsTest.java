/*
 * Starts the app with a saved login and walks through the profile, store, wallet, history and
 * recharge screens, checking toasts and the BackEnd's user map after each step. signIn writes the
 * user's points and currency settings into the "UserTel" preferences. home and profile then start
 * the splash screen and follow the screens it opens, so each test begins from the same place.
 * Helpers fill in PIN popups, code boxes and dialog fields, and read back the codes and request
 * log the back end keeps. Many screen actions finish asynchronously, so the tests wait with
 * Screens.waitFor before asserting.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackEnd;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Profile, settings and wallet jobs, driven from the screens that open them. */
@RunWith(SntatTestRunner.class)
public class ProfileJobsTest {
    /**
     * The back end's map for the signed-in user, set by signIn; tests change it to set up data and
     * read it back to check the results.
     */
    private Map<String, Object> user;

    /** A signed-in user with a points balance, as a login leaves it. */
    private void signIn(int points) {
        // The password "pw1234" is the one the password, e-mail and WhatsApp steps type as the
        // current password.
        user = Accounts.signIn("Samir", "9647701234567", "pw1234");
        user.put("pointAmount", String.valueOf(points));
        // currencyMin is the cash-out minimum used by walletChecksCatchMistakes, and the rates of
        // "1" make shown amounts equal point amounts. The commit is synchronous, so the splash
        // screen sees these values.
        prefs().edit().putString("userMontantPoint", String.valueOf(points)).putString("userDateLogin", "2025-03-01 10:00:00")
                .putString("versionTermOfUse", "1")
                .putString("currencyMin", "100000").putString("currencyDollar", "1").putString("currencyDinars", "1").putString("pointToDiamond", "1").commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE);
    }

    /** The app started with a saved login: splash, home, then the avatar. */
    private profilActivity profile() {
        // home() must come after signIn, since the splash screen reads the login from the
        // preferences.
        AcceuilActivity home = home();
        home.GoToProfil(home.profilIV);
        profilActivity p = (profilActivity) Screens.next(home);
        // Waits for the profile to show the name, so its loaded fields are filled before tests
        // read or click them.
        Screens.waitFor(() -> p.fbUserNameText.getText().length() > 0);
        return p;
    }

    /** The home screen after the app starts with the saved login. */
    private AcceuilActivity home() {
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Advances the main looper four seconds so delayed work the splash screen posted within
        // that time runs.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilActivity home = (AcceuilActivity) Screens.next(splash);
        // vipPrice appears in the preferences once the home screen's loads have stored it; tests
        // start only after that.
        Screens.waitFor(() -> prefs().contains("vipPrice"));
        return home;
    }

    /** The identity details saved with a PIN, as the verification screen leaves them. */
    private void identity(String pin) {
        // The PIN popups in later steps are compared with this pin; info gives the user saved
        // identity details.
        user.put("info", Map.of("name", "Samir"));
        user.put("pin", pin);
    }

    /** Types the PIN into the confirm popup the screen opened and confirms. */
    private static void pin(Activity screen, String pin) {
        // Uses the most recent popup window, so it must be called right after the action that
        // opens the PIN popup.
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.passwordET)).setText(pin);
        popup.findViewById(R.id.confirm).performClick();
    }

    /** The last code the back end sent to the recipient (what the user reads in the SMS or mail). */
    private static String codeSent(String to) {
        // Waits because the code is stored only when the screen's request reaches the back end;
        // the recipient is the phone or e-mail the code was sent to.
        Screens.waitFor(() -> BackEnd.shared().table("codes").containsKey(to));
        return String.valueOf(BackEnd.shared().table("codes").get(to).get("code"));
    }

    /** Types a six-digit code into the boxes code1..code6 of the view. */
    private static void typeCode(View view, String code) {
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        // Puts one character in each box, so the code must have at least six characters or
        // substring throws.
        for (int i = 0; i < 6; i++) ((EditText) view.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }

    /** Taps the view under root that shows the text (a bottom-bar item). */
    private static void tap(View root, String text) {
        // Every matching TextView in the tree is clicked, not only the first one found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tap(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static boolean called(String path) {
        return BackEnd.shared().log.stream().anyMatch(l -> l.contains(path));
    }

    /** The next screen started that answers the action (system intents before it are passed over). */
    private static Intent started(Activity from, String action) {
        // Each intent read is taken off the queue, including the ones skipped, and null is
        // returned once the queue is empty.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) if (action.equals(i.getAction())) return i;
        return null;
    }

    private static <T extends View> T inDialog(int id) {
        // Finds the view in the latest dialog; the cast to T is unchecked, so a wrong type fails
        // where the value is used.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void viewProfileAndSwitchCurrency() {
        signIn(0);
        profilActivity p = profile();
        assertTrue(Screens.texts(p).containsAll(List.of("Samir", "9647701234567", "رقم الهاتف موثق", "العملة بالدولار")));
        p.editPriceIcon.performClick();
        inDialog(R.id.changeToDinars).performClick();
        assertEquals("العملة بالدينار", p.coinText.getText().toString());
        // The dinars choice is saved, since Utils.getTypeCoins reads it back as "dinars".
        assertEquals("dinars", Utils.getTypeCoins(p));
    }

    @Test
    public void changeDisplayName() {
        signIn(0);
        profilActivity p = profile();
        p.editNameIcon.performClick();
        ((EditText) inDialog(R.id.newNameEdit)).setText("Samir Ali");
        inDialog(R.id.saveEditName).performClick();
        Screens.waitFor(() -> p.fbUserNameText.getText().toString().equals("Samir Ali"));
        assertEquals("Samir Ali", p.fbUserNameText.getText().toString());
        assertEquals("تم تغيير الإسم", ShadowToast.getTextOfLatestToast());
        // The new name is saved on the back-end user, not only shown on screen.
        assertEquals("Samir Ali", user.get("nomprenom"));
    }

    @Test
    public void buyVip() {
        signIn(1500);
        profilActivity p = profile();
        p.buyVipLayout.performClick();
        inDialog(R.id.yes).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("تم تفعيل الـ VIP الخاص بك", ShadowToast.getTextOfLatestToast());
        assertEquals(AcceuilActivity.class, Screens.next(p).getClass());
        // 1500 points less the VIP price leaves 500, so the price is 1000 points;
        // profileChecksCatchMistakes shows that 500 points is not enough.
        assertEquals("500", user.get("pointAmount"));
    }

    /** The phone's picture store: a saved picture (insert) gets id 1; the test serves the bytes. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The MIME type depends only on the path ending: ".gif" gives image/gif and anything else
         * image/jpeg.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".gif") ? "image/gif" : "image/jpeg"; }
        /**
         * Every insert returns id 1 on the given URI, so a saved picture always gets the address
         * that changeProfilePhoto serves from saved.jpg.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        /**
         * A query returns a null cursor, so no rows can be read through this provider.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
    }

    /** Serves a picture file of the cache at the address. */
    private static void servePicture(Context context, Uri uri, String name) {
        File file = new File(context.getCacheDir(), name);
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        // The suppliers cannot throw checked exceptions, so a missing file is rethrown unchecked
        // when the stream is opened.
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        // Writes to the address go to the same cache file that reads come from.
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        signIn(0);
        profilActivity p = profile();
        // Registers Gallery under the "media" authority, so MediaStore addresses resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A 40 × 40 bitmap saved as JPEG at quality 90 is the picture the app reads from the
        // picked address.
        try (OutputStream out = new FileOutputStream(new File(p.getCacheDir(), "photo.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.parse("content://media/external/images/photo.jpg");
        servePicture(p, picked, "photo.jpg");
        servePicture(p, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), "saved.jpg");
        // The read permission is granted before the icon is clicked, so the app goes straight to
        // the picker.
        shadowOf(p.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        p.updateImageIcon.performClick();
        // The picker result is delivered first; the crop screen is started only after it arrives.
        shadowOf(p).receiveResult(started(p, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = started(p, CropImage.activity(picked).getIntent().getAction());
        shadowOf(p).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, picked));
        inDialog(R.id.sendMultFile).performClick();
        // The upload is done once the user's image is set and equals the address stored in the
        // preferences.
        Screens.waitFor(() -> !String.valueOf(user.get("image")).isEmpty() && user.get("image").equals(prefs().getString("userImage", "")));
        assertTrue(String.valueOf(user.get("image")).startsWith(BackEnd.shared().url()));
        assertEquals(user.get("image"), prefs().getString("userImage", ""));
    }

    @Test
    public void linkAndUnlinkFacebook() throws Exception {
        signIn(0);
        identity("4321");
        profilActivity p = profile();
        // The login manager returns this account and profile; finally clears them so later tests
        // do not get them.
        LoginManager.setTestAccount(new AccessToken("fb-token", "app", "fb-77"),
                new JSONObject().put("id", "fb-77").put("name", "Samir"));
        try {
            p.editFacebookIcon.performClick();
            pin(p, "1111");
            CounterJobsTest.toast("كلمة السر غير صحيحة");
            // A wrong PIN does not link the account.
            assertEquals(null, user.get("IDfacebook"));
            p.editFacebookIcon.performClick();
            pin(p, "4321");
            Screens.waitFor(() -> "fb-77".equals(user.get("IDfacebook")) && "تم توثيق حساب الفيسبوك".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("حساب الفيسبوك موثق", p.facebookStatusText.getText().toString());
            assertEquals(View.VISIBLE, p.deleteFacebookIcon.getVisibility());
            p.deleteFacebookIcon.performClick();
            // Unlinking clears IDfacebook and shows the link icon again.
            Screens.waitFor(() -> user.get("IDfacebook") == null && p.editFacebookIcon.getVisibility() == View.VISIBLE);
            assertEquals("توثيق حساب الفيسبوك", p.facebookStatusText.getText().toString());
        } finally {
            LoginManager.setTestAccount(null, null);
        }
    }

    @Test
    public void addEmail() {
        signIn(0);
        identity("4321");
        profilActivity p = profile();
        // isVerified must be "true" before the e-mail icon is used; the value loads
        // asynchronously.
        Screens.waitFor(() -> "true".equals(p.isVerified));
        p.editGmailIcon.performClick();
        pin(p, "4321");
        ((EditText) inDialog(R.id.gmailEdit)).setText("samir@mail.test");
        inDialog(R.id.gmailButton).performClick();
        // The code boxes are in the latest dialog's window, so the code read from the back end is
        // typed there.
        typeCode(ShadowDialog.getLatestDialog().getWindow().getDecorView(), codeSent("samir@mail.test"));
        ((EditText) inDialog(R.id.myPassword)).setText("pw1234");
        inDialog(R.id.codeButton).performClick();
        Screens.waitFor(() -> "samir@mail.test".equals(p.gmailText.getText().toString()));
        assertEquals("بريد الكتروني موثق", p.gmailStatusText.getText().toString());
        assertEquals("samir@mail.test", user.get("email"));
    }

    @Test
    public void addMobileNumber() {
        signIn(0);
        // With the password blanked, the profile reports isVerified as "false", and the phone icon
        // opens AddPhoneActivity instead of ChangePhoneActivity.
        user.put("password", "");
        identity("4321");
        profilActivity p = profile();
        Screens.waitFor(() -> "false".equals(p.isVerified));
        p.editPhoneIcon.performClick();
        AddPhoneActivity add = (AddPhoneActivity) Screens.next(p);
        add.phoneInput.setText("7709876543");
        add.sendSmsButton.performClick();
        pin(add, "4321");
        // The code goes to the number with the picker's country code in front, so it is looked up
        // under that full number.
        String to = add.countryCodePicker.getSelectedCountryCode() + "7709876543";
        typeCode(add.getWindow().getDecorView(), codeSent(to));
        Screens.waitFor(() -> add.codeLayout.getVisibility() == View.VISIBLE);
        add.passwordInput.setText("newpw1");
        add.confirmPasswordInput.setText("newpw1");
        add.saveMobileButton.performClick();
        // The screen closes back to the profile, which shows the new full number; the password set
        // here becomes the account password.
        profilActivity back = (profilActivity) Screens.next(add);
        assertEquals(to, back.phoneText.getText().toString());
        assertEquals("newpw1", user.get("password"));
    }

    @Test
    public void changeWhatsAppNumber() {
        signIn(0);
        identity("4321");
        profilActivity p = profile();
        Screens.waitFor(() -> "true".equals(p.isVerified));
        p.editPhoneIcon.performClick();
        ChangePhoneActivity change = (ChangePhoneActivity) Screens.next(p);
        // With isVerified "true", the phone icon opens the WhatsApp number change rather than
        // adding a mobile number.
        assertEquals("تغيير رقم الواتساب", change.phoneTitleView.getText().toString());
        change.phoneInput.setText("7701112233");
        change.passwordInput.setText("pw1234");
        change.saveNumberButton.performClick();
        pin(change, "4321");
        String to = change.countryPicker.getSelectedCountryCode() + "7701112233";
        String code = codeSent(to);
        // The code field is used only after the confirm button has been shown.
        Screens.waitFor(() -> change.confirmCodeButton.getVisibility() == View.VISIBLE);
        change.smsCodeInput.setText(code);
        change.confirmCodeButton.performClick();
        profilActivity back = (profilActivity) Screens.next(change);
        assertEquals(to, back.phoneText.getText().toString());
    }

    @Test
    public void changeOwnPassword() {
        signIn(0);
        profilActivity p = profile();
        Screens.waitFor(() -> p.updatePasswordLayout.getVisibility() == View.VISIBLE);
        p.updatePasswordLayout.performClick();
        UpdatePasswordProfilActivity u = (UpdatePasswordProfilActivity) Screens.next(p);
        u.oldPassword.setText("pw1234");
        u.newPassword.setText("pw5678");
        u.newPasswordConfirm.setText("pw5678");
        u.createButton.performClick();
        // The screen returns to the profile only when the old password matches; the new one is
        // then saved on the user.
        assertEquals(profilActivity.class, Screens.next(u).getClass());
        assertEquals("pw5678", user.get("password"));
    }

    @Test
    public void verifyIdentity() {
        signIn(0);
        profilActivity p = profile();
        p.verifyAccountText.performClick();
        verificationCompteActivity v = (verificationCompteActivity) Screens.next(p);
        v.tFullName.setText("Ali");
        v.prenom.setText("Samir");
        v.tAdresse.setText("12 Rashid St");
        v.tCity.setText("Baghdad");
        v.tCuontry.setText("Iraq");
        v.time.setText("1990-05-01");
        v.homme.performClick();
        // The PIN set here is saved on the user, and hasInfo is saved as "true" in the
        // preferences.
        v.pass.setText("4321");
        v.confPass.setText("4321");
        v.btnConfirm.performClick();
        assertEquals(profilActivity.class, Screens.next(v).getClass());
        assertEquals("تم توثيق الحساب", ShadowToast.getTextOfLatestToast());
        assertEquals("true", prefs().getString("hasInfo", ""));
        assertEquals("4321", user.get("pin"));
    }

    /** Saved details that lack one field still fill the rest of the form, so an update keeps them. */
    @Test
    public void updateIdentityWithADetailMissing() {
        signIn(0);
        // The details have no address, and the form must still be filled with the fields that
        // exist.
        user.put("info", new HashMap<>(Map.of("name", "Samir", "firstName", "Ali", "city", "Baghdad", "country", "Iraq",
                "gender", "ذكر", "dateBirth", "1990-05-01")));
        user.put("pin", "4321");
        prefs().edit().putString("hasInfo", "true").commit();
        profilActivity p = profile();
        p.verifyAccountText.performClick();
        // With hasInfo already "true", the verify link asks for the PIN before it opens the form.
        pin(p, "4321");
        verificationCompteActivity v = (verificationCompteActivity) Screens.next(p);
        assertEquals("Baghdad", v.tCity.getText().toString());
        assertEquals("1990-05-01", v.time.getText().toString());
        v.tAdresse.setText("12 Rashid St");
        // tAncPass takes the current PIN, which the update asks for.
        v.tAncPass.setText("4321");
        v.btnUpdate.performClick();
        assertEquals(profilActivity.class, Screens.next(v).getClass());
        assertEquals("Baghdad", ((Map<?, ?>) user.get("info")).get("city"));
    }

    @Test
    public void missions() {
        signIn(0);
        // One finished task; with the two missions the screen lists, it shows 1 of 2, 50 %.
        BackEnd.shared().table("userTasks").put("t1", new HashMap<>(Map.of("user", user.get("id"), "task_id", "invite", "status", "done")));
        profilActivity p = profile();
        p.missionLayout.performClick();
        MissionActivity m = (MissionActivity) Screens.next(p);
        Screens.waitFor(() -> m.missionAdapter.getItemCount() == 2);
        assertEquals("1/2", m.missionNumber.getText().toString());
        assertEquals("50%", m.percentText.getText().toString());
    }

    @Test
    public void referredUsers() {
        signIn(0);
        for (int i = 1; i <= 12; i++) {
            // Twelve users share this user's referral code as their parent, with phones ending 11
            // to 22, so the list shows 10 on the first page and 2 on the next.
            BackEnd.shared().newUser("Child " + i, "96477000000" + (10 + i), "x").put("parent", user.get("codeparrainage"));
        }
        profilActivity p = profile();
        p.groupIcon.performClick();
        listFilsActivity l = (listFilsActivity) Screens.next(p);
        Screens.waitFor(() -> l.childrenList.getAdapter() != null && l.childrenList.getAdapter().getItemCount() == 10);
        assertEquals(10, l.childrenList.getAdapter().getItemCount());
        l.nextButton.performClick();
        Screens.waitFor(() -> l.childrenList.getAdapter().getItemCount() == 2);
        assertEquals(2, l.childrenList.getAdapter().getItemCount());
    }

    private static void historyRow(Map<String, Object> u, String type, String amount) {
        Map<String, Object> row = new HashMap<>(Map.of("user", u.get("id"), "amount", amount, "nature_transaction", "debit",
                "type_operation", type, "transaction", type, "type", type, "ms", System.currentTimeMillis()));
        // The key is the table size at insert time, so keys stay unique only while no row is
        // removed.
        BackEnd.shared().table("historiques").put("h" + BackEnd.shared().table("historiques").size(), row);
    }

    @Test
    public void transactionHistory() {
        signIn(0);
        // Twelve rows in all, eleven conversions and one badge, so the pages hold 10 and 2.
        for (int i = 0; i < 11; i++) historyRow(user, "conversion", String.valueOf(10 + i));
        historyRow(user, "badge", "300");
        profilActivity p = profile();
        p.historyLayout.performClick();
        ListHistoriqueActivity h = (ListHistoriqueActivity) Screens.next(p);
        Screens.waitFor(() -> h.historyItems.size() == 10);
        assertEquals(10, h.historiqueListRecycle.getAdapter().getItemCount());
        // On the first page, previous loads nothing: the spinner stays hidden and the list stays
        // shown.
        h.prevPage.performClick();
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(h.progressBar.getVisibility(), h.historiqueListRecycle.getVisibility()));
        h.nextPage.performClick();
        Screens.waitFor(() -> h.historyItems.size() == 2);
        assertEquals(2, h.historyItems.size());
        // The third category keeps only the badge row, the one with amount 300.
        h.categoriesRecycler.getChildAt(2).performClick();
        Screens.waitFor(() -> h.historyItems.size() == 1);
        assertEquals("300", h.historyItems.get(0).amount);
    }

    /** A kind with no icon of its own (a cash-out) shows its amount, also in the row an info entry showed on the page before. */
    @Test
    public void transactionHistoryShowsTheAmountOfAnyKind() {
        signIn(0);
        for (int i = 0; i < 10; i++) historyRow(user, "info", "0");
        historyRow(user, "cashout", "100000");
        // The info rows get created_at "2" and the cash-out "1", so all ten info rows fill the
        // first page and the cash-out is alone on the second.
        for (Map<String, Object> row : BackEnd.shared().table("historiques").values()) row.put("created_at", "info".equals(row.get("type")) ? "2" : "1");
        profilActivity p = profile();
        p.historyLayout.performClick();
        ListHistoriqueActivity h = (ListHistoriqueActivity) Screens.next(p);
        Screens.waitFor(() -> h.historyItems.size() == 10);
        // Measuring and laying out makes the RecyclerView create its row views, so getChildAt(0)
        // is not null.
        h.historiqueListRecycle.measure(0, 0);
        h.historiqueListRecycle.layout(0, 0, 1000, 4000);
        assertEquals(View.GONE, h.historiqueListRecycle.getChildAt(0).findViewById(R.id.myNumber).getVisibility());
        h.nextPage.performClick();
        Screens.waitFor(() -> h.historyItems.size() == 1);
        h.historiqueListRecycle.measure(0, 0);
        h.historiqueListRecycle.layout(0, 0, 1000, 4000);
        // The same first row, which showed an info entry with the amount hidden, now shows the
        // cash-out with its amount visible.
        assertEquals(View.VISIBLE, h.historiqueListRecycle.getChildAt(0).findViewById(R.id.myNumber).getVisibility());
    }

    private userStoreActivity store(int points) {
        signIn(points);
        identity("4321");
        profilActivity p = profile();
        p.backLayout.performClick();
        userStoreActivity st = (userStoreActivity) Screens.next(p);
        // Waits for all three catalogs to load before any item is clicked.
        Screens.waitFor(() -> !st.storeGridItems.isEmpty() && !st.cadreGridItems.isEmpty() && !st.recyclerItems.isEmpty());
        return st;
    }

    @Test
    public void storeOwnedItemsAndCatalogs() {
        signIn(0);
        // Badge "1" and border "2" are owned, which leaves one badge, one frame and two code items
        // to show.
        user.put("badges", new ArrayList<>(List.of("1")));
        user.put("borders", new ArrayList<>(List.of("2")));
        profilActivity p = profile();
        p.backLayout.performClick();
        userStoreActivity st = (userStoreActivity) Screens.next(p);
        Screens.waitFor(() -> !st.storeGridItems.isEmpty() && !st.cadreGridItems.isEmpty() && st.recyclerItems.size() == 2);
        assertEquals(1, st.storeAdapter.getItemCount());
        assertEquals(1, st.storeGridAdapter.getCount());
        assertEquals("300", ((BadgeItem) st.storeGridItems.get(0)).price);
        assertEquals(1, st.cadreAdapter.getItemCount());
        assertEquals("200", ((BadgeItem) st.cadreGridItems.get(0)).price);
        assertEquals(2, st.recyclerAdapter.getItemCount());
    }

    @Test
    public void buyBadgeFrameAndCode() {
        userStoreActivity st = store(2000);
        // getView builds the first grid cell directly, so it can be clicked without laying out the
        // grid.
        st.storeGridAdapter.getView(0, null, st.storeGrid).findViewById(R.id.layoutClick).performClick();
        pin(st, "4321");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(st.getString(R.string.badgetAchatAvecsuccess), ShadowToast.getTextOfLatestToast());
        st.cadreGridAdapter.getView(0, null, st.cadreGrid).findViewById(R.id.layoutClick).performClick();
        pin(st, "4321");
        // The frame purchase is confirmed by its own toast, separate from the badge toast.
        Screens.waitFor(() -> st.getString(R.string.cadreAchatAvecsuccess).equals(ShadowToast.getTextOfLatestToast()));
        st.recyclerView.measure(0, 0);
        // The list is laid out so its first row view exists for the click below.
        st.recyclerView.layout(0, 0, 1000, 2000);
        st.recyclerView.getChildAt(0).findViewById(R.id.layoutCodeParrainage).performClick();
        inDialog(R.id.confirmCodeBuy).performClick();
        pin(st, "4321");
        Screens.waitFor(() -> "تم إرسال الطلب ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("1", "1"), List.of(((List<?>) user.get("badges")).get(0), ((List<?>) user.get("borders")).get(0)));
        // The three purchases take 100, 200 and 500 points: 2000 − 100 − 200 − 500 = 1200.
        assertEquals(String.valueOf(2000 - 100 - 200 - 500), user.get("pointAmount"));
    }

    private acticitefriendslist wallet(int points) {
        signIn(points);
        identity("4321");
        AcceuilActivity home = home();
        // The wallet screen opens from the bottom-bar item with that label on the home screen.
        tap(home.bottomNav, "المتجر");
        acticitefriendslist w = (acticitefriendslist) Screens.next(home);
        // Waits until the balance is shown, which means the wallet data has loaded.
        Screens.waitFor(() -> w.balanceText.getText().length() > 0);
        return w;
    }

    @Test
    public void walletConvertAndSendPoints() {
        Map<String, Object> friend = BackEnd.shared().newUser("Nour", "9647705550000", "x");
        acticitefriendslist w = wallet(1000);
        assertEquals("1000", w.balanceText.getText().toString());
        w.pointNumberInput.setText("300");
        w.convertButton.performClick();
        Screens.waitFor(() -> "تم تحويل النقاط إلى مجوهرات".equals(ShadowToast.getTextOfLatestToast()));
        // At one point per diamond, 300 points become 300 diamonds and leave 700 points.
        assertEquals("300", user.get("diamondAmount"));

        // After the conversion the wallet returns home, so the transfer starts from a freshly
        // opened wallet.
        AcceuilActivity home = (AcceuilActivity) Screens.next(w);
        tap(home.bottomNav, "المتجر");
        acticitefriendslist w2 = (acticitefriendslist) Screens.next(home);
        w2.friendOptionLayout.performClick();
        w2.uploadEdit.setText(String.valueOf(friend.get("codeparrainage")));
        w2.findViewById(R.id.searchFriendBtn).performClick();
        Screens.waitFor(() -> "Nour".equals(w2.friendName.getText().toString()));
        w2.wantedAmountInputFr.setText("200");
        w2.secondMessage.performClick();
        pin(w2, "4321");
        Screens.waitFor(() -> w2.getString(R.string.pointSendWithSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", friend.get("pointAmount"));
        // After the 300 converted and the 200 sent: 1000 − 300 − 200 = 500, and the friend gets
        // the 200.
        assertEquals("500", user.get("pointAmount"));
    }

    @Test
    public void cashOut() {
        acticitefriendslist w = wallet(150000);
        w.cashOptionLayout.performClick();
        // 100000 is exactly the currencyMin set in signIn, so the amount is accepted.
        w.wantedPointInput.setText("100000");
        w.confirmTransferLayout.performClick();
        InfoCarteActivity card = (InfoCarteActivity) Screens.next(w);
        card.zainCashRadio.performClick();
        card.zainCashNumberInput.setText("07701234567");
        card.confirmButton.performClick();
        pin(card, "4321");
        assertEquals(AcceuilActivity.class, Screens.next(card).getClass());
        // 150000 − 100000 = 50000; the cash-out row keeps the number typed for the chosen method.
        assertEquals("50000", user.get("pointAmount"));
        assertEquals("07701234567", BackEnd.shared().table("cashOuts").values().iterator().next().get("zainNumber"));
    }

    @Test
    public void buyRechargeCard() {
        signIn(1000);
        identity("4321");
        BackEnd.shared().table("products").put("5", new HashMap<>(Map.of("id", 5, "name", "Zain 5$", "prix", 150, "img",
                BackEnd.shared().url() + "files/z.png", "type", "recharge", "kind", "mobile", "category", 1, "description", "")));
        AcceuilActivity home = home();
        tap(home.bottomNav, "الشحن");
        inDialog(R.id.goToProduct).performClick();
        ProductActivity shop = (ProductActivity) Screens.next(home);
        shop.mobileProductTab.performClick();
        Screens.waitFor(() -> !shop.products.isEmpty());
        shop.productList.measure(0, 0);
        // Lays the list out 4000 pixels tall so the row for the product is created; child index
        // then matches list position.
        shop.productList.layout(0, 0, 1000, 4000);
        int card = 0;
        while (!"5".equals(((BuyCardData) shop.products.get(card)).id)) card++;
        shop.productList.getChildAt(card).findViewById(R.id.addToCart).performClick();
        ((EditText) inDialog(R.id.numWhats)).setText("7701234567");
        inDialog(R.id.saveWhats).performClick();
        pin(shop, "4321");
        Screens.waitFor(() -> "تم إرسال طلب الشحن".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("850", user.get("pointAmount"));
        // Only the ending is checked, since the saved phone may have a prefix in front of the
        // typed digits.
        assertTrue(String.valueOf(BackEnd.shared().table("recharges").values().iterator().next().get("phone")).endsWith("7701234567"));
    }

    /** An empty name, too few points for VIP, a new password equal to the old one or a wrong old one, a wrong PIN for a new address. */
    @Test
    public void profileChecksCatchMistakes() {
        signIn(500);
        identity("4321");
        profilActivity p = profile();
        p.editNameIcon.performClick();
        // Saving an empty name shows a toast and leaves the name dialog open.
        inDialog(R.id.saveEditName).performClick();
        assertEquals("\u06cc\u0631\u062c\u0649 \u0645\u0644\u0621 \u0627\u0644\u0628\u06cc\u0627\u0646\u0627\u062a", ShadowToast.getTextOfLatestToast());
        assertTrue(p.nameDialog.isShowing());
        p.nameDialog.dismiss();

        p.buyVipLayout.performClick();
        inDialog(R.id.yes).performClick();
        assertEquals(p.getString(R.string.soldInsufissant), ShadowToast.getTextOfLatestToast());
        assertTrue(p.buyVipLayout.isEnabled());
        // The VIP request path is missing from the log, so the refusal for too few points happens
        // before any call.
        assertFalse(called("AZ1EA2ZA1ZZ2Z23"));

        Screens.waitFor(() -> p.updatePasswordLayout.getVisibility() == View.VISIBLE);
        p.updatePasswordLayout.performClick();
        UpdatePasswordProfilActivity u = (UpdatePasswordProfilActivity) Screens.next(p);
        u.oldPassword.setText("pw1234");
        u.newPassword.setText("pw1234");
        u.newPasswordConfirm.setText("pw1234");
        u.createButton.performClick();
        // A new password equal to the old one is refused before anything is sent.
        assertEquals("يرجى إدخال كلمة مرور مختلفة", ShadowToast.getTextOfLatestToast());
        u.oldPassword.setText("wrong1");
        u.newPassword.setText("pw9999");
        u.newPasswordConfirm.setText("pw9999");
        u.createButton.performClick();
        // A wrong old password is sent to the back end; the test waits for that call and for the
        // button to be enabled again.
        Screens.waitFor(() -> called("0593D3643B0E80A8AF07ED48") && u.createButton.isEnabled());
        assertTrue(u.createButton.isEnabled());
        assertEquals("تعذر تغيير كلمة المرور", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
        // The screen stays open after the failed change and the password is unchanged.
        assertEquals("pw1234", user.get("password"));

        Screens.waitFor(() -> "true".equals(p.isVerified));
        p.editGmailIcon.performClick();
        // The wrong PIN 9999 does not stop the code from being sent; it is refused only after the
        // code and password are submitted.
        pin(p, "9999");
        ((EditText) inDialog(R.id.gmailEdit)).setText("samir@mail.test");
        inDialog(R.id.gmailButton).performClick();
        typeCode(ShadowDialog.getLatestDialog().getWindow().getDecorView(), codeSent("samir@mail.test"));
        ((EditText) inDialog(R.id.myPassword)).setText("pw1234");
        inDialog(R.id.codeButton).performClick();
        CounterJobsTest.toast("كلمة السر غير صحيحة");
        // No e-mail is saved after the refusal.
        assertEquals(null, user.get("email"));
    }

    /** Converting more points than held, a wrong PIN for a transfer, a cash-out below the minimum. */
    @Test
    public void walletChecksCatchMistakes() {
        Map<String, Object> friend = BackEnd.shared().newUser("Nour", "9647705550000", "x");
        acticitefriendslist w = wallet(2000);
        w.pointNumberInput.setText("2500");
        w.convertButton.performClick();
        // 2500 is more than the 2000 held, so the conversion is refused and no request is logged.
        assertEquals(w.getString(R.string.incorrectAmount), ShadowToast.getTextOfLatestToast());
        assertFalse(called("sendRequestToConvert"));

        w.friendOptionLayout.performClick();
        w.uploadEdit.setText(String.valueOf(friend.get("codeparrainage")));
        w.findViewById(R.id.searchFriendBtn).performClick();
        Screens.waitFor(() -> "Nour".equals(w.friendName.getText().toString()));
        w.wantedAmountInputFr.setText("200");
        w.secondMessage.performClick();
        pin(w, "0000");
        // A wrong PIN is reported only after the back end has been called; the button is enabled
        // again and the balance stays 2000.
        Screens.waitFor(() -> called("postHistorique") && w.secondMessage.isEnabled());
        assertEquals("كلمة السر غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertEquals("2000", user.get("pointAmount"));

        w.cashOptionLayout.performClick();
        w.wantedPointInput.setText("1500");
        w.confirmTransferLayout.performClick();
        // 1500 is below the 100000 minimum, so the cash-out is refused and the wallet stays open.
        assertEquals("الحد الأدنى للتحويل هو 100000 نقطه", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
    }
}
