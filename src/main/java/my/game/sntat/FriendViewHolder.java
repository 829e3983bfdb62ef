/*
 * Caches the views of one user row shown by ConnectedUsersAdapter (name, photo, badge, photo frame
 * and the connection layout), each looked up once in the constructor so that binding can reuse
 * them.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FriendViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_TYPE = 0;
    public final TextView nameView;
    public final ShapeableImageView photoView;
    public final ImageView badgeView, frameView;
    public final LinearLayout connectedLayout;
    /**
     * Reference to the adapter passed in at creation; the holder itself never calls it.
     */
    public final ConnectedUsersAdapter adapter;

    public FriendViewHolder(ConnectedUsersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.filsNom);
        photoView = view.findViewById(R.id.filsPhoto);
        connectedLayout = view.findViewById(R.id.connectedLayoutU);
        badgeView = view.findViewById(R.id.badgetView);
        frameView = view.findViewById(R.id.cadreuserimage);
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
