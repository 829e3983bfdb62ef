/*
 * Holds the views of one room theme row, found once when the holder is built so that binding
 * doesn't repeat findViewById, together with the adapter that created it.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RoomThemeViewHolder extends RecyclerView.ViewHolder {

    public final TextView priceText;
    public final ImageView pictureView;
    public final ImageView roomImageView;
    public final TextView choiceText;

    public final ThemeRoomAdapter parentAdapter;

    public RoomThemeViewHolder(ThemeRoomAdapter parentAdapter, View view) {
        super(view);
        this.parentAdapter = parentAdapter;
        priceText = view.findViewById(R.id.roomThemePrixTV);
        pictureView = view.findViewById(R.id.picCent);
        roomImageView =  view.findViewById(R.id.roomThemeImageIV);
        choiceText = view.findViewById(R.id.choiceBackRoom);
    }

}
