/*
 * Opens an input dialog when a view is clicked and passes the confirmation on to
 * ConfirmMessageClickListener. Both kinds inflate the same layout, create the dialog, store it in
 * offersAdapter.dialog and show it. They differ only in how the text field is set up and in the
 * mode, 0 or 1, given to the confirm listener. That listener also receives the confirm icon, the
 * field and the string triple.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.media3.datasource.cache.DialogViewHelpers;

import ui.WindowBackground;
import android.view.ViewGroup;

public final class AddMessageClickListener implements View.OnClickListener {
    public final OffersAdapter offersAdapter;
    public final StringTriple stringTriple;
    /**
     * Kind 0 makes the field single-line and uses confirm mode 0. Every other value uses confirm
     * mode 1 and leaves the field as the layout defines it.
     */
    public final int kind;

    public AddMessageClickListener(OffersAdapter offersAdapter, StringTriple stringTriple, int kind) {
        this.kind=kind;
        this.offersAdapter = offersAdapter;
        this.stringTriple = stringTriple;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0: {
                View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.add_msg_pub, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, popupView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmAdd = (ImageView) popupView.findViewById(R.id.confirmAdd);
                EditText text = (EditText) popupView.findViewById(R.id.text);
                text.setSingleLine();
                // With a single line and IME_ACTION_DONE, the keyboard offers a Done key instead
                // of inserting a newline.
                text.setImeOptions(EditorInfo.IME_ACTION_DONE);
                (offersAdapter.dialog = builder.create()).setCancelable(true);
                // The dialog is stored on the adapter before show(), so code that holds the
                // adapter can reach the open dialog.
                WindowBackground.apply(0, offersAdapter.dialog.getWindow());
                offersAdapter.dialog.show();
                confirmAdd.setOnClickListener(new ConfirmMessageClickListener(offersAdapter, confirmAdd, text, stringTriple, 0));
                break;
            }
            default: {
                View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.add_msg_pub, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, popupView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmAdd = (ImageView) popupView.findViewById(R.id.confirmAdd);
                EditText text = (EditText) popupView.findViewById(R.id.text);
                (offersAdapter.dialog = builder.create()).setCancelable(true);
                WindowBackground.apply(0, offersAdapter.dialog.getWindow());
                offersAdapter.dialog.show();
                confirmAdd.setOnClickListener(new ConfirmMessageClickListener(offersAdapter, confirmAdd, text, stringTriple, 1));
                break;
            }
        }
    }
}
