package my.game.sntat;

import android.view.View;

/**
 * Click listener on an adapter, kind picked by the creator. Kind 5: the cancel button of the
 * delete-publication dialog of a RecyclePubAccAdapter, which closes that dialog (deleteDialog).
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public AdapterClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 5 is the only kind.
        ((RecyclePubAccAdapter) adapter).deleteDialog.dismiss();
    }
}
