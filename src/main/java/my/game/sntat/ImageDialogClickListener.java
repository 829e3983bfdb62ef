/*
 * Opens a dialog showing the image at an AudioItem's imageUrl, for rows of ChatMessageAdapter.
 * Case 0 and the default run the same steps: inflate popup_image_produit, build the dialog at
 * wrap-content size through DialogViewHelpers, store it in holder.dialog, apply window flags,
 * start a Glide load into the ImageView, then show it. Because the dialog lives in the adapter's
 * single dialog field, each tap replaces the adapter's reference to any earlier dialog.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ImageDialogClickListener implements View.OnClickListener {
    /**
     * Supplies the activity for inflating and building the dialog, the context for Glide, and the
     * field where the dialog is kept.
     */
    public final ChatMessageAdapter holder;
    public final AudioItem product;
    /**
     * Action 0 and every other value behave the same way.
     */
    public final int action;

    public ImageDialogClickListener(ChatMessageAdapter holder, AudioItem product, int action) {
        this.holder = holder;
        this.product = product;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final ChatMessageAdapter holder = this.holder;
        final AudioItem product = this.product;
        switch (action) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(holder.activity);
                View dialogView = inflater.inflate(R.layout.popup_image_produit, null);
                ImageView imageView = dialogView.findViewById(R.id.showImageProduct);
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);

                builder.setView(dialogView);
                // Cancelable lets the back key dismiss the dialog.
                builder.setCancelable(true);

                AlertDialog builder2 = DialogViewHelpers.buildDialog(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, dialogView, builder);
                // Stored on the adapter before show, so other adapter code can reach the dialog
                // that is open.
                holder.dialog = builder2;
                Window window = holder.dialog.getWindow();

                WindowHelper.applyFlags(0, window);
                // Chargement de l'image avec Glide
                com.bumptech.glide.Glide.with(holder.context)
                        .load(product.imageUrl)
                        .into(imageView);
                holder.dialog.show();
                break;

            default:
                LayoutInflater inflater2 = LayoutInflater.from(holder.activity);
                View dialogView2 = inflater2.inflate(R.layout.popup_image_produit, null);
                ImageView imageView2 = dialogView2.findViewById(R.id.showImageProduct);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(holder.activity);

                builder3.setView(dialogView2);
                builder3.setCancelable(true);

                AlertDialog builder4 = DialogViewHelpers.buildDialog(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, dialogView2, builder3);
                holder.dialog = builder4;
                Window window2 = holder.dialog.getWindow();
                WindowHelper.applyFlags(0, window2);
                // Chargement de l'image avec Glide
                com.bumptech.glide.Glide.with(holder.context)
                        .load(product.imageUrl)
                        .into(imageView2);
                holder.dialog.show();
                break;

        }
    }

}
