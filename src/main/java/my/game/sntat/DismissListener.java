/*
 * Runs one of three actions when a popup closes, picked by type: 0 and 1 act on a
 * RoomChattingActivity, any other value on a VideoItemClickListener.
 */
package my.game.sntat;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    /**
     * Its class must match type, since onDismiss casts it without checking; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((RoomChattingActivity) obj).popupAnchorView.setEnabled(true);
                return;
            case 1:
                ((RoomChattingActivity) obj).popupDismissed = true;
                return;
            default:
                ((VideoItemClickListener) obj).holder.likeButton.setEnabled(true);
                return;
        }
    }
}
