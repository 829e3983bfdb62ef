package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import java.util.HashMap;

/**
 * Runs after the chat login succeeds. It builds the current user from the server maps, saves the
 * session to preferences and opens the home screen.
 */
public final class LoginSuccessCallback extends CometChat.CallbackListener<User> {
    public final HashMap baseCurrencyRate;
    public final HashMap fields;
    public final String token;
    public final VerifCodeGmailActivity activity;

    public LoginSuccessCallback(VerifCodeGmailActivity verifCodeGmailActivity, String token, HashMap baseCurrencyRate, HashMap fields) {
        this.activity = verifCodeGmailActivity;
        this.token = token;
        this.baseCurrencyRate = baseCurrencyRate;
        this.fields = fields;
    }

    @Override
    public void onSuccess(User user) {
        String token = this.token;
        HashMap rates = this.baseCurrencyRate;
        HashMap userFields = this.fields;
        // Any failure in this block, such as a non-String value failing its cast, is swallowed,
        // and the home screen still opens.
        try {
            String userId = (String) userFields.get("id");
            String diamondAmount = (String) userFields.get("diamondAmount");
            String tokenFb = (String) userFields.get("tokenFB");
            String fullName = (String) userFields.get("nomprenom");
            String phoneNumber = (String) userFields.get("numerotele");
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
            String maxAmount = (String) rates.get("maxmontant");
            String diamondPerPoint = (String) rates.get("diamantparpoint");
            // The constructor arguments are positional. The state count is fixed to "false" and
            // two other slots are passed as empty strings.
            Utils.setCurrentUser(new CurrentUser(token, userId, diamondAmount, tokenFb, fullName, phoneNumber, referralCode, "false", confirmCondition, image, amountPerPoint, maxAmount, "", email, facebookId, pointAmount, diamondPerPoint, badge, specialReferralCode, pointInDinars, ""));
            SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
            edit.putString("sntatLogguedVersion", "8.4");
            edit.putString("userToken", token);
            edit.putString("userId", userId);
            edit.putString("userMontant", diamondAmount);
            // Preference keys differ from the server field names (tokenFB is stored as
            // "userDateLogin"), so readers must use the keys written here.
            edit.putString("userDateLogin", tokenFb);
            edit.putString("userNom", fullName);
            edit.putString("userMobile", phoneNumber);
            edit.putString("userCodeParrainage", referralCode);
            edit.putString("userStateCount", "false");
            edit.putString("userConfirmCondition", confirmCondition);
            edit.putString("userImage", image);
            // The per-point amount is saved as "currencyDollar" and the max amount as
            // "currencyMin".
            edit.putString("currencyDollar", amountPerPoint);
            edit.putString("currencyMin", maxAmount);
            edit.putString("filsContent", "");
            edit.putString("userEmail", email);
            edit.putString("userMontantPoint", pointAmount);
            edit.putString("pointToDiamond", diamondPerPoint);
            edit.putString("badge", badge);
            edit.putString("userCodeParrainageSpecial", specialReferralCode);
            // commit writes synchronously, so the values are stored before the home screen starts
            // and reads them.
            edit.commit();
        } catch (Exception ignored) {
        }
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AcceuilActivity.class));
        this.activity.finish();
    }

    @Override
    public void onError(CometChatException cometChatException) {
    }
}
