/*
 * On click, shows a cancelable dialog that displays item.name with cancel and confirm buttons. The
 * dialog is stored in the adapter's dialog field. The row layout from holder is captured once and
 * passed to all three handlers: cancel, confirm and dismiss.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.datasource.cache.DialogViewHelpers;

import ui.WindowUtils;
import android.view.ViewGroup;

public final  class PromoCodeDialogListener implements View.OnClickListener {

    public final MixedItemAdapter activity;
    public final PopupHolder holder;
    public final BuyCardData item;

    public PromoCodeDialogListener(MixedItemAdapter activity, BuyCardData item, PopupHolder holder) {
        this.activity = activity;

        this.item = item;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        RelativeLayout originalLayout = holder.layout;

        View dialogParrainage = LayoutInflater.from(activity.activity).inflate(R.layout.popup_buy_code_parrainage, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setView(dialogParrainage);
        builder.setCancelable(true);
        // The dialog is kept on the adapter so the button handlers, which receive the adapter, can
        // reach it.
        activity.dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogParrainage, builder);
        WindowUtils.applyBackground(0, activity.dialog.getWindow());
        // Listeners are attached after show(); this works because taps are delivered later on the
        // same main thread.
        activity.dialog.show();

        TextView codeToBuy = dialogParrainage.findViewById(R.id.codeToBuy);

        ImageView cancelCodeBuy = dialogParrainage.findViewById(R.id.cancelCodeBuy);
        ImageView confirmCodeBuy = dialogParrainage.findViewById(R.id.confirmCodeBuy);
        String code = item.name;

        codeToBuy.setText(code);

        cancelCodeBuy.setOnClickListener(new ButtonClickListener3(20, activity, originalLayout));
        confirmCodeBuy.setOnClickListener(new DialogClickListener(activity,originalLayout,item,confirmCodeBuy, 8));
        // Because the dialog is cancelable, Back or an outside tap also ends in dismissal, so this
        // listener runs whenever the dialog closes, not just after the buttons.
        activity.dialog.setOnDismissListener(new ViewEnableOnDismissListener2(originalLayout,1));
    }
}
