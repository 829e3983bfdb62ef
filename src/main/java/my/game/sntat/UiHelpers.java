package my.game.sntat;

import android.widget.Toast;

/** Small view helpers used by the room screens. */
public final class UiHelpers {
    private UiHelpers() {}

    /** Loads a drawable resource through the given image request manager. */
    public static Object loadDrawable(int resId, com.bumptech.glide.RequestManager manager) {
        return manager.load(Integer.valueOf(resId));
    }

    public static void showToast(RoomChattingActivity activity, int messageResId, int duration) {
        Toast.makeText(activity.getApplicationContext(), messageResId, duration).show();
    }
}
