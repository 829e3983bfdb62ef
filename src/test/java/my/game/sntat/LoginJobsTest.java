/*
 * Drives sign-in, sign-up, forgotten-password, terms, blocking and logout flows through real
 * activities built with Robolectric, against the shared BackEnd. The tests seed and inspect that
 * backend's users and codes tables and its settings. Each test fills a screen's fields, clicks,
 * then takes Screens.next(...) as the screen that followed, and checks the "UserTel" preferences,
 * Utils.getCurrentUser and the user's backend record. Codes sent by SMS or e-mail are read from
 * the codes table, so flows that need one can be finished. Google and Facebook are replaced by
 * test accounts, which noAccounts clears after every test.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackEnd;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login, registration and account jobs, driven from the screens that open them. */
@RunWith(SntatTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs after every test so a Google or Facebook test account, or a current access token,
     * cannot leak into the next test and sign it in.
     */
    @After
    public void noAccounts() {
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestAccount(null, null);
        AccessToken.setCurrentAccessToken(null);
    }

    private static BackEnd back() {
        return BackEnd.shared();
    }

    /**
     * Reads the last code the backend recorded for a destination. The key is the full number with
     * its country prefix, such as "9647709876543", or the e-mail address.
     */
    private static String code(String to) {
        return (String) back().table("codes").get(to).get("code");
    }

    /**
     * These are the preferences the app keeps its session in; tests read userMobile, userEmail,
     * userNom, userConfirmCondition and userId from them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE);
    }

    private static ChoixLoginActivity choice() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the test touches them.
        return Robolectric.buildActivity(ChoixLoginActivity.class).setup().get();
    }

    /** The home screen, reached from the launcher with the saved session (terms of that version accepted). */
    private static AcceuilActivity home(String termsVersion) {
        // commit() writes synchronously, so the splash screen sees both values at once. Tests pass
        // "2" where they expect the terms screen next, and "1" where they expect the home screen
        // to stay in front.
        prefs().edit().putString("versionTermOfUse", termsVersion).putString("userDateLogin", "20240101_101010").commit();
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Advances the main looper's clock by four seconds, so work the splash has posted with a
        // delay runs before its next screen is taken.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return (AcceuilActivity) Screens.next(splash);
    }

    /** Leaves aside what screens opened before (the home's permission requests...). */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The login choice's "sign in" button opens the login screen. */
    private static LoginActivity login() {
        // Empties the queue of started activities first, so the screen taken next is the one the
        // sign-in button opens and not an earlier one.
        drain();
        ChoixLoginActivity choice = choice();
        click(choice, "تسجيل الدخول");
        return (LoginActivity) Screens.next(choice);
    }

    /** A provider button of the login choice, then the sponsor code in its popup. */
    private static void sponsor(ChoixLoginActivity choice, View provider, String code) {
        provider.performClick();
        // The provider click opens the sponsor popup, which is the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.codeparinage)).setText(code);
        popup.findViewById(R.id.sauvParrain).performClick();
    }

    private static void click(Activity a, String text) {
        // The search starts at the decor view and needs an exact text match. performClick returns
        // false when the view has no click listener, so the assertion fails with "no " plus the
        // text in that case too.
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null && v.performClick());
    }

    private static View find(View v, String text) {
        // contentEquals compares the label as it stands, so trailing spaces or different wording
        // give no match. The tree is searched depth first, and the first match in child order
        // wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The toast the action leads to (waiting for the reply it may need). */
    private static String toast(Runnable action) {
        // Clearing earlier toasts first makes the wait below end only on a toast this action
        // produced.
        ShadowToast.reset();
        action.run();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Map<String, Object> user(String name, String phone, String password, String key, String value) {
        // Tests treat the returned map as the user's backend record: they add fields to it before
        // signing in and read changes such as the new password back from it.
        Map<String, Object> u = back().newUser(name, phone, password);
        if (key != null) u.put(key, value);
        return u;
    }

    /** The Google sign-in screen answers the request the app made with the test account. */
    private static void googleAnswers(Activity a) {
        // Takes the intent started for a result, drops the same request from the plain
        // started-activity queue, and delivers RESULT_OK with that intent as the result data.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, asked);
    }

    private static GoogleSignInAccount google(String id, String email) {
        // This account carries the userinfo.email scope.
        // googleWithoutProfileScopeSignsInByEmailCode uses only "openid" and is sent to the e-mail
        // code popup instead.
        return new GoogleSignInAccount(id, "id-token-" + id, email, "Nour", null, List.of(new Scope("https://www.googleapis.com/auth/userinfo.email")));
    }

    @Test
    public void pickSignInMethodWithSponsorCode() {
        Map<String, Object> karim = user("Karim", "9647700000001", "pw", null, null);
        ChoixLoginActivity choice = choice();
        // "11111" is no user's sponsor code, so the popup's save gives the codeParrainageNotExist
        // toast and no next screen.
        assertEquals(choice.getString(R.string.codeParrainageNotExist), toast(() -> sponsor(choice, choice.telButton, "11111")));
        // A real sponsor code from the seeded record leads, for the phone button, to the phone
        // check screen, which gets the code as the "codePere" extra.
        sponsor(choice, choice.telButton, (String) karim.get("codeparrainage"));
        Activity next = Screens.next(choice);
        assertEquals(verifiernumerophone.class, next.getClass());
        assertEquals(karim.get("codeparrainage"), next.getIntent().getStringExtra("codePere"));
        // A fresh choice screen is built, because the first one has already moved on.
        ChoixLoginActivity again = choice();
        sponsor(again, again.gmailButton, (String) karim.get("codeparrainage"));
        assertEquals(verifierAdresseEmail.class, Screens.next(again).getClass());
    }

    @Test
    public void phonePasswordLogin() {
        user("Samir", "9647701234567", "pw1234", null, null);
        LoginActivity login = login();
        // Country code 964 plus the local number 7701234567 gives the stored "9647701234567";
        // referralInput is the password field on this form.
        login.countryCodePicker.setCountryForPhoneCode(964);
        login.nameInput.setText("7701234567");
        login.referralInput.setText("pw1234");
        login.loginButton.performClick();
        assertEquals(AcceuilActivity.class, Screens.next(login).getClass());
        assertEquals("Samir", Utils.getCurrentUser().getUserNom());
        assertEquals("9647701234567", prefs().getString("userMobile", null));
    }

    @Test
    public void emailPasswordLogin() {
        user("Lina", null, "pw55", "email", "lina@mail.test");
        LoginActivity login = login();
        // The e-mail form is shown before its fields are filled and its own login button is used.
        login.switchToEmailText.performClick();
        login.emailInput.setText("lina@mail.test");
        login.referralInput.setText("pw55");
        login.loginEmailButton.performClick();
        assertEquals(AcceuilActivity.class, Screens.next(login).getClass());
        assertEquals("lina@mail.test", prefs().getString("userEmail", null));
    }

    @Test
    public void googleLogin() {
        user("Nour", null, null, "googleId", "g-42");
        GoogleSignIn.setTestAccount(google("g-42", "nour@mail.test"));
        LoginActivity login = login();
        // The test waits until the login screen's status text is filled before the Google button
        // is clicked.
        Screens.waitFor(() -> !"".equals(login.getStatusText()));
        login.gmailLoginButton.performClick();
        googleAnswers(login);
        assertEquals(AcceuilActivity.class, Screens.next(login).getClass());
        assertEquals("Nour", Utils.getCurrentUser().getUserNom());
    }

    @Test
    public void facebookSignUpThenLogin() throws Exception {
        Map<String, Object> karim = user("Karim", "9647700000001", "pw", null, null);
        // The Facebook test account pairs the token for user id "fb-7" with the profile JSON the
        // app is given.
        LoginManager.setTestAccount(new AccessToken("fb-token", "app", "fb-7"),
                new JSONObject().put("id", "fb-7").put("name", "Rami").put("email", "rami@mail.test"));
        ChoixLoginActivity choice = choice();
        sponsor(choice, choice.facebookButton, (String) karim.get("codeparrainage"));
        // A Facebook sign-up with a valid sponsor code goes straight to the home screen, with no
        // verification screen.
        assertEquals(AcceuilActivity.class, Screens.next(choice).getClass());
        // The new user is found by the IDfacebook field, and its parent field must hold the
        // sponsor's code.
        Map<String, Object> rami = back().table("users").values().stream().filter(u -> "fb-7".equals(u.get("IDfacebook"))).findFirst().get();
        assertEquals(karim.get("codeparrainage"), rami.get("parent"));

        LoginActivity login = login();
        // The same Facebook test account now signs in the user created above.
        login.facebookLoginButton.performClick();
        assertEquals(AcceuilActivity.class, Screens.next(login).getClass());
        assertEquals("Rami", Utils.getCurrentUser().getUserNom());
    }

    @Test
    public void signUpByPhoneSendsSmsCode() {
        // The phone check screen is built directly, with the codePere extra the choice screen
        // would have passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), verifiernumerophone.class).putExtra("codePere", "12345678");
        verifiernumerophone verify = Robolectric.buildActivity(verifiernumerophone.class, intent).setup().get();
        verify.ccp.setCountryForPhoneCode(964);
        verify.phoneNumberField.setText("7709876543");
        verify.sendSmsLayout.performClick();
        Activity form = Screens.next(verify);
        assertEquals(formulaireActivity.class, form.getClass());
        assertEquals("12345678", ((formulaireActivity) form).referralCode);
        // The code is stored under the full number, 964 + 7709876543, and has six characters.
        assertEquals(6, code("9647709876543").length());
    }

    @Test
    public void signUpWithGoogle() {
        Map<String, Object> karim = user("Karim", "9647700000001", "pw", null, null);
        GoogleSignIn.setTestAccount(google("g-9", "maya@mail.test"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), verifierAdresseEmail.class).putExtra("codePere", (String) karim.get("codeparrainage"));
        verifierAdresseEmail verify = Robolectric.buildActivity(verifierAdresseEmail.class, intent).setup().get();
        verify.gmailButton.performClick();
        // Between the two clicks the test waits for the screen's e-mail text to be filled;
        // googleAnswers then answers the request the second click made.
        Screens.waitFor(() -> !"".equals(verify.getEmailText()));
        verify.gmailButton.performClick();
        googleAnswers(verify);
        assertEquals(AcceuilActivity.class, Screens.next(verify).getClass());
        assertEquals("maya@mail.test", Utils.getCurrentUser().getUserEmail());
    }

    /** Offline, the Google button asks to try again instead of doing nothing. */
    @Test
    public void signUpWithGoogleOffline() {
        Map<String, Object> karim = user("Karim", "9647700000001", "pw", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), verifierAdresseEmail.class).putExtra("codePere", (String) karim.get("codeparrainage"));
        verifierAdresseEmail verify = Robolectric.buildActivity(verifierAdresseEmail.class, intent).setup().get();
        String online = Utils.baseURLUserManagement;
        // Port 1 on loopback makes user-management requests fail. The previous base URL is
        // restored in finally so later tests are not affected.
        Utils.baseURLUserManagement = "http://127.0.0.1:1/";
        try {
            assertEquals(verify.getString(R.string.pleaseRepeat), toast(verify.gmailButton::performClick));
        } finally {
            Utils.baseURLUserManagement = online;
        }
    }

    @Test
    public void finishRegistrationFormByEmail() {
        Map<String, Object> karim = user("Karim", "9647700000001", "pw", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), verifierAdresseEmail.class).putExtra("codePere", (String) karim.get("codeparrainage"));
        verifierAdresseEmail verify = Robolectric.buildActivity(verifierAdresseEmail.class, intent).setup().get();
        verify.emailField.setText("hadi@mail.test");
        verify.sendEmailLayout.performClick();
        formulaireActivity form = (formulaireActivity) Screens.next(verify);
        // Waits until the backend holds a code for the address before reading it.
        Screens.waitFor(() -> back().table("codes").containsKey("hadi@mail.test"));
        form.nameField.setText("Hadi");
        form.codeSmsField.setText(code("hadi@mail.test"));
        form.passwordField.setText("secret9");
        form.confirmPasswordField.setText("secret9");
        form.submitButton.performClick();
        assertEquals(AcceuilActivity.class, Screens.next(form).getClass());
        assertEquals("Hadi", prefs().getString("userNom", null));
        assertEquals("hadi@mail.test", Utils.getCurrentUser().getUserEmail());
    }

    @Test
    public void forgotPasswordByPhone() {
        Map<String, Object> samir = user("Samir", "9647701234567", "old", null, null);
        LoginActivity login = login();
        login.forgotPasswordText.performClick();
        // The forgotten-password link opens the confirmation screen, which is set to the phone
        // route here.
        ConfirmMobileFPActivity confirm = (ConfirmMobileFPActivity) Screens.next(login);
        confirm.ccp.setCountryForPhoneCode(964);
        confirm.phoneNumber.setText("7701234567");
        confirm.checkmobileBtn.performClick();
        UpdatePwdFPActivity update = (UpdatePwdFPActivity) Screens.next(confirm);
        update.smsCode.setText(code("9647701234567"));
        update.newPassword.setText("new1");
        update.newPasswordConfirm.setText("new1");
        update.createButton.performClick();
        // A successful reset returns to the login screen, and the new password shows in the
        // backend record.
        assertEquals(LoginActivity.class, Screens.next(update).getClass());
        assertEquals("new1", samir.get("password"));
    }

    /** By e-mail, typed with the space a keyboard puts after a word. */
    @Test
    public void forgotPasswordByEmail() {
        Map<String, Object> lina = user("Lina", null, "old", "email", "lina@mail.test");
        LoginActivity login = login();
        login.forgotPasswordText.performClick();
        ConfirmMobileFPActivity confirm = (ConfirmMobileFPActivity) Screens.next(login);
        confirm.switchTelEmail.performClick();
        // The trailing space is kept in the field, yet the code is looked up under the trimmed
        // address, so the screen must strip it before sending.
        confirm.emailAdresse.setText("lina@mail.test ");
        // The send button on the e-mail route is found by its label.
        click(confirm, "إرسال");
        UpdatePwdFPActivity update = (UpdatePwdFPActivity) Screens.next(confirm);
        Screens.waitFor(() -> back().table("codes").containsKey("lina@mail.test"));
        update.smsCode.setText(code("lina@mail.test"));
        update.newPassword.setText("new1");
        update.newPasswordConfirm.setText("new1");
        update.createButton.performClick();
        assertEquals(LoginActivity.class, Screens.next(update).getClass());
        assertEquals("new1", lina.get("password"));
    }

    @Test
    public void termsAcceptedFromHome() {
        // Accounts.signIn seeds a signed-in user; with home("2") the home screen opens the terms
        // screen.
        Map<String, Object> samir = Accounts.signIn("Samir", "9647701234567", "pw");
        AcceuilActivity home = home("2");
        TermOfUseActivity terms = (TermOfUseActivity) Screens.next(home);
        // Other screens started from home are dropped, so the screen taken after accepting is the
        // one the terms screen starts.
        drain();
        terms.acceptButton.performClick();
        assertEquals(AcceuilActivity.class, Screens.next(terms).getClass());
        // The accepted terms version is saved both in the backend record and in the preferences.
        assertEquals("2", samir.get("confirmCondition"));
        assertEquals("2", prefs().getString("userConfirmCondition", null));
    }

    @Test
    public void blockedAccountScreen() {
        // "block" set to "3" and a block reason stored in the record make the login end on the
        // block screen.
        user("Omar", "9647705550000", "pw", "block", "3").put("blockReason", "إساءة");
        LoginActivity login = login();
        login.countryCodePicker.setCountryForPhoneCode(964);
        login.nameInput.setText("7705550000");
        login.referralInput.setText("pw");
        login.loginButton.performClick();
        BloquageActivity blocked = (BloquageActivity) Screens.next(login);
        // The day count from the record is shown followed by a unit word.
        assertEquals("3 يوم", blocked.dayNumberView.getText().toString());
        // The test waits for defaultCode to be filled before opening the reason dialog.
        Screens.waitFor(() -> !blocked.defaultCode.isEmpty());
        blocked.raisonView.performClick();
        assertEquals("إساءة", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.raisonBlock)).getText().toString());
        click(blocked, "حسنا");
        assertEquals(ChoixLoginActivity.class, Screens.next(blocked).getClass());
        // Leaving the block screen returns to the login choice, and userId is removed from the
        // session preferences.
        assertFalse(prefs().contains("userId"));
    }

    @Test
    public void logOutFromProfile() {
        Map<String, Object> samir = Accounts.signIn("Samir", "9647701234567", "pw");
        AcceuilActivity home = home("1");
        drain();
        // GoToProfil is called directly, with the profile image view as the clicked view.
        home.GoToProfil(home.profilIV);
        profilActivity profile = (profilActivity) Screens.next(home);
        profile.dexText.performClick();
        assertEquals(LoginActivity.class, Screens.next(profile).getClass());
        assertFalse(prefs().contains("userId"));
        // Logging out also removes the token from the user's backend record.
        assertFalse(samir.containsKey("token"));
    }

    @Test
    public void loginRefusals() {
        user("Samir", "9647701234567", "pw1234", null, null);
        user("Hala", "9647702222222", "pw", "deleting", "true");
        LoginActivity login = login();
        login.countryCodePicker.setCountryForPhoneCode(964);
        login.nameInput.setText("7701234567");
        // With the password empty the form is refused, and the backend log has no entry for the
        // checked request, so the refusal happens before any call is sent.
        assertEquals("يرجى إدخال بيانات صحيحة", toast(login.loginButton::performClick));
        assertFalse(back().log.contains("POST /api/01F07A0EA295C8C6FA455ED4"));
        login.referralInput.setText("wrong");
        assertEquals("بيانات الدخول غير صحيحة", toast(login.loginButton::performClick));
        // After a wrong password the login button is enabled again, so the user can retry.
        assertTrue(login.loginButton.isEnabled());
        login.nameInput.setText("7702222222");
        login.referralInput.setText("pw");
        // An account marked deleting "true" gets its own refusal toast even with the right
        // password.
        assertEquals("جاري حذف الحساب", toast(login.loginButton::performClick));
        login.switchToEmailText.performClick();
        login.emailInput.setText("not-an-address");
        assertEquals("يرجى إدخال بيانات صحيحة", toast(login.loginEmailButton::performClick));
        assertTrue(login.loginEmailButton.isEnabled());
        // None of the refusals started another screen.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void registrationRefusals() {
        user("Samir", "9647701234567", "pw", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), verifiernumerophone.class).putExtra("codePere", "12345678");
        verifiernumerophone verify = Robolectric.buildActivity(verifiernumerophone.class, intent).setup().get();
        verify.ccp.setCountryForPhoneCode(964);
        verify.phoneNumberField.setText("7701");
        // A four-digit local number is refused with a toast before any code is sent.
        assertEquals("يرجى إدخال رقم الهاتف", toast(verify.sendSmsLayout::performClick));
        verify.phoneNumberField.setText("7701234567");
        // A number that already has an account gets the accountExist toast.
        assertEquals(verify.getString(R.string.accountExist), toast(verify.sendSmsLayout::performClick));
        // An SMS limit of "0" makes the next send hit the daily limit; the setting is removed in
        // finally even if an assertion fails.
        back().settings.put("smsLimit", "0");
        try {
            verify.phoneNumberField.setText("7703333333");
            assertEquals(verify.getString(R.string.haveLimitOfSmsToday), toast(verify.sendSmsLayout::performClick));
            assertTrue(verify.sendSmsLayout.isEnabled());
        } finally {
            back().settings.remove("smsLimit");
        }
        // With the limit gone, the same new number is accepted and leads to the form.
        verify.sendSmsLayout.performClick();
        formulaireActivity form = (formulaireActivity) Screens.next(verify);
        form.nameField.setText("Hadi");
        // Picks a code that cannot be the real one: "000000", or "111111" when the real code
        // happens to be "000000".
        form.codeSmsField.setText("000000".equals(code("9647703333333")) ? "111111" : "000000");
        form.passwordField.setText("secret9");
        form.confirmPasswordField.setText("secret8");
        // The password mismatch is reported while the code is also wrong, so passwords are checked
        // before the code.
        assertEquals("كلمة المرور غير متوافقة", toast(form.submitButton::performClick));
        form.confirmPasswordField.setText("secret9");
        assertEquals(form.getString(R.string.codeIncorrect), toast(form.submitButton::performClick));
        assertTrue(form.submitButton.isEnabled());
        // Only the seeded user exists, so no refused attempt created an account.
        assertEquals(1, back().table("users").size());
    }

    @Test
    public void forgotPasswordRefusals() {
        Map<String, Object> samir = user("Samir", "9647701234567", "old", null, null);
        // The confirmation screen is built directly, without going through the login screen.
        Activity confirmScreen = Robolectric.buildActivity(ConfirmMobileFPActivity.class).setup().get();
        ConfirmMobileFPActivity confirm = (ConfirmMobileFPActivity) confirmScreen;
        confirm.ccp.setCountryForPhoneCode(964);
        confirm.phoneNumber.setText("7709999999");
        assertEquals(confirm.getString(R.string.accountNoteExist), toast(confirm.checkmobileBtn::performClick));
        confirm.phoneNumber.setText("7701234567");
        confirm.checkmobileBtn.performClick();
        UpdatePwdFPActivity update = (UpdatePwdFPActivity) Screens.next(confirm);
        // The same trick as in registrationRefusals gives a code that is sure to be wrong.
        update.smsCode.setText("000000".equals(code("9647701234567")) ? "111111" : "000000");
        update.newPassword.setText("new1");
        update.newPasswordConfirm.setText("new1");
        update.createButton.performClick();
        // The button being enabled again marks the end of the handled refusal; then no screen may
        // have started and the password must be unchanged.
        Screens.waitFor(update.createButton::isEnabled);
        assertTrue(update.createButton.isEnabled());
        assertTrue(shadowOf(update).peekNextStartedActivity() == null);
        assertEquals("old", samir.get("password"));
    }

    @Test
    public void deletionAskedFromTermsEndsTheSession() {
        Map<String, Object> samir = Accounts.signIn("Samir", "9647701234567", "pw");
        AcceuilActivity home = home("2");
        TermOfUseActivity terms = (TermOfUseActivity) Screens.next(home);
        drain();
        // Declining the terms opens a dialog, and confirming deletion in it ends the session.
        terms.noAcceptButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmDelete).performClick();
        assertEquals(LoginActivity.class, Screens.next(terms).getClass());
        assertFalse(prefs().contains("userId"));
        // The record is marked deleting "true", so a new login with the right password gets the
        // deleting refusal.
        assertEquals("true", samir.get("deleting"));
        LoginActivity login = login();
        login.countryCodePicker.setCountryForPhoneCode(964);
        login.nameInput.setText("7701234567");
        login.referralInput.setText("pw");
        assertEquals("جاري حذف الحساب", toast(login.loginButton::performClick));
    }

    @Test
    public void googleWithoutProfileScopeSignsInByEmailCode() {
        user("Nour", null, "pw", "email", "nour@mail.test");
        // Only the "openid" scope is granted, so the Google answer leads to the popup that asks
        // for an e-mail and a code.
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g-1", "t", "nour@mail.test", "Nour", null, List.of(new Scope("openid"))));
        LoginActivity login = login();
        Screens.waitFor(() -> !"".equals(login.getStatusText()));
        login.gmailLoginButton.performClick();
        googleAnswers(login);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.gmailEdit)).setText("nour@mail.test");
        popup.findViewById(R.id.gmailButton).performClick();
        Screens.waitFor(() -> back().table("codes").containsKey("nour@mail.test"));
        String code = code("nour@mail.test");
        int[] fields = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        // The six fields each take one character of the code; a code "482913" puts "4" in code1
        // through "3" in code6.
        for (int i = 0; i < 6; i++) ((EditText) popup.findViewById(fields[i])).setText(code.substring(i, i + 1));
        popup.findViewById(R.id.codeButton).performClick();
        assertEquals(AcceuilActivity.class, Screens.next(login).getClass());
        assertEquals("nour@mail.test", Utils.getCurrentUser().getUserEmail());
    }
}
