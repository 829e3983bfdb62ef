/*
 * Re-enables a control when a popup closes. The mode number decides how target is cast. Mode 0
 * re-enables the send button of a DetailsCommentActivity. Modes 1 to 6 re-enable the like button
 * of a notification screen or of one of five view holder types. Any other value sets a TextView's
 * text to Utils.connectedName.
 */
package my.game.sntat;

import android.widget.PopupWindow;
import android.widget.TextView;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Its runtime type must match what the mode expects, or the cast in onDismiss throws
     * ClassCastException.
     */
    public final Object target;


    // selects which view is re-enabled on dismiss
    public final int ZERO;
    public PopupDismissListener( Object tvAdd,int ZERO) {
        this.target = tvAdd;
        this.ZERO = ZERO;

    }

    @Override
    public final void onDismiss() {
        switch (this.ZERO) {
            case 0:
                ((DetailsCommentActivity) target).sendButton.setEnabled(true);
                break;
            case 1:
                ((DtailsPublicationFromNotifActivity) target).likeButton.setEnabled(true);
                break;
            case 2:
                ((PostViewHolder) target).likeButton.setEnabled(true);
                break;
            case 3:
                ((PublicationViewHolder) target).likeButton.setEnabled(true);
                break;
            case 4:
                ((CommentViewHolder) target).likeButton.setEnabled(true);
                break;
            case 5:
                ((CommentViewHolder3) target).likeButton.setEnabled(true);
                break;
            case 6:
                ((CommentViewHolder2) target).likeButton.setEnabled(true);
                break;

            // Reached by every mode outside 0 to 6, which all treat target as a TextView.
            default:
               TextView tvAdd = (TextView)target;
                tvAdd.setText(Utils.connectedName);
                break;
        }
    }
}
