package my.game.sntat;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a row image of ImageAdapter2 (kind 11, the pictures of a publication being edited,
 * whose delete view is hidden): asks, with the delete_comment dialog, whether to remove the
 * picture, and on confirm removes it from the adapter's list (so from the publication's pictures).
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final PubPhotoViewHolder holder;
    public final int kind;

    public ViewHolderClickListener(PubPhotoViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ImageAdapter2 adapter = holder.adapter;
        View dialogView = LayoutInflater.from(adapter.activity).inflate(R.layout.delete_comment, null);
        ((TextView) dialogView.findViewById(R.id.msgDelete)).setText("هل تريد حذف الصورة");
        AlertDialog dialog = new AlertDialog.Builder(adapter.activity).setView(dialogView).setCancelable(true).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialogView.findViewById(R.id.cancelDelete).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.confirmDelete).setOnClickListener(v -> {
            dialog.dismiss();
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }
}
