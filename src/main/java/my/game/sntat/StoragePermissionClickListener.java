package my.game.sntat;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final RoomChattingActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public StoragePermissionClickListener(RoomChattingActivity roomChattingActivity, AlertDialog alertDialog, int i) {
        mode = i;
        this.activity = roomChattingActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        AlertDialog alertDialog = dialog;
        RoomChattingActivity roomChattingActivity = activity;
        switch (i) {
            case 0: {
                String[] permissions = RoomChattingActivity.PERMISSIONS;
                alertDialog.dismiss();
                if (Build.VERSION.SDK_INT >= 33) {
                    if (roomChattingActivity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == -1) {
                        roomChattingActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    } else {
                        roomChattingActivity.openImagePicker();
                    }
                } else if (roomChattingActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                    roomChattingActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else if (roomChattingActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1) {
                    roomChattingActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    roomChattingActivity.openImagePicker();
                }
                roomChattingActivity.imagePickerButton.setEnabled(true);
                return;
            }
            default: {
                String[] permissions = RoomChattingActivity.PERMISSIONS;
                alertDialog.dismiss();
                roomChattingActivity.imagePickerButton.setEnabled(true);
                return;
            }
        }
    }
}
