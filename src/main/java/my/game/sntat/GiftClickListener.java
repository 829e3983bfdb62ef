/*
 * Click handler that sets the static flag Utils.sendGift to "yes" and then dismisses the popup it
 * was built with. Every variant value runs these same two steps in this order.
 */
package my.game.sntat;

import android.view.View;
import android.widget.PopupWindow;

public final class GiftClickListener implements View.OnClickListener
{
    public final int variant;
    public final PopupWindow popup;

    public GiftClickListener(PopupWindow popup, int i)
    {
        this.variant = i;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.variant) {
            case 0:
                Utils.sendGift = "yes";
                this.popup.dismiss();
                break;
            default:
                Utils.sendGift = "yes";
                this.popup.dismiss();
                break;
        }
    }
}
