/*
 * A RecyclerView row holder that looks up the row's userConnectedImage view once, in the
 * constructor, and exposes it as userImage for binding.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final  class UserImageViewHolder2 extends RecyclerView.ViewHolder {

    public final ShapeableImageView userImage;

    public UserImageViewHolder2(@NonNull View itemView) {
        super(itemView);
        this.userImage = itemView.findViewById(R.id.userConnectedImage);
        ImageView backUserImage = itemView.findViewById(R.id.cadreuserimage);

    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
