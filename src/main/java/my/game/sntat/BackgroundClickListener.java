/*
 * Runs one of three click actions picked by the index fixed at construction, all acting on the
 * shared RoomBackgroundActivity. Index 0 reloads the default theme for the activity's roomId.
 * Index 1 puts an image pick behind a media or storage permission: it either requests that
 * permission with request code 1 or shows a non-cancelable price confirmation dialog and gives its
 * buttons further listeners. Any other index cancels the activity's confirmDialog and re-enables
 * addImageView. A permission request ends this tap with no dialog, and the answer reaches the
 * activity under request code 1.
 */
package my.game.sntat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class BackgroundClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always performs the same action, while several instances with
     * different indices can share one activity.
     */
    public final int actionIndex;
    public final RoomBackgroundActivity activity;

    public BackgroundClickListener(RoomBackgroundActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        RoomBackgroundActivity activity = this.activity;
        switch (actionIndex) {
            case 0: {
                // Reads roomId at click time rather than at construction, so a later change to
                // that field is picked up.
                activity.loadDefaultTheme(activity.roomId);
                break;
            }

            case 1:
                // Disabled before any permission check. Nothing in this case turns it back on; the
                // default case of a listener with another index does.
                activity.addImageView.setEnabled(false);
                int sdk = Build.VERSION.SDK_INT;
                // READ_MEDIA_IMAGES is a permission only from API 33, so older levels check the
                // two external storage permissions instead.
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ : READ_MEDIA_IMAGES
                    int permissionStatus = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                        String[] permissionRequest = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                        // Asks for just this one permission and returns. No dialog is built on
                        // this tap.
                        activity.requestPermissions(permissionRequest, 1);
                    } else {
                        // Permission granted, show dialog
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_confirm_send_image, null);
                        TextView priceTV = dialogView.findViewById(R.id.prixImage);
                        TextView textTV = dialogView.findViewById(R.id.textTV);
                        textTV.setText("ثمن إضافة خلفية غرفة");
                        // The price is selectedTheme followed by a fixed unit label, so a
                        // selectedTheme of 50 displays as 50 and then that label.
                        priceTV.setText(activity.selectedTheme + " نقطة");

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView confirm = dialogView.findViewById(R.id.confirmDelete);
                        ImageView cancel = dialogView.findViewById(R.id.cancelDelete);
                        AlertDialog dialog = builder.create();
                        // Back presses and outside taps leave the dialog open, so closing it is
                        // left to the two button listeners.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.show();
                        // Attaching listeners after show() still works, because no tap can be
                        // handled before this click handler returns. Here both buttons get
                        // PurchaseClickListener3, with 0 for confirm and 1 for cancel.
                        confirm.setOnClickListener(new PurchaseClickListener3(activity, dialog, 0));
                        cancel.setOnClickListener(new PurchaseClickListener3(activity, dialog, 1));
                    }
                } else {
                    // Android 12 and below
                    int writePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The permissions are checked one at a time. A denied write permission is
                    // requested alone, and read is only checked in a later run of this click, once
                    // write is granted.
                    if (writePermission == PackageManager.PERMISSION_DENIED) {
                        String[] permissionRequest = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        activity.requestPermissions(permissionRequest, 1);
                    } else {
                        int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (readPermission == PackageManager.PERMISSION_DENIED) {
                            String[] permissionRequest = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                            activity.requestPermissions(permissionRequest, 1);
                        } else {
                            View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_confirm_send_image, null);
                            TextView priceTV = dialogView.findViewById(R.id.prixImage);
                            TextView textTV = dialogView.findViewById(R.id.textTV);
                            textTV.setText("ثمن إضافة خلفية غرفة");
                            priceTV.setText(activity.selectedTheme + " نقطة");

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ImageView confirm = dialogView.findViewById(R.id.confirmDelete);
                            ImageView cancel = dialogView.findViewById(R.id.cancelDelete);
                            AlertDialog dialog = builder.create();
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.show();
                            // Below API 33 the buttons are wired differently: confirm uses
                            // PurchaseClickListener3 with index 2, and cancel uses a
                            // DialogDismissListener with index 3.
                            confirm.setOnClickListener(new PurchaseClickListener3(activity, dialog, 2));
                            cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                        }
                    }
                }
                break;
            default:
                // Needs confirmDialog to be non-null or this throws NullPointerException.
                // Afterwards addImageView takes taps again, undoing the disable done in case 1.
                activity.confirmDialog.cancel();
                activity.addImageView.setEnabled(true);
                break;
        }
    }

}
