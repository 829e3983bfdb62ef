package androidx.media3.exoplayer.analytics;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import my.game.sntat.FacebookLoginCallback;
import my.game.sntat.FacebookLoginCallback2;

/**
 * Completion handler of the Facebook "me" request (code 20: registering from the login choice
 * screen; code 22: signing in from the login screen; code 23: linking the account on the profile
 * screen), and the click listener of the donation detail slides (code 21).
 */
public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback, BaseSliderView.OnSliderClickListener {
    public final int code;
    /** The FacebookLoginCallback (codes 20, 23), FacebookLoginCallback2 (code 22) or the donation screen (code 21). */
    public final Object owner;
    /** The Facebook access token (codes 20, 22, 23) or the slide's key in imageUrls (code 21). */
    public final Object value;

    public FacebookProfileCallback(int code, Object owner, Object value) {
        this.code = code;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Hands the profile's id, name and e-mail with the token to the screen of the login callback.
     * A profile without id or name is dropped.
     */
    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        if (object == null) {
            return;
        }
        try {
            if (code == 22) {
                // The login screen signs in with the token, the e-mail and the name.
                ((FacebookLoginCallback2) owner).activity.loginWithFacebook(object.optString("email"), object.getString("name"), (String) value);
                return;
            }
            FacebookLoginCallback callback = (FacebookLoginCallback) owner;
            String fbId = object.getString("id");
            if (code == 20) {
                callback.choixLoginActivity.registerFacebookUser(fbId, object.getString("name"), object.optString("email"), (String) value);
            } else {
                callback.activity.updateFacebookAccount(fbId, (String) value);
            }
        } catch (JSONException ignored) {
        }
    }

    /** The slide's key is kept in value; the donation screen opens nothing on a slide click. */
    @Override
    public final void onSliderClick(BaseSliderView slider) {
    }
}
