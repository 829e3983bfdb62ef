package my.game.sntat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Objects;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Settings button of a publication's details sheet, the sheet's copy of the list row's settings
 * menu (the sheet opens only for non-video posts). The author gets "update", unless the post is
 * already accepted, and "delete"; others get "report". Update opens UpdatePublicationActivity with
 * the post's text and images, delete asks for confirmation (ActionClickListener6 code 3), and
 * report sends the report and hides the settings button so it is not sent twice.
 */
public final class BottomSheetDialogClickListener implements View.OnClickListener {
    public final RecyclePubAccAdapter adapter;
    public final Publication item;
    public final ImageView settingButton;
    public final TextView commentView;
    public final int position;

    public BottomSheetDialogClickListener(RecyclePubAccAdapter adapter, Publication item, ImageView settingButton, TextView commentView, int position) {
        this.adapter = adapter;
        this.item = item;
        this.settingButton = settingButton;
        this.commentView = commentView;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_setting_pub, null);
        View update = popupView.findViewById(R.id.layout1);
        View delete = popupView.findViewById(R.id.layout2);
        View report = popupView.findViewById(R.id.layout3);
        boolean owner = Objects.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage(), item.codeParrinage);
        if (owner) {
            report.setVisibility(View.GONE);
            if (item.trend.equals("accepted")) {
                update.setVisibility(View.GONE);
            }
            ((TextView) popupView.findViewById(R.id.updateTextView)).setText(R.string.updatePublication);
            ((TextView) popupView.findViewById(R.id.deleteTextView)).setText(R.string.deletePublication);
        } else {
            update.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
        PopupWindow window = new PopupWindow(popupView, -2, -2, true);
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
        window.showAsDropDown(settingButton, -50, -50);
        update.setOnClickListener(view -> {
            window.dismiss();
            Intent intent = new Intent(view.getContext().getApplicationContext(), UpdatePublicationActivity.class);
            // Only "text" and "imageText" posts pass their text.
            if (item.type.equals("text") || item.type.equals("imageText")) {
                intent.putExtra("textPublication", item.textPub);
            }
            Utils.imageSelectedDataList.clear();
            for (String imageUri : (List<String>) item.mediaUris) {
                Utils.imageSelectedDataList.add(new ImageItem(imageUri));
            }
            intent.putExtra("idPublication", item.id);
            intent.putExtra("typePublication", item.type);
            view.getContext().startActivity(intent);
        });
        delete.setOnClickListener(new ActionClickListener6(adapter, window, position, item, 3));
        report.setOnClickListener(view -> {
            window.dismiss();
            adapter.signalPost(item.id, item, position);
            settingButton.setVisibility(View.GONE);
            Toast.makeText(adapter.context, "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
        });
    }
}
