/*
 * Handles clicks for the room-image screen. Mode 0 opens the image picker and every other mode
 * saves the room changes. Both paths first require the current user's getUserToken() to be
 * non-null.
 */
package my.game.sntat;

import android.view.View;

//Gère les clics sur l’image de conversation et sur le bouton de sauvegarde.
public final class ImageRoomClickListener implements View.OnClickListener {

    public final int mode;
    public final UpdateImageRoomActivity roomActivity;

    public ImageRoomClickListener(UpdateImageRoomActivity roomActivity, int mode) {
        this.mode = mode;
        this.roomActivity = roomActivity;
    }

    @Override
    public final void onClick(View v) {
        int DEFAULT_VALUE;
        int currentMode = this.mode;
        UpdateImageRoomActivity activity = this.roomActivity;
        // Mode 0 is the upload action. Any other value, not only 1, is the save action.
        switch (currentMode) {
            case 0:
                DEFAULT_VALUE = UpdateImageRoomActivity.DEFAULT_VALUE;
                // With a null token the action is skipped, and Utils.getCurrentUserNotif receives
                // a tag that names the listener, "clickUploadImageListener" here and
                // "clickSaveImageListener" below.
                if (Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "clickUploadImageListener");
                } else {
                    activity.openImagePicker();
                }
                break;
            default:
                DEFAULT_VALUE = UpdateImageRoomActivity.DEFAULT_VALUE;
                if (Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "clickSaveImageListener");
                } else {
                    activity.saveRoomChanges();
                }
                break;
        }

    }
}
