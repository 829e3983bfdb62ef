/*
 * Holds one user row's views: avatar, name, five reaction images, badge and frame. They are looked
 * up once by id, so binding code can reuse them without further lookups.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageUser, imageReact1, imageReact2, imageReact3, imageReact4, imageReact5, badgeUser, cadreUser;
    public final TextView nameUser;

    public UserViewHolder(final View itemView) {
        super(itemView);
        imageUser = itemView.findViewById(R.id.imageUser);
        nameUser = itemView.findViewById(R.id.nameUserView);
        imageReact1 = itemView.findViewById(R.id.imageReact1);
        imageReact2 = itemView.findViewById(R.id.imageReact2);
        imageReact3 = itemView.findViewById(R.id.imageReact3);
        imageReact4 = itemView.findViewById(R.id.imageReact4);
        imageReact5 = itemView.findViewById(R.id.imageReact5);
        badgeUser = itemView.findViewById(R.id.badgeUser);
        // findViewById returns null for an id missing from the inflated layout, so the layout must
        // define all nine ids.
        cadreUser = itemView.findViewById(R.id.cadreuserimage);
    }
}
