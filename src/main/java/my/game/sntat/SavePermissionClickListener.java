/*
 * Handles two clicks on the add-publication screen. Mode 0 checks storage or media permission and
 * either requests it or opens the image picker. Every other mode disables the save button, shows
 * the progress bar, and uploads the publication only when the current user's name, parrainage
 * code, image and token are all non-null; otherwise it calls Utils.getCurrentUserNotif.
 */
package my.game.sntat;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

// Demande l’accès aux images ou valide et enregistre la publication.
public final class SavePermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final AddPublicationActivity publicationActivity;

    public SavePermissionClickListener(AddPublicationActivity publicationActivity, int mode) {
        this.mode = mode;
        this.publicationActivity = publicationActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        AddPublicationActivity activity = this.publicationActivity;
        String token;
        switch (currentMode) {
            case 0:
                int NO_VALUE = AddPublicationActivity.NO_VALUE;
                // On API 33 and above only READ_MEDIA_IMAGES is checked. Below that,
                // WRITE_EXTERNAL_STORAGE is checked first and READ_EXTERNAL_STORAGE second.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_DENIED) {
                        // A click requests at most one permission, always with request code 1. The
                        // picker opens only on a click where every check for this SDK level
                        // already passes.
                        activity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    } else {
                        activity.openImagePicker();
                    }
                } else if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    activity.openImagePicker();
                }
                break;
            default:
                // Done before the checks, so the button is disabled and the progress bar shown
                // whether or not the upload starts.
                activity.saveButton.setEnabled(false);
                activity.progressBar.setVisibility(View.VISIBLE);
                String userValue = Utils.getCurrentUser().getUserNom();
                // The four getters are checked in order: getUserNom, getUserCodeParrainage,
                // getUserImage, then getUserToken. The first null one skips the upload.
                if (userValue != null) {
                    userValue = Utils.getCurrentUser().getUserCodeParrainage();
                    if (userValue != null) {
                        userValue = Utils.getCurrentUser().getUserImage();
                        if (userValue != null) {
                            token = Utils.getCurrentUser().getUserToken();
                            if (token != null) {
                                activity.uploadPublication();
                                // break leaves the switch here, so the notification below runs
                                // only when one of the four values was null.
                                break;
                            }
                        }
                    }
                }

                Utils.getCurrentUserNotif(activity.getApplicationContext(), "saveClickListener");
        }

    }
}
