/*
 * Turns a button on SellCounterActivity back on when a popup closes. Type 0 enables confirmButton
 * and any other type enables confirmBtn, so each popup is paired with one button.
 */
package my.game.sntat;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final SellCounterActivity activity;
    public final int type;

    public PopupDismissListener2(SellCounterActivity sellCounterActivity, int i) {
        this.type = i;
        this.activity = sellCounterActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        switch (this.type) {
            case 0:
                this.activity.confirmButton.setEnabled(true);
                return;
            default:
                this.activity.confirmBtn.setEnabled(true);
                return;
        }
    }
}
