/*
 * Handles the publication editor's buttons by action code. Code 0 returns to the publication list,
 * and 1 submits the edit only when the current user has a token. Any other code opens a chooser
 * for one or more images, whose result returns with request code 2.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class UpdatePublicationClickListener implements View.OnClickListener {

    public final int action;
    public final UpdatePublicationActivity activity;

    public UpdatePublicationClickListener(UpdatePublicationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        UpdatePublicationActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.returnToPublicationList();
                break;
            case 1:
                if (Utils.getCurrentUser().getUserToken() != null) {
                    activity.submitPublication();
                } else {
                    // The returned user is discarded and nothing is submitted, so only the side
                    // effects of getCurrentUserNotif apply.
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "confirmUpdateClickListener");
                }
                break;
            default: {
                // Ajouter une ou plusieurs images à la publication
                Intent intent = new Intent();
                intent.setType("image/*");
                // Asks the picker to allow selecting several images in one result.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setAction("android.intent.action.GET_CONTENT");
                // Request code 2 lets UpdatePublicationActivity tell this image result apart when
                // it returns.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                break;
            }
        }
    }
}
