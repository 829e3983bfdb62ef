/*
 * Deletes an entry of an ImageSelectAdapter in two steps. With actionType 0 a tap opens a
 * confirmation dialog and gives its confirm button a new listener of this class with actionType 1.
 * That second listener dismisses the dialog and removes the item at the stored position. The
 * dialog lives in adapter.dialog so the second step can close what the first one opened.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ui.WindowStyler;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final int actionType;
    public final ImageSelectAdapter adapter;
    public final int position;
    /**
     * The position is fixed when the listener is created, not read from a view holder at click
     * time.
     */
    public CommentDeleteClickListener(ImageSelectAdapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        int actionType = this.actionType;
        int position = this.position;
        ImageSelectAdapter adapter = this.adapter;
        switch (actionType){
            case 0:
                LayoutInflater inflater = LayoutInflater.from(v.getContext());
                View dialogView = inflater.inflate(R.layout.delete_comment, null);
                TextView textView = dialogView.findViewById(R.id.msgDelete);
                textView.setText("هل تريد حذف الصورة");
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder,dialogView,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView btnConfirm =  dialogView.findViewById(R.id.confirmDelete);
                ImageView btnCancel = dialogView.findViewById(R.id.cancelDelete);
                // Kept on the adapter rather than in a local because the action-1 listener made
                // below reads adapter.dialog to dismiss it.
                adapter.dialog = builder.create();
                adapter.dialog.setCancelable(true);
                WindowStyler.applyBackgroundColor(0, adapter.dialog.getWindow());
                adapter.dialog.show();
                // Same adapter and position with actionType 1, so confirming runs the default
                // branch.
                btnConfirm.setOnClickListener(new CommentDeleteClickListener(adapter,position,1));
                btnCancel.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(adapter,24));
                return;
            default:
                // Reached for any actionType other than 0, and expects adapter.dialog to have been
                // set by an earlier action-0 click.
                adapter.dialog.dismiss();
                List items = adapter.items;
                items.remove(position);
                adapter.notifyItemRemoved(position);
                // The count passed is the list size after removal, so rows after the gap rebind;
                // removing index 2 from 5 items refreshes from 2 with count 4.
                adapter.notifyItemRangeChanged(position,items.size());
        }
    }
}
