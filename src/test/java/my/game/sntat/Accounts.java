package my.game.sntat;

import android.content.Context;

import backend.BackEnd;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** A user registered on the back-end stand-in and signed in on the phone, as a login leaves them. */
final class Accounts {
    private Accounts() {
    }

    /**
     * Registers the user and saves the session the way the login callbacks do ("UserTel"), then
     * loads it as the current user, as the splash does for a saved login.
     */
    static Map<String, Object> signIn(String name, String phone, String password) {
        Map<String, Object> user = BackEnd.shared().newUser(name, phone, password);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("sntatLogguedVersion", "8.4")
                .putString("userToken", (String) user.get("token"))
                .putString("userId", (String) user.get("id"))
                .putString("userDateLogin", "2026-12-16 00:00:00")
                .putString("userNom", name)
                .putString("userMobile", phone)
                .putString("userCodeParrainage", (String) user.get("codeparrainage"))
                .putString("userImage", (String) user.get("image"))
                .putString("currencyDollar", "1")
                .putString("currencyMin", "100000")
                .putString("pointToDiamond", "1")
                .putString("userMontant", "0")
                .putString("userMontantPoint", "0")
                .putString("userStateCount", "false")
                .putString("userConfirmCondition", "1")
                .putString("typeCoins", "dollar")
                .commit();
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "signIn");
        return user;
    }
}
