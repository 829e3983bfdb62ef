/*
 * Completes a login once a CometChat call succeeds. It copies the user record and pricing settings
 * from the two constructor maps into a new CurrentUser set through Utils, then writes the same
 * values to Utils.sharedPreferencesTelNew. Only after that does it post UiTaskRunnable with code 9
 * to the activity's UI thread. The User passed to onSuccess is cast, but none of its fields are
 * read.
 */
package my.game.sntat;

import android.content.SharedPreferences;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import java.util.Map;

public final class GoogleUserCallback extends CometChat.CallbackListener {
    public final verifierAdresseEmail activity;
    /**
     * Pricing settings: montantparpoint and pointindinars are read as String, while maxmontant and
     * diamantparpoint are read as Double.
     */
    public final Map settings;
    public final Map userData;
    public final String token;

    public GoogleUserCallback(verifierAdresseEmail activity, String str, Map settings, Map userData) {
        this.activity = activity;
        this.token = str;
        this.settings = settings;
        this.userData = userData;
    }

    @Override

    public final void onError(CometChatException e) {
    }

    @Override

    public final void onSuccess(Object hashmap) {
        String string;
        User user = (User) hashmap;
        verifierAdresseEmail activity = this.activity;
        String str = this.token;
        Map data = this.userData;
        String id = (String) data.get("id");
        String montant = (String) data.get("diamondAmount");
        String dateLogin = (String) data.get("tokenFB");
        String nom = (String) data.get("nomprenom");
        // String.valueOf turns a missing or null entry into the text "null", which is then stored
        // as is. Otherwise the number, held as a Double, is floored to a whole value, so
        // 98765432.0 becomes "98765432".
        if (!String.valueOf(data.get("numerotele")).equals("null")) {
            string = String.valueOf((long) Math.floor(((Double) data.get("numerotele")).doubleValue()));
        } else {
            string = "null";
        }
        String mobile = string;
        String parrain = (String) data.get("codeparrainage");
        String parrainSpe = (String) data.get("codeparrainageSpecial");
        String conf = (String) data.get("confirmCondition");
        String image = (String) data.get("image");
        String montantPoint = (String) data.get("pointAmount");
        String badge = (String) data.get("badge");
        Map tarif = this.settings;
        // Double settings are floored the same way, so a maxmontant of 50.7 gives "50". The eighth
        // argument is the same "false" that is saved under userStateCount.
        Utils.setCurrentUser(new CurrentUser(str, id, montant, dateLogin, nom, mobile, parrain, "false", conf, image, (String) tarif.get("montantparpoint"), String.valueOf((long) Math.floor(((Double) tarif.get("maxmontant")).doubleValue())), "", (String) data.get("email"), (String) data.get("IDfacebook"), montantPoint, String.valueOf((long) Math.floor(((Double) tarif.get("diamantparpoint")).doubleValue())), badge, parrainSpe, (String) tarif.get("pointindinars"), ""));
        SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
        edit.putString("sntatLogguedVersion", "8.4");
        edit.putString("userToken", str);
        edit.putString("userId", id);
        edit.putString("userMontant", montant);
        edit.putString("userDateLogin", dateLogin);
        edit.putString("userNom", nom);
        edit.putString("userMobile", mobile);
        edit.putString("userCodeParrainage", parrain);
        edit.putString("userStateCount", "false");
        edit.putString("userConfirmCondition", conf);
        edit.putString("userImage", image);
        edit.putString("currencyDollar", (String) tarif.get("montantparpoint"));
        edit.putString("currencyMin", String.valueOf((long) Math.floor(((Double) tarif.get("maxmontant")).doubleValue())));
        edit.putString("userEmail", (String) data.get("email"));
        edit.putString("userIdFacebook", (String) data.get("IDfacebook"));
        edit.putString("userMontantPoint", montantPoint);
        edit.putString("pointToDiamond", String.valueOf((long) Math.floor(((Double) tarif.get("diamantparpoint")).doubleValue())));
        edit.putString("badge", badge);
        edit.putString("userCodeParrainageSpecial", parrainSpe);
        edit.putString("typeCoins", "dollar");
        // commit writes synchronously, so the preferences are saved before the UI task is posted.
        edit.commit();
        activity.runOnUiThread(new UiTaskRunnable(activity, 9));
    }
}
