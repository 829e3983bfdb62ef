/*
 * Runs when an entry of the publication settings popup is tapped: the popup is dismissed, then
 * action picks the step. The publication is read from the activity's mediaLoader at click time.
 * Editing passes it to UpdatePublicationActivity through intent extras and the shared static
 * Utils.imageSelectedDataList. Reporting and deleting inflate a layout into a dialog built by
 * dialog(), keep it in the activity's shareDialog or confirmDialog field, and give its buttons
 * PublicationClickListener3 with action 10, 11 or 12.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

/**
 * Entries of the settings menu of a publication opened from a notification. 5 edits it in
 * UpdatePublicationActivity (its text for "text" and "imageText" posts, its images through
 * Utils.imageSelectedDataList); 6 asks to report it (confirm: PublicationClickListener3 12); 7 asks
 * to delete it (confirm 10, cancel 11). The menu is closed first.
 */
public final class PopupEmojiListener implements View.OnClickListener {
    public final DtailsPublicationFromNotifActivity activity;
    public final PopupWindow popupWindow;
    /**
     * 5 edits and 6 reports; every other value, 7 included, falls to the delete branch.
     */
    public final int action;

    public PopupEmojiListener(DtailsPublicationFromNotifActivity activity, PopupWindow popupWindow, int action) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed before any branch runs, so the menu never stays above the editor screen or the
        // dialog opened below.
        popupWindow.dismiss();
        Publication publication = activity.mediaLoader;
        switch (action) {
            case 5: {
                activity.unregisterCurrentUserReceiver();
                Intent intent = new Intent(v.getContext().getApplicationContext(), UpdatePublicationActivity.class);
                if (publication.type.equals("text") || publication.type.equals("imageText")) {
                    intent.putExtra("textPublication", publication.textPub);
                }
                // Cleared before refilling so the shared list holds only this publication's media,
                // one ImageItem per url in order; an empty mediaUris leaves it empty. The cast
                // means mediaUris must hold Strings, or the loop throws ClassCastException.
                Utils.imageSelectedDataList.clear();
                for (String imageUrl : (List<String>) publication.mediaUris) {
                    Utils.imageSelectedDataList.add(new ImageItem(imageUrl));
                }
                intent.putExtra("idPublication", publication.id);
                intent.putExtra("typePublication", publication.type);
                v.getContext().startActivity(intent);
                break;
            }
            case 6: {
                View view = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_signal_actuality, null);
                activity.shareDialog = dialog(v, view);
                view.findViewById(R.id.confirmSignal).setOnClickListener(new PublicationClickListener3(activity, 12));
                break;
            }
            default: {
                View view = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_puplication, null);
                activity.confirmDialog = dialog(v, view);
                view.findViewById(R.id.confirmDelete).setOnClickListener(new PublicationClickListener3(activity, 10));
                view.findViewById(R.id.cancelDelete).setOnClickListener(new PublicationClickListener3(activity, 11));
                break;
            }
        }
    }

    /**
     * Puts content into a wrap-content AlertDialog, shows it and returns it so the caller can keep
     * it. A ColorDrawable of colour 0, fully transparent, replaces the window background, so only
     * the inflated layout's own background shows; back cancels the dialog.
     */
    private static AlertDialog dialog(View v, View content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        DialogViewHelpers.setDialogView(builder, content, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }
}
