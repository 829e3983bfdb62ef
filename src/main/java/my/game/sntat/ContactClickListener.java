package my.game.sntat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Contact links of a delegate or merchant row: action 0 opens a WhatsApp chat with the row's
 * WhatsApp number, any other action shows the merchant's position in a maps app. Both hand the
 * link to whichever app handles it; with none installed a toast says so.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final MarchandListAdapter adapter;
    public final DelegateItem item;
    public final int action;

    public ContactClickListener(MarchandListAdapter adapter, DelegateItem item, int action) {
        this.adapter = adapter;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = action == 0
                // Only the digits are kept, so "+216 12 345" becomes "21612345".
                ? Uri.parse("whatsapp://send?phone=" + item.whatsapp.replaceAll("[^0-9]", ""))
                : Uri.parse("geo:" + item.latitude + "," + item.longitude + "?q=" + item.latitude + "," + item.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, action == 0 ? "تطبيق واتساب غير مثبت" : "لا يوجد تطبيق خرائط", Toast.LENGTH_LONG).show();
        }
    }
}
