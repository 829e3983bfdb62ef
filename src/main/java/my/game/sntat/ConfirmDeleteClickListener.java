/*
 * Code 1 deletes nothing itself: it opens a second confirm dialog and hands the chat holder and
 * index to ActionClickListener. Every other code dismisses its dialog first, then drops the row
 * from the adapter's own list. Codes 2 to 6 then send the delete request to the actualities
 * service, and the callback gets the adapter and a mode number. The row is removed locally before
 * the server answers, so a failed request does not bring it back here.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.game.sntat.Model.FileUploadServiceActuality;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

/**
 * Confirm buttons of the delete dialogs; code picks what target and item are and what is deleted.
 * 0: a picked photo (target the DeleteImageClickListener, item its dialog); 1: asks before deleting
 * a chat conversation (MessageAdapter, ChatUserHolder), whose confirm is ActionClickListener mode 0; 2: a
 * publication (RecyclePubAccAdapter, Publication); 3 and 4: a comment (PubAccAdapter or
 * CommenterAdapter, CommentItem); 5 and 6: a reply (ReplyAdapter or ReplyAdapter2, CommentData).
 * The row at index is removed at once; the server's answer goes to the adapter's callback.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    /**
     * Position of the row when the dialog was built. If it is out of range, remove skips the local
     * removal, but codes 2 to 6 still send the server request.
     */
    public final int index;
    public final int code;
    public final Object target;
    public final Object item;

    public ConfirmDeleteClickListener(int index, int code, Object target, Object item) {
        this.index = index;
        this.code = code;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A code outside 0 to 6 matches no case, so a click does nothing and leaves any dialog
        // open.
        switch (code) {
            case 0: {
                ImagePickerAdapter adapter = ((DeleteImageClickListener) target).owner.adapter;
                ((AlertDialog) item).dismiss();
                // A picked photo exists only on the device, so no request is sent for code 0.
                remove(adapter, adapter.images);
                break;
            }
            case 1: {
                MessageAdapter adapter = (MessageAdapter) target;
                View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.popup_delete_account, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context).setMessage("هل تريد حذف المحادثة");
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Kept on the adapter so the cancel listener below can close this dialog.
                adapter.dialog = builder.create();
                adapter.dialog.setCancelable(true);
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows around the buttons.
                adapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                adapter.dialog.show();
                TextView confirm = dialogView.findViewById(R.id.confirmDelete), cancel = dialogView.findViewById(R.id.cancelDelete);
                // The confirm listener also gets both buttons, the holder and the index. The real
                // deletion of the conversation happens there, not in this class.
                confirm.setOnClickListener(new ActionClickListener(adapter, confirm, cancel, (ChatUserHolder) item, index));
                cancel.setOnClickListener(new DialogDismissListener(adapter.dialog, 2));
                break;
            }
            case 2: {
                RecyclePubAccAdapter adapter = (RecyclePubAccAdapter) target;
                adapter.deleteDialog.dismiss();
                remove(adapter, adapter.publications);
                // A publication is deleted by its id alone. Comments need the publication id and
                // the comment id, and replies need three ids.
                service(adapter.context).deletePublication(((Publication) item).id).enqueue(new ApiResponseCallback8(adapter, 4));
                break;
            }
            case 3: {
                PubAccAdapter adapter = (PubAccAdapter) target;
                CommentItem comment = (CommentItem) item;
                adapter.deleteDialog.dismiss();
                remove(adapter, adapter.items);
                service(adapter.context).deleteComment(comment.publicationId, comment.commentId).enqueue(new ResponseCallback4(adapter, 1));
                break;
            }
            case 4: {
                CommenterAdapter adapter = (CommenterAdapter) target;
                CommentItem comment = (CommentItem) item;
                adapter.deleteDialog.dismiss();
                remove(adapter, adapter.items);
                // Same request as code 3. Only the adapter type and the callback with its mode
                // differ.
                service(adapter.context).deleteComment(comment.publicationId, comment.commentId).enqueue(new CommentActionCallback(adapter, 3));
                break;
            }
            case 5: {
                ReplyAdapter adapter = (ReplyAdapter) target;
                CommentData reply = (CommentData) item;
                adapter.deleteDialog.dismiss();
                remove(adapter, adapter.items);
                // For replies the argument order is replyId, publicationId, commentId.
                service(adapter.context).deleteReponde(reply.replyId, reply.publicationId, reply.commentId).enqueue(new GiftReplyCallback(adapter, 4));
                break;
            }
            case 6: {
                ReplyAdapter2 adapter = (ReplyAdapter2) target;
                CommentData reply = (CommentData) item;
                adapter.deleteDialog.dismiss();
                remove(adapter, adapter.list);
                // Same request as code 5, answered by the ReplyAdapter2 callback in mode 0.
                service(adapter.context).deleteReponde(reply.replyId, reply.publicationId, reply.commentId).enqueue(new CommentActionCallback2(adapter, 0));
                break;
            }
        }
    }

    /** Drops the row at index and rebinds the rows after it, so their listeners get new indexes. */
    private void remove(RecyclerView.Adapter adapter, List list) {
        // The bounds check keeps a stale index from throwing. For example, with 3 rows an index of
        // 3 changes nothing.
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            adapter.notifyItemRemoved(index);
            // The rows from index onward are rebound. With 5 rows and index 1, the former rows 2
            // to 4 become rows 1 to 3, and their listeners get those new indexes.
            adapter.notifyItemRangeChanged(index, list.size());
        }
    }

    /**
     * Codes 2 to 6 build their delete request from the service this returns.
     */
    private static FileUploadServiceActuality service(android.content.Context context) {
        return (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
    }
}
