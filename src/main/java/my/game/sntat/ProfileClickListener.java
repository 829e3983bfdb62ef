package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Click handler for layout in profilActivity. Both variants do the same: disable the layout, upload
 * the selected image, then cancel the image dialog.
 */
public final class ProfileClickListener implements View.OnClickListener {

    public final int variant;
    public final profilActivity activity;
    public final LinearLayout layout;

    public ProfileClickListener(profilActivity activity, LinearLayout layout, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {

        profilActivity activity = this.activity;

        LinearLayout layout = this.layout;

        switch (this.variant) {
            case 0:
                // Disabled first, so further taps on this layout do nothing while the dialog
                // closes.
                layout.setEnabled(false);
                activity.uploadProfileImage(activity.getSelectedImageUri());
                activity.getImageDialog().cancel();
                return;
            default:
                layout.setEnabled(false);
                activity.uploadProfileImage(activity.getSelectedImageUri());
                activity.getImageDialog().cancel();
                return;
        }
    }
}
