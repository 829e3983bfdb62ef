/*
 * Handles the two actions of a publication's popup menu, with the constructor used fixing the
 * mode. Mode 0 edits: it dismisses the popup, pauses all playback and opens AddVideoActivity when
 * the holder's video view has a player. Otherwise it opens UpdatePublicationActivity after loading
 * the publication's media into Utils.imageSelectedDataList. Mode 1 opens a confirmation dialog,
 * stored in adapter.cmtDialog, whose confirm button is handled by PublicationActionListener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import androidx.media3.datasource.cache.DialogViewHelpers;

import com.google.common.base.SharedHelpers;

import ui.WindowHelper;

public final class PublicationMenuClickListener implements View.OnClickListener {

    /**
     * Decided only by which constructor runs, so the parameter order at the call site selects the
     * action.
     */
    public final int mode;
    public final RecyclePubAccAdapter adapter;
    public final PopupWindow popup;
    public final PostViewHolder videoHolder;
    public final Publication publication;
    public final int position;

    /**
     * Edit mode: videoHolder comes before publication in the parameters.
     */
    public PublicationMenuClickListener(
            RecyclePubAccAdapter outer,
            PopupWindow popup,
            PostViewHolder videoHolder,
            Publication publication,
            int position) {
        this.mode = 0;
        this.adapter = outer;
        this.popup = popup;
        this.videoHolder = videoHolder;
        this.publication = publication;
        this.position = position;
    }

    /**
     * Confirmation-dialog mode: the same fields as the edit mode, with videoHolder moved to the
     * last parameter.
     */
    public PublicationMenuClickListener(
            RecyclePubAccAdapter outer,
            PopupWindow popup,
            Publication publication,
            int position,
            PostViewHolder videoHolder) {
        this.mode = 1;
        this.adapter = outer;
        this.popup = popup;
        this.publication = publication;
        this.position = position;
        this.videoHolder = videoHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    popup.dismiss();

                    // An attached player marks a video post. That path reads mediaUris.get(0), so
                    // the list must hold at least one URI.
                    if (videoHolder.videoView.getPlayer() != null) {
                        adapter.pauseAll();

                        Intent intent = new Intent(view.getContext().getApplicationContext(), AddVideoActivity.class);
                        intent.putExtra("video", ((String) publication.mediaUris.get(0)).toString());
                        intent.putExtra("username", publication.userName);
                        intent.putExtra("Comment", publication.textPub);
                        intent.putExtra("position", position);
                        SharedHelpers.putExtraAndStart(intent, "idPublication", publication.id, view, intent);
                    } else {
                        adapter.pauseAll();

                        // Handle the update publication functionality
                        Intent intent = new Intent(view.getContext().getApplicationContext(), UpdatePublicationActivity.class);

                        // Only "text" and "imageText" pass their text; any other type, such as
                        // "image", sends no textPublication extra.
                        switch (publication.type) {
                            case "text":
                                intent.putExtra("textPublication", publication.textPub);
                                break;
                            case "imageText":
                                intent.putExtra("textPublication", publication.textPub);
                                break;
                        }

                        // Replace the selected images with this publication's media
                        Utils.imageSelectedDataList.clear();

                        // Add images to the list
                        for (String imageUri : (List<String>) publication.mediaUris) {
                            Utils.imageSelectedDataList.add(new ImageItem(imageUri));
                        }

                        // Pass the id of the selected publication to the
                        // UpdatePublicationActivity
                        intent.putExtra("idPublication", publication.id);

                        // Pass the type of the selected publication to the UpdatePublicationActivity
                        SharedHelpers.putExtraAndStart(intent, "typePublication", publication.type, view, intent);
                    }
                    break;
                }

            default:
                {
                    // Dismiss the popup
                    popup.dismiss();

                    // Inflated without a parent; the builder below receives the view and the
                    // wrap-content sizes.
                    View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_signal_actuality, null);

                    // Get the confirm button
                    TextView confirmButton = (TextView) popupView.findViewById(R.id.confirmSignal);

                    // The dialog is built from the view's context, not the application context
                    // used for the intents above, because a dialog needs a window-capable context.
                    // adapter.cmtDialog keeps only the latest dialog, so each click replaces it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                    // Set custom dialog
                    DialogViewHelpers.setDialogView(builder, popupView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Create the dialog without showing it
                    adapter.cmtDialog = builder.create();

                    // Allow the dialog to be cancelled
                    adapter.cmtDialog.setCancelable(true);

                    WindowHelper.setBackground(0, adapter.cmtDialog.getWindow());

                    // Show dialog
                    adapter.cmtDialog.show();

                    // Set click listener on the confirm button
                    confirmButton.setOnClickListener(new PublicationActionListener(adapter, publication, videoHolder, position));

                    break;
                }
        }
    }
}
