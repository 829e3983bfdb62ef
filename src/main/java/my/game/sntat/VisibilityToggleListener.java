/*
 * Click listener for ConfirmMobileFPActivity that switches which of forgetFromPhone and
 * forgetFromEmail is visible. Index 0 shows the phone view and hides the email view, and any other
 * index does the reverse.
 */
package my.game.sntat;

import android.view.View;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int index;
    public final ConfirmMobileFPActivity activity;

    public VisibilityToggleListener(ConfirmMobileFPActivity confirmMobileFPActivity, int i) {
        this.index = i;
        this.activity = confirmMobileFPActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ConfirmMobileFPActivity confirmMobileFPActivity = this.activity;
        switch (i) {
            case 0:
                confirmMobileFPActivity.forgetFromPhone.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden view takes no layout space.
                confirmMobileFPActivity.forgetFromEmail.setVisibility(View.GONE);
                return;
            default:
                confirmMobileFPActivity.forgetFromPhone.setVisibility(View.GONE);
                confirmMobileFPActivity.forgetFromEmail.setVisibility(View.VISIBLE);
                return;
        }
    }
}
