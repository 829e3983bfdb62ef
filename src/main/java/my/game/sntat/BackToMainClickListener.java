package my.game.sntat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Back-to-home buttons. Code 4 (order details) unregisters the screen's user receiver, opens
 * AcceuilActivity and finishes; code 8 (story viewers) goes back the way the Back key does, which
 * opens AcceuilActivity too.
 */
public final class BackToMainClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public BackToMainClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        if (code == 4) {
            DetailsCommandeActivity detailsCommande = (DetailsCommandeActivity) activity;
            Utils.getLocalBroadcastManager(detailsCommande.getApplicationContext()).unregisterReceiver(detailsCommande.userReceiver);
            detailsCommande.startActivity(new Intent(detailsCommande.getApplicationContext(), AcceuilActivity.class));
            detailsCommande.finish();
            return;
        }
        activity.onBackPressed();
    }
}
