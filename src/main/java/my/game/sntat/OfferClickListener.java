package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Buy buttons of the micro offers: 0 the 4-micro offer, 1 the 8-micro, 2 the 12-micro. Each asks
 * for confirmation in the popup_comfirm_buy dialog, whose no/yes buttons go to
 * OfferMicroClickListener with 0/1, 2/3 or 4/5.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final ListOfferMicroActivity activity;
    public final int offer;

    public OfferClickListener(ListOfferMicroActivity activity, int offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public final void onClick(View v) {
        ListOfferMicroActivity activity = this.activity;
        TextView price = offer == 0 ? activity.price4Text : offer == 1 ? activity.price8Text : activity.price12Text;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_comfirm_buy, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // "The price of the offer is ... points. Do you confirm the purchase?"
        ((TextView) view.findViewById(R.id.textTV)).setText("ثمن العرض هو " + price.getText() + " نقطة \nهل ترغب في تأكيد الشراء ؟");
        view.findViewById(R.id.no).setOnClickListener(new OfferMicroClickListener(activity, dialog, offer * 2));
        view.findViewById(R.id.yes).setOnClickListener(new OfferMicroClickListener(activity, dialog, offer * 2 + 1));
    }
}
