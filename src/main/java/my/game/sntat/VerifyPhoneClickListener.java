/*
 * Click listener whose handler only reads verifiernumerophone.DEFAULT_CODE into a local.
 */
package my.game.sntat;

import android.view.View;

public final class VerifyPhoneClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int DEFAULT_CODE = verifiernumerophone.DEFAULT_CODE;
    }
}
