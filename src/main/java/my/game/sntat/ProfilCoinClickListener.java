/*
 * Switches the coin currency shown in profilActivity: type 0 selects "dollar" and any other type
 * selects "dinars". Each branch highlights the tapped TextView and resets the other one. It then
 * sets the coin label, stores the choice with Utils.setTypeCoins and closes the dialog one second
 * later through DismissRunnable.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public final class ProfilCoinClickListener implements View.OnClickListener {

    public final int type;
    public final profilActivity activity;
    public final TextView selectedView;
    public final TextView otherView;
    public final AlertDialog dialog;

    public ProfilCoinClickListener(profilActivity activity, TextView one, TextView other, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.selectedView = one;
        this.otherView = other;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            // The 1000 ms delay keeps the new highlight visible before the dialog closes. new
            // Handler() binds to the thread running onClick, which is the UI thread.
            case 0: { profilActivity aPA = activity; selectedView.setTextColor(Color.WHITE); otherView.setTextColor(Color.BLACK); selectedView.setBackgroundResource(R.drawable.round_corner_2); otherView.setBackgroundResource(R.drawable.round_corner_big); aPA.coinText.setText("العملة بالدولار"); Utils.setTypeCoins("dollar", aPA.getApplicationContext()); new Handler().postDelayed(new DismissRunnable(dialog, 0), 1000); return; }
            default: { profilActivity aPA = activity; selectedView.setTextColor(Color.WHITE); otherView.setTextColor(Color.BLACK); selectedView.setBackgroundResource(R.drawable.round_corner_2); otherView.setBackgroundResource(R.drawable.round_corner_big); aPA.coinText.setText("العملة بالدينار"); Utils.setTypeCoins("dinars", aPA.getApplicationContext()); new Handler().postDelayed(new DismissRunnable(dialog, 1), 1000); return; }
        }
    }
}
