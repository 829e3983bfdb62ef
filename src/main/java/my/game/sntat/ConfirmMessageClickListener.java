package my.game.sntat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Confirm of the ad text dialog of a publicity offer. An empty text only shows a toast. Otherwise
 * the button is disabled, the dialog closed and the text posted for the offer (its id, second of
 * the triple); the reply reopens the home screen. Kinds 0 and 1 are the left and right rows and
 * act the same.
 */
public final class ConfirmMessageClickListener implements View.OnClickListener {
    public final OffersAdapter adapter;
    public final ImageView confirmButton;
    public final EditText textInput;
    public final StringTriple offer;
    public final int kind;

    public ConfirmMessageClickListener(OffersAdapter adapter, ImageView confirmButton, EditText textInput, StringTriple offer, int kind) {
        this.adapter = adapter;
        this.confirmButton = confirmButton;
        this.textInput = textInput;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        String text = textInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(adapter.context, "يرجى كتابة النص", Toast.LENGTH_LONG).show();
            return;
        }
        confirmButton.setEnabled(false);
        adapter.dialog.dismiss();
        adapter.addPublication(text, offer.second, confirmButton);
    }
}
