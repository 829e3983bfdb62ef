/*
 * Handles a tap on one entry of a publication's options popup, and always dismisses the popup
 * first. Action 0 opens UpdatePublicationActivity for the shown publication. It passes the
 * publication's text, id and type, and refills the shared Utils.imageSelectedDataList with its
 * media. Any other action shows a delete confirmation dialog, kept in activity.dialog, whose
 * buttons hand off to PublicationClickListener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;

import ui.WindowUtils;

import java.util.List;
import android.view.ViewGroup;

public final  class ActionClickListener5 implements View.OnClickListener {

    public final int action;
    public final PopupWindow popupWindow;
    public final PublicationDetailsActivity activity;

    public ActionClickListener5(PublicationDetailsActivity activity, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects the edit path; every other value, negative ones included, falls through
        // to the delete dialog.
        switch (action){
            case 0:
            popupWindow.dismiss();
            activity.unregisterUserReceiver();
            Intent intent = new Intent(v.getContext().getApplicationContext(), UpdatePublicationActivity.class);

            // Only the "text" and "imageText" labels attach commentText under "textPublication";
            // for any other label the intent carries no text extra. A null pubLabel would throw
            // here, since a switch on a String calls hashCode on it.
            switch (activity.pubLabel) {
                case "text":
                    IntentHelper.putTextExtra(activity.commentText, intent, "textPublication");
                    break;
                case "imageText":
                    IntentHelper.putTextExtra(activity.commentText, intent, "textPublication");
                    break;
                default:
                    //nothing to do
                    break;
            }


            // Clearing first makes the shared list hold only this publication's media; otherwise
            // images from an earlier selection would be sent along too.
            Utils.imageSelectedDataList.clear();
            // The cast is unchecked, so each element is only checked as the loop reads it. A
            // mediaUris entry that is not a String throws ClassCastException partway through and
            // leaves the list half filled.
            for (String imageUrl : (List<String>) Utils.getPubAccDataToDetails(activity.getApplicationContext()).mediaUris) {
                Utils.imageSelectedDataList.add(new ImageItem(imageUrl));
            }
            intent.putExtra("idPublication", activity.publicationId);
            SharedHelpers.putExtraAndStart(intent, "typePublication", activity.pubLabel, v, intent);
        break;

            default:

            popupWindow.dismiss();
            View dialogDelete = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_puplication, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            DialogViewHelpers.setDialogView(builder, dialogDelete, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog is kept on the activity, not in a local variable, so other code holding
            // the activity can reach and dismiss it.
            activity.dialog = builder.create();

            ImageView confirmDelete = dialogDelete.findViewById(R.id.confirmDelete);
            ImageView cancelDelete = dialogDelete.findViewById(R.id.cancelDelete);

            activity.dialog.setCancelable(true);
            WindowUtils.applyBackground(0, activity.dialog.getWindow());
            activity.dialog.show();
            // Confirm and cancel share PublicationClickListener and are told apart only by 11 and 12.
            confirmDelete.setOnClickListener(new PublicationClickListener(activity, 11));
            cancelDelete.setOnClickListener(new PublicationClickListener(activity, 12));

        break;
        }

    }



}
