/*
 * Turns a successful chat login into an app session, along one of two paths chosen by the
 * constructor used. Both paths read the user and rate maps and floor numeric values to
 * whole-number text. Both then build the CurrentUser held by Utils, write the same values to
 * shared preferences with a blocking commit, and only then open the home screen and finish the
 * calling activity. The plain path casts the phone and two rates to Double and lets a bad value
 * throw out of onSuccess.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs after the chat login. It builds CurrentUser from the server maps, persists the same fields
 * and opens AcceuilActivity. onError is empty, so a failed login leaves this screen as it is.
 * The Gmail code screen's form reads the phone and the two rates as text or number and every
 * other field as text; a failure while saving leaves this screen as it is.
 */
public final class LoginSuccessCallback extends CometChat.CallbackListener {
    public final Activity activity;
    public final String token;
    /**
     * Rate map: pointindinars and montantparpoint are read as text, maxmontant and diamantparpoint
     * as numbers.
     */
    public final Map config;
    /**
     * User map keyed by the server's field names, such as id, nomprenom, numerotele and badge.
     */
    public final Map userData;
    /** True when made by the Gmail code screen's constructor. */
    public final boolean gmailCode;

    /**
     * Accepts any Activity. gmailCode stays false, so onSuccess takes the plain path.
     */
    public LoginSuccessCallback(Activity choixLoginActivity, String str, Map map, Map map2) {
        this.activity = choixLoginActivity;
        this.token = str;
        this.config = map;
        this.userData = map2;
        this.gmailCode = false;
    }

    public LoginSuccessCallback(VerifCodeGmailActivity verifCodeGmailActivity, String token, HashMap baseCurrencyRate, HashMap fields) {
        this.activity = verifCodeGmailActivity;
        this.token = token;
        this.config = baseCurrencyRate;
        this.userData = fields;
        this.gmailCode = true;
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onError(CometChatException cometChatException) {
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onSuccess(Object obj) {
        if (gmailCode) {
            saveGmailUser();
            return;
        }
        String string;
        User user = (User) obj;
        String str = this.token;
        Activity choixLoginActivity = this.activity;
        Map map = this.userData;
        String str2 = (String) map.get("id");
        String str3 = (String) map.get("diamondAmount");
        String str4 = (String) map.get("tokenFB");
        String str5 = (String) map.get("nomprenom");
        // String.valueOf turns both a missing phone and the text "null" into "null", which is
        // stored as it is. Any other value must be a Double and is floored to whole-number text,
        // e.g. 98765432.0 gives "98765432".
        if (String.valueOf(map.get("numerotele")).equals("null")) {
            string = "null";
        } else {
            string = String.valueOf((long) Math.floor(((Double) map.get("numerotele")).doubleValue()));
        }
        String str6 = (String) map.get("codeparrainage");
        String str7 = (String) map.get("codeparrainageSpecial");
        String str8 = (String) map.get("confirmCondition");
        String str9 = (String) map.get("image");
        String str10 = (String) map.get("email");
        String str11 = (String) map.get("IDfacebook");
        String str12 = (String) map.get("pointAmount");
        String str13 = (String) map.get("badge");
        Map map2 = this.config;
        String str14 = (String) map2.get("pointindinars");
        String str15 = (String) map2.get("montantparpoint");
        // Floored to int text, e.g. 250.0 gives "250". A value beyond int range is clamped by the
        // cast.
        String string2 = String.valueOf((int) Math.floor(((Double) map2.get("maxmontant")).doubleValue()));
        String string3 = String.valueOf((int) Math.floor(((Double) map2.get("diamantparpoint")).doubleValue()));
        // The fixed "false" matches the userStateCount stored below. The two empty strings fill
        // places this path has no value for.
        Utils.setCurrentUser(new CurrentUser(str, str2, str3, str4, str5, string, str6, "false", str8, str9, str15, string2, "", str10, str11, str12, string3, str13, str7, str14, ""));
        SharedPreferences.Editor editorEdit = Utils.sharedPreferencesTelNew.edit();
        editorEdit.putString("sntatLogguedVersion", "8.4");
        editorEdit.putString("userToken", str);
        editorEdit.putString("userId", str2);
        editorEdit.putString("userMontant", str3);
        // The tokenFB value goes under the userDateLogin key, as it does on the Gmail path.
        editorEdit.putString("userDateLogin", str4);
        editorEdit.putString("userNom", str5);
        editorEdit.putString("userMobile", string);
        editorEdit.putString("userCodeParrainage", str6);
        editorEdit.putString("userStateCount", "false");
        editorEdit.putString("userConfirmCondition", str8);
        editorEdit.putString("userImage", str9);
        editorEdit.putString("currencyDollar", str15);
        editorEdit.putString("currencyMin", string2);
        editorEdit.putString("userEmail", str10);
        editorEdit.putString("userIdFacebook", str11);
        editorEdit.putString("userMontantPoint", str12);
        editorEdit.putString("pointToDiamond", string3);
        editorEdit.putString("badge", str13);
        editorEdit.putString("userCodeParrainageSpecial", str7);
        // Unlike the Gmail path, this path also stores userIdFacebook and typeCoins and leaves
        // filsContent untouched.
        editorEdit.putString("typeCoins", "dollar");
        // commit writes synchronously, so the values are saved before the home screen starts. Its
        // boolean result is not checked.
        editorEdit.commit();
        choixLoginActivity.startActivity(new Intent(choixLoginActivity.getApplicationContext(), AcceuilActivity.class));
        choixLoginActivity.finish();
    }

    /**
     * Gmail path of onSuccess: it builds the same CurrentUser arguments and mostly the same keys
     * as the plain path. Numbers go through text(), and the home screen opens only after commit
     * returns without an exception.
     */
    private void saveGmailUser() {
        String token = this.token;
        Map rates = this.config;
        Map userFields = this.userData;
        // The phone and the two rates may come as numbers. Any failure in this block, such as
        // another non-String value failing its cast, leaves this screen as it is and the home
        // screen is not opened.
        try {
            String userId = (String) userFields.get("id");
            String diamondAmount = (String) userFields.get("diamondAmount");
            String tokenFb = (String) userFields.get("tokenFB");
            String fullName = (String) userFields.get("nomprenom");
            String phoneNumber = text(userFields.get("numerotele"));
            String referralCode = (String) userFields.get("codeparrainage");
            String specialReferralCode = (String) userFields.get("codeparrainageSpecial");
            String confirmCondition = (String) userFields.get("confirmCondition");
            String image = (String) userFields.get("image");
            String email = (String) userFields.get("email");
            String facebookId = (String) userFields.get("IDfacebook");
            String pointAmount = (String) userFields.get("pointAmount");
            String badge = (String) userFields.get("badge");
            String pointInDinars = (String) rates.get("pointindinars");
            String amountPerPoint = (String) rates.get("montantparpoint");
            String maxAmount = text(rates.get("maxmontant"));
            String diamondPerPoint = text(rates.get("diamantparpoint"));
            Utils.setCurrentUser(new CurrentUser(token, userId, diamondAmount, tokenFb, fullName, phoneNumber, referralCode, "false", confirmCondition, image, amountPerPoint, maxAmount, "", email, facebookId, pointAmount, diamondPerPoint, badge, specialReferralCode, pointInDinars, ""));
            SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
            edit.putString("sntatLogguedVersion", "8.4");
            edit.putString("userToken", token);
            edit.putString("userId", userId);
            edit.putString("userMontant", diamondAmount);
            edit.putString("userDateLogin", tokenFb);
            edit.putString("userNom", fullName);
            edit.putString("userMobile", phoneNumber);
            edit.putString("userCodeParrainage", referralCode);
            edit.putString("userStateCount", "false");
            edit.putString("userConfirmCondition", confirmCondition);
            edit.putString("userImage", image);
            edit.putString("currencyDollar", amountPerPoint);
            edit.putString("currencyMin", maxAmount);
            // filsContent is cleared here. This path writes no typeCoins or userIdFacebook, so any
            // earlier values for those keys remain.
            edit.putString("filsContent", "");
            edit.putString("userEmail", email);
            edit.putString("userMontantPoint", pointAmount);
            edit.putString("pointToDiamond", diamondPerPoint);
            edit.putString("badge", badge);
            edit.putString("userCodeParrainageSpecial", specialReferralCode);
            edit.commit();
        } catch (Exception ignored) {
            return;
        }
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AcceuilActivity.class));
        this.activity.finish();
    }

    /**
     * A text value as it is. A number, as the phone and the rates come, is floored to whole-number
     * text, e.g. 50.0 gives "50".
     */
    private static String text(Object value) {
        // A null value is not a Number, so it stays null. The plain path stores "null" text
        // instead.
        return value instanceof Number ? String.valueOf((long) Math.floor(((Number) value).doubleValue())) : (String) value;
    }
}
