/*
 * Opens a confirmation dialog when a photo's delete control is tapped. The dialog content comes
 * from the delete_comment layout. Its confirm and cancel images get listeners only after the
 * dialog is shown. Confirm hands the stored position, 0, this listener and the dialog to
 * ConfirmDeleteClickListener. Cancel hands the dialog and 2 to DialogDismissListener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class DeleteImageClickListener implements View.OnClickListener {

    public final PhotoViewHolder owner;
    public final int position;

    /**
     * Builds a photo delete listener.
     *
     * @param owner view holder of the photo
     * @param position media item position
     */
    public DeleteImageClickListener(PhotoViewHolder owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Asks for confirmation before the photo is deleted.
     *
     * @param view triggered delete view
     */
    @Override
    public void onClick(final View view) {
        PhotoViewHolder owner = this.owner;
        // The layout is inflated with a null root, so it has no parent to size against. The view
        // is attached to the dialog through DialogViewHelpers.setDialogView.
        View dialogView = LayoutInflater.from(owner.adapter.context).inflate(R.layout.delete_comment, null);
        TextView msgDelete = (TextView)dialogView.findViewById(R.id.msgDelete);
        // Sets the prompt shown above the confirm and cancel images.
        msgDelete.setText((CharSequence)"هل تريد حذف الصورة");
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context);
        DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView confirmDelete = (ImageView)dialogView.findViewById(R.id.confirmDelete);
        ImageView cancelDelete = (ImageView)dialogView.findViewById(R.id.cancelDelete);
        AlertDialog builder2 = builder.create();
        builder2.setCancelable(true);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows around the content.
        builder2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder2.show();
        confirmDelete.setOnClickListener((View.OnClickListener)new ConfirmDeleteClickListener(this.position, 0, this, builder2));
        cancelDelete.setOnClickListener((View.OnClickListener)new DialogDismissListener(builder2, 2));
    }

}
