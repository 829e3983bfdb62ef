/*
 * Holds the seven views of one chat-user row so that an adapter can rebind the row without looking
 * the views up again. The constructor resolves each view once from the inflated row; an id that is
 * absent from that layout leaves its field null.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ChatUserViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView lastMsgView;
    public final ShapeableImageView avatar;
    public final LinearLayout layout;
    public final ImageView deleteView;
    public final ImageView badgeView;
    public final ImageView frameView;

    public ChatUserViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.nameU);
        lastMsgView = view.findViewById(R.id.lastMsg);
        avatar = view.findViewById(R.id.imageU);
        layout = view.findViewById(R.id.thisUserLayout);
        deleteView = view.findViewById(R.id.deleteMsgFr);
        badgeView = view.findViewById(R.id.badgetView);
        frameView = view.findViewById(R.id.cadreuserimage);
    }
}
