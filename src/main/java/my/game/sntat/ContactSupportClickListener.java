/*
 * Handles taps on the contact-admin screen in two modes chosen by kind. Any non-zero kind starts
 * image picking: it disables the send-image view, checks the media permission suited to the
 * Android version, and opens the picker only when that permission is already granted. Kind 0 sends
 * the question. From the support screen it hands off to validateAndSend when the stored user is
 * complete. Otherwise it posts the trimmed-checked question text through the support service, with
 * a ContactAdminCallback handling the reply.
 */
package my.game.sntat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceSupport;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactAdminActivity activity;

    public ContactSupportClickListener(ContactAdminActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 takes the image path, not only kind 1.
        if (kind != 0) {
            activity.sendImageView.setEnabled(false);
            // Android 13 (API 33) and later check READ_MEDIA_IMAGES. Older versions check write
            // storage, then read storage, and request at most one permission per tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    // Request permission
                    activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                    // The view is re-enabled right after the request so the user can tap again
                    // once the dialog is answered. The picker is not opened on this tap.
                    activity.sendImageView.setEnabled(true);
                } else {
                    activity.openImagePicker();
                }
            } else {
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    // Request permission
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    activity.sendImageView.setEnabled(true);
                } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    // Request permission
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    activity.sendImageView.setEnabled(true);
                } else {
                    activity.openImagePicker();
                }
            }
        } else {
            int defaultCode = ContactAdminActivity.defaultCode;
            // Throws if the launching intent has no extras or no "from" string, since the result
            // of getString is used directly.
            if (activity.getIntent().getExtras().getString("from").equals("support")) {
                // Login date, token and id must all be set. If any is missing, getCurrentUserNotif
                // is called and nothing is sent.
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null)
                {
                    activity.validateAndSend();

                } else Utils.getCurrentUserNotif(activity.getApplicationContext(), "sendContactClickListener");

            } else {

                if (activity.questionInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, R.string.enterYourQuestion, Toast.LENGTH_LONG).show();
                } else {
                    // Disabled before the request is queued so that a second tap cannot send the
                    // same question again while the call is in flight.
                    activity.sendButton.setEnabled(false);
                    String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    ((FileUploadServiceSupport) ServiceFactory.createSupportService(activity.getApplicationContext()))
                            .sendContactRequestFromBlock(activity.questionInput.getText().toString(), Utils.codeParrinageBlock, Utils.tokenContact, deviceId)
                            .enqueue(new ContactAdminCallback(activity, 4));
                }
            }
        }
    }
}
