/*
 * Click listener that re-enables an image view and closes an alert dialog when the user taps the
 * view it is attached to.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final AlertDialog dialog;
    public final int action;

    public DialogDismissClickListener(ImageView imageView, AlertDialog dialog, int action) {
        this.action = action;
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every action value, listed or not, takes the same two steps. The image view is enabled
        // first and the dialog dismissed second, so the view is usable again once the dialog is
        // gone.
        switch (action) {
            case 0:
            case 1:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
            case 2:
            case 3:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
            case 4:
            case 5:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
            case 6:
            case 7:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
            case 8:
            case 9:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
            case 10:
            default:
                imageView.setEnabled(true);
                dialog.dismiss();
                break;
        }
    }
}
