package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one roulette request row (item_list_demande_roulette_room) for
 * RouletteAdapter: the player's picture, name and code, and the select toggle.
 */
public final class UserViewHolder3 extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView nameText;
    public final TextView codeText;
    public final ImageView selectView;

    public UserViewHolder3(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageDemande);
        nameText = view.findViewById(R.id.nameDemande);
        codeText = view.findViewById(R.id.codeDemande);
        selectView = view.findViewById(R.id.selectDemande);
    }
}
