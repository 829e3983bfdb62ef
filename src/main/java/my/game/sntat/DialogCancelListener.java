package my.game.sntat;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final LinearLayout layout;

    public DialogCancelListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        layout.setEnabled(true);
    }
}
