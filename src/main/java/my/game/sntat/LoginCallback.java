/*
 * Completes a login once the CometChat callback reports success. It builds a CurrentUser from the
 * userData and settingsMap maps captured at construction and installs it through
 * Utils.setCurrentUser. It then writes the same values to Utils.sharedPreferencesTelNew and
 * replaces LoginActivity with AcceuilActivity. The maps must hold Strings for the text keys and
 * Doubles for numerotele, maxmontant and diamantparpoint, because those values are cast directly.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import java.util.Map;

public final class LoginCallback extends CometChat.CallbackListener<Object> {

    public final LoginActivity activity;
    public final String userToken;
    public final Map<String, Object> settingsMap;
    public final Map<String, Object> userData;


    public LoginCallback(LoginActivity activity, String userToken, Map<String, Object> settingsMap, Map<String, Object> userData) {
        this.activity = activity;
        this.userToken = userToken;
        this.settingsMap = settingsMap;
        this.userData = userData;
    }

    @Override
    public void onSuccess(Object o) {
        User user = (User) o;
        String userToken = this.userToken;
        LoginActivity activity = this.activity;
        Map<String, Object> settingsMap = this.settingsMap;
        Map<String, Object> userData = this.userData;
        CurrentUser currentUser;

        String userId = (String) userData.get("id");
        String userMontant = (String) userData.get("diamondAmount");
        String userDateLogin = (String) userData.get("tokenFB");
        String userNom = (String) userData.get("nomprenom");
        String userMobile;

        // String.valueOf turns a missing key or a null value into "null", so both take the else
        // branch and store the text "null".
        if (!String.valueOf(userData.get("numerotele")).equals("null")) {
            // Numeric values are floored and printed without a fraction, so 12345678.0 becomes
            // "12345678".
            userMobile = String.valueOf((long) Math.floor(((Double) userData.get("numerotele")).doubleValue()));
        } else {
            userMobile = "null";
        }

        String userCodeParrainage = (String) userData.get("codeparrainage");
        // Always "false" on this path, both in CurrentUser and in the stored preferences.
        String userStateCount = "false";
        String userConfirmCondition = (String) userData.get("confirmCondition");
        String userImage = (String) userData.get("image");

        String currencyDollar = (String) settingsMap.get("montantparpoint");
        // Floored like the phone number, so a maxmontant of 50.0 or 50.9 is kept as "50".
        String currencyMin = String.valueOf((long) Math.floor(((Double) settingsMap.get("maxmontant")).doubleValue()));
        String userEmail = (String) userData.get("email");
        String userIdFacebook = (String) userData.get("IDfacebook");
        String userMontantPoint = (String) userData.get("pointAmount");
        String pointToDiamond = String.valueOf((long) Math.floor(((Double) settingsMap.get("diamantparpoint")).doubleValue()));
        String badge = (String) userData.get("badge");
        String codeParrainageSpecial = (String) userData.get("codeparrainageSpecial");
        // Passed to CurrentUser but, unlike the other values, not written to the preferences
        // below.
        String pointInDinars = (String) settingsMap.get("pointindinars");

        // The two empty-string arguments are the same for every login.
        currentUser = new CurrentUser(userToken, userId, userMontant, userDateLogin, userNom, userMobile, userCodeParrainage, userStateCount, userConfirmCondition, userImage, currencyDollar, currencyMin, "", userEmail, userIdFacebook, userMontantPoint, pointToDiamond, badge, codeParrainageSpecial, pointInDinars, "");
        Utils.setCurrentUser(currentUser);

        // Keys mostly match the variable names, but codeParrainageSpecial is stored as
        // userCodeParrainageSpecial.
        SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
        // A fixed version marker, and typeCoins set to "dollar", are written alongside the user
        // data.
        editor.putString("sntatLogguedVersion", "8.4");
        editor.putString("userToken", userToken);
        editor.putString("userId", userId);
        editor.putString("userMontant", userMontant);
        editor.putString("userDateLogin", userDateLogin);
        editor.putString("userNom", userNom);
        editor.putString("userMobile", userMobile);
        editor.putString("userCodeParrainage", userCodeParrainage);
        editor.putString("userStateCount", userStateCount);
        editor.putString("userConfirmCondition", userConfirmCondition);
        editor.putString("userImage", userImage);
        editor.putString("currencyDollar", currencyDollar);
        editor.putString("currencyMin", currencyMin);
        editor.putString("userEmail", userEmail);
        editor.putString("userIdFacebook", userIdFacebook);
        editor.putString("userMontantPoint", userMontantPoint);
        editor.putString("pointToDiamond", pointToDiamond);
        editor.putString("badge", badge);
        editor.putString("userCodeParrainageSpecial", codeParrainageSpecial);
        editor.putString("typeCoins", "dollar");
        // commit writes synchronously, so the values are stored before the next activity starts.
        editor.commit();

        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, AcceuilActivity.class);
        // finish removes LoginActivity, so back navigation does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(CometChatException e) {

    }
}
