/*
 * Opens ChoixLoginActivity's referral popup with a provider name picked by kind: 0 gives
 * "facebook", 1 gives "gmail", and 2 or any other value gives "whatsapp". That name is the only
 * difference between the buttons that share this class.
 */
package my.game.sntat;

import android.view.View;

public final class LoginProviderClickListener implements View.OnClickListener {
    public final ChoixLoginActivity activity;
    public final int kind;
    public LoginProviderClickListener(ChoixLoginActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        int i = ChoixLoginActivity.INITIAL_STATE;
        switch (kind){
            case 0:{
                activity.showParrainagePopup("facebook");
                break;
            }
            case 1:{
                activity.showParrainagePopup("gmail");
                break;
            }
            case 2:{
                activity.showParrainagePopup("whatsapp");
                break;
            }
            default:{
                activity.showParrainagePopup("whatsapp");
            }
        }
    }
}
