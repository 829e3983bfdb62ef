/*
 * Runs one of two cleanups when a dialog is dismissed, chosen by kind. owner is cast to the type
 * that kind expects.
 */
package my.game.sntat;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public DismissHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                ((RecyclePubAccAdapter) this.owner).cmtList.clear();
                return;
            }
            default: {
                ((verificationCompteActivity) ((ActivityClickListener) this.owner).target).time.setEnabled(true);
                return;
            }
        }
    }
}
