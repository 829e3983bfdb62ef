/*
 * Holds the message text view of one RecyclerView row, looked up once by id when the holder is
 * created.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView messageText;

    public MessageViewHolder2(View itemView) {
        super(itemView);
        this.messageText = (TextView) itemView.findViewById(R.id.messagetext);
        LinearLayout l = (LinearLayout) itemView.findViewById(R.id.linear);
    }

}
