/*
 * RecyclerView holder for a user row. It looks up the name text, avatar, like icon, badge and
 * frame image once, so binding code can set them without calling findViewById again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder4 extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView userImage;
    public final ImageView likeIcon;
    public final ImageView badgeIcon;
    public final ImageView frameImage;

    public UserViewHolder4(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.nameUser);
        userImage = itemView.findViewById(R.id.userimage);
        likeIcon = itemView.findViewById(R.id.like);
        badgeIcon = itemView.findViewById(R.id.badgetView);
        frameImage = itemView.findViewById(R.id.cadreuserimage);
    }
}
