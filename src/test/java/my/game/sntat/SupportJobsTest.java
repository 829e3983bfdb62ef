/*
 * Robolectric tests drive the support screens from a saved login through home, the profile and the
 * support modules, down to the questions, their answers and the chat with the admins. Each test
 * first puts rows into the shared BackEnd tables, then opens the screens, which read those rows as
 * they load. The helpers home() and modules() chain screens with Screens.next and hand the open
 * screen back. Checks cover the texts shown, the latest toast and the rows the chat writes to the
 * "contacts" table.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import backend.BackEnd;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Support: its modules, each module's questions and answers, and the thread with the admins. */
@RunWith(SntatTestRunner.class)
public class SupportJobsTest {
    /** The signed-in user's home screen, reached through the splash as a saved login is. */
    static AcceuilActivity home() {
        // commit() writes synchronously, so the splash finds the saved login date as soon as it is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("userDateLogin", "2024-05-01").commit();
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Idles the main looper four seconds ahead so any delayed work the splash posts has run
        // before its next screen is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilActivity home = (AcceuilActivity) Screens.next(splash);
        // What home asks on top of itself (terms, permissions, alarms) is left unanswered here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** Home, then the profile, then its contact icon: the support modules. */
    static ModuleSupportActivity modules() {
        AcceuilActivity home = home();
        home.findViewById(R.id.imageViewGoProfil).performClick();
        profilActivity profil = (profilActivity) Screens.next(home);
        // The profile's count of unread answers arrives as a badge on the contact icon.
        Screens.waitFor(() -> profil.contactAdminIcon.getParent() instanceof FrameLayout);
        profil.contactAdminIcon.performClick();
        ModuleSupportActivity modules = (ModuleSupportActivity) Screens.next(profil);
        // Tests then click module rows by index, so the list must already hold them.
        Screens.waitFor(() -> modules.contactList.getChildCount() > 0);
        return modules;
    }

    /** A row the back end keeps (modules, questions, messages to the admins). */
    static void row(String table, Object... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        // kv alternates key and value, and LinkedHashMap keeps that order; an odd count throws
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        // The key is the id as text, so id 1 is stored under "1"; a row without "id" is stored
        // under "null".
        BackEnd.shared().table(table).put(String.valueOf(row.get("id")), row);
    }

    /**
     * Module 1 gets one question and module 2 gets two, whose created_at values run opposite to
     * their ids.
     */
    static void modulesAndQuestions() {
        row("supportModules", "id", 1, "name", "Compte");
        row("supportModules", "id", 2, "name", "Points");
        row("supportExplains", "id", 1, "module_id", 1, "question", "Mot de passe ?", "answer", "Depuis le profil.");
        row("supportExplains", "id", 2, "module_id", 2, "question", "Convertir ?", "answer", "Depuis le portefeuille.", "created_at", "2");
        row("supportExplains", "id", 3, "module_id", 2, "question", "Envoyer ?", "answer", "Avec le code d'un ami.", "created_at", "1");
    }

    @Test
    public void supportModulesListedWithUnreadAnswerBadge() {
        modulesAndQuestions();
        Map<String, Object> me = Accounts.signIn("Nadia", "0660000001", "pw");
        row("contacts", "id", "c1", "user", me.get("id"), "question", "Bonjour ?", "reponse", "Bonjour !", "repondu", 1, "created_at", "1");
        ModuleSupportActivity modules = modules();
        // The first text is the badge count, from the one answered contact row, ahead of the two
        // module names.
        assertEquals(List.of("1", "Compte", "Points"), Screens.texts(modules).subList(0, 3));
        ViewGroup icon = (ViewGroup) modules.contactAdminIcon.getParent();
        // Inside the wrapper the icon is child 0 and the badge text is child 1.
        assertEquals("1", ((TextView) icon.getChildAt(1)).getText().toString());
    }

    @Test
    public void moduleQuestionsAndAnswer() {
        modulesAndQuestions();
        Accounts.signIn("Omar", "0660000002", "pw");
        ModuleSupportActivity modules = modules();
        // Child 1 is "Points", module 2, which holds questions 2 and 3.
        modules.contactList.getChildAt(1).performClick();
        SupportActivity faq = (SupportActivity) Screens.next(modules);
        // Exactly two rows means only module 2's questions are listed, not module 1's.
        Screens.waitFor(() -> faq.contactList.getChildCount() == 2);
        assertTrue(Screens.texts(faq).containsAll(List.of("Convertir ?", "Envoyer ?")));
        faq.contactList.getChildAt(1).performClick();
        ReponseSupportActivity answer = (ReponseSupportActivity) Screens.next(faq);
        // The answer screen shows the question first, then its answer.
        assertEquals(List.of("Envoyer ?", "Avec le code d'un ami."), Screens.texts(answer));
    }

    @Test
    public void chatWithAdminShowsThreadAndSendsQuestion() {
        Map<String, Object> me = Accounts.signIn("Lina", "0660000003", "pw");
        row("contacts", "id", "c1", "user", me.get("id"), "question", "Mes points ?", "reponse", "Ils arrivent.", "repondu", 1, "created_at", "1");
        // A pending question has an empty answer and repondu 0; the check below still expects its
        // question to be shown.
        row("contacts", "id", "c2", "user", me.get("id"), "question", "Et mon badge ?", "reponse", "", "repondu", 0, "created_at", "2");
        ModuleSupportActivity modules = modules();
        modules.contactAdminIcon.performClick();
        ContactAdminActivity chat = (ContactAdminActivity) Screens.next(modules);
        Screens.waitFor(() -> chat.contacts.size() == 2);
        assertTrue(Screens.texts(chat).containsAll(List.of("Mes points ?", "Ils arrivent.", "Et mon badge ?")));
        // With the input left empty, the send only raises the enterYourQuestion toast.
        chat.sendButton.performClick();
        assertEquals(chat.getString(R.string.enterYourQuestion), ShadowToast.getTextOfLatestToast());
        chat.questionInput.setText("Merci, et le retrait ?");
        chat.sendButton.performClick();
        // A real send leaves the chat, and the screen reached next is the modules list.
        Activity back = Screens.next(chat);
        assertEquals(ModuleSupportActivity.class, back.getClass());
        assertEquals(chat.getString(R.string.questionSend), ShadowToast.getTextOfLatestToast());
        assertTrue(BackEnd.shared().table("contacts").values().stream()
                .anyMatch(c -> "Merci, et le retrait ?".equals(c.get("question")) && me.get("id").equals(c.get("user"))));
    }

    @Test
    public void blockedUserWritesToAdmins() {
        // The user is made in the back end directly, so the login below goes through the screens;
        // the block value marks the account as blocked.
        Map<String, Object> blocked = BackEnd.shared().newUser("Yassine", "9647705550001", "pw");
        blocked.put("block", "3");
        row("contacts", "id", "c1", "user", blocked.get("id"), "question", "Pourquoi ?", "reponse", "Insultes.", "repondu", 1, "created_at", "1");
        ChoixLoginActivity choice = Robolectric.buildActivity(ChoixLoginActivity.class).setup().get();
        click(choice, "تسجيل الدخول");
        LoginActivity login = (LoginActivity) Screens.next(choice);
        // Code 964 followed by 7705550001 forms the stored number 9647705550001.
        login.countryCodePicker.setCountryForPhoneCode(964);
        login.nameInput.setText("7705550001");
        // The password goes in referralInput.
        login.referralInput.setText("pw");
        login.loginButton.performClick();
        // A blocked account lands on BloquageActivity instead of home.
        BloquageActivity block = (BloquageActivity) Screens.next(login);
        click(block, "تواصل مع الإدارة");
        ContactAdminActivity chat = (ContactAdminActivity) Screens.next(block);
        Screens.waitFor(() -> chat.contacts.size() == 1);
        assertTrue(Screens.texts(chat).containsAll(List.of("Pourquoi ?", "Insultes.")));
        // A question of spaces counts as empty and gets the same toast.
        chat.questionInput.setText("  ");
        chat.sendButton.performClick();
        assertEquals(chat.getString(R.string.enterYourQuestion), ShadowToast.getTextOfLatestToast());
        chat.questionInput.setText("Je m'excuse.");
        chat.sendButton.performClick();
        // From the block flow, sending returns to the block screen, not to the modules.
        assertEquals(BloquageActivity.class, Screens.next(chat).getClass());
        assertEquals(chat.getString(R.string.questionSend), ShadowToast.getTextOfLatestToast());
        assertTrue(BackEnd.shared().table("contacts").values().stream()
                .anyMatch(c -> "Je m'excuse.".equals(c.get("question")) && blocked.get("id").equals(c.get("user"))));
    }

    /** Ten questions a page: the pager's buttons follow the page shown, and the next one loads. */
    @Test
    public void faqPagesThroughQuestions() {
        row("supportModules", "id", 1, "name", "Compte");
        // created_at runs from "99" for Q1 down to "88" for Q12; every value has two digits, so
        // text order and number order agree.
        for (int i = 1; i <= 12; i++) row("supportExplains", "id", i, "module_id", 1, "question", "Q" + i, "answer", "R" + i, "created_at", String.valueOf(100 - i));
        Accounts.signIn("Rim", "0660000004", "pw");
        ModuleSupportActivity modules = modules();
        modules.contactList.getChildAt(0).performClick();
        SupportActivity faq = (SupportActivity) Screens.next(modules);
        // Only the first page of ten loads at first, so the previous button is off.
        Screens.waitFor(() -> faq.faqItems.size() == 10);
        assertEquals(10, faq.faqItems.size());
        assertTrue(!faq.prevPageButton.isEnabled() && faq.nextPageButton.isEnabled());
        faq.nextPageButton.performClick();
        // The second page holds the two that are left, Q11 then Q12, and the buttons flip.
        Screens.waitFor(() -> faq.faqItems.size() == 2);
        assertEquals(List.of("Q11", "Q12"), List.of(faq.faqItems.get(0).title, faq.faqItems.get(1).title));
        assertTrue(faq.prevPageButton.isEnabled() && !faq.nextPageButton.isEnabled());
    }

    static void click(Activity a, String text) {
        // The label is the failure message, so a missing view names the text that was looked for.
        assertTrue(text, click(a.getWindow().getDecorView(), text));
    }

    private static boolean click(View v, String text) {
        // Button is a TextView, so buttons match too; performClick returns false when no listener
        // is set, and the search then goes on.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        // The search is depth first and stops at the first view whose click is handled; views that
        // are not groups skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
