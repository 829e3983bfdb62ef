/*
 * Handles the buttons of a ChattingPrivateActivity dialog, chosen by action: 0 switches the chat
 * bar to audio mode and starts recording, 1 asks for image-read permission or opens the picker,
 * and any other value only closes the dialog. Each branch dismisses the dialog first.
 */
package my.game.sntat;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final android.app.AlertDialog dialog;
    public final ChattingPrivateActivity activity;
    public final int action;

    public DialogClickListener2(ChattingPrivateActivity activity, AlertDialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.getClass();
                this.dialog.dismiss();
                activity.sendButton.setVisibility(View.GONE);
                activity.sendImageButton.setVisibility(View.GONE);
                activity.messageInput.setVisibility(View.GONE);
                // The text and image controls are hidden and the audio layout is shown before
                // recording starts, so the bar shows only the recording controls.
                activity.sendAudioLayout.setVisibility(View.VISIBLE);
                activity.startRecording();
                activity.updateUserSold();
            break;
            case 1:
                activity.getClass();
                this.dialog.dismiss();
                // -1 is PackageManager.PERMISSION_DENIED. API 33 and above check
                // READ_MEDIA_IMAGES; older releases check write and then read storage. Each click
                // requests only the first missing permission, with request code 1, so the picker
                // opens only on a click where every checked permission is already granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                    } else {
                        activity.pickImage();
                    }
                } else if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    activity.pickImage();
                }
                // The image button is re-enabled whether or not the picker opened.
                activity.sendImageButton.setEnabled(true);
            break;
            default:
                activity.getClass();
                this.dialog.dismiss();
                activity.sendImageButton.setEnabled(true);
            break;
        }

    }
}
