/*
 * Holds the name, layout and badge views of one new-user row, looked up once so that an adapter
 * can reuse them on each bind.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewUserViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final LinearLayout layout;
    public final ImageView badgeView;

    public NewUserViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.nameOfNewUser);
        layout = view.findViewById(R.id.layoutnewUser);
        badgeView = view.findViewById(R.id.badgetView);
    }
}
