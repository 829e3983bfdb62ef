package my.game.sntat;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Handles two buttons on CreateRoomActivity. Action 0 creates a room; any other value opens an
 * image picker.
 */
public final class CreateRoomClickListener implements View.OnClickListener {
    public final int action;
    public final CreateRoomActivity activity;

    public CreateRoomClickListener(CreateRoomActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        CreateRoomActivity activity = this.activity;

        switch (action) {
            case 0:
                int defaultCode = CreateRoomActivity.defaultCode;

                // If any of the four session fields is null, Utils.getCurrentUserNotif runs
                // instead and no room is created.
                if (Utils.getCurrentUser().getUserDateLogin() == null
                    || Utils.getCurrentUser().getUserToken() == null
                    || Utils.getCurrentUser().getUserId() == null
                    || Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "crateRoomTVClickListener");
                } else {
                    activity.createRoom();
                }
                return;

            default:
                defaultCode = CreateRoomActivity.defaultCode;

                // From API 33 only READ_MEDIA_IMAGES is checked. Older versions check write and
                // then read storage, requesting at most one permission per tap. -1 is
                // PERMISSION_DENIED.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == -1) {
                        activity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        // Request code 1 is also used for the permission requests. Results and
                        // permission replies arrive through different callbacks.
                        activity.startActivityForResult(intent, 1);
                    }
                } else if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                    activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else if (activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1) {
                    activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 1);
                }
                return;
        }
    }
}
