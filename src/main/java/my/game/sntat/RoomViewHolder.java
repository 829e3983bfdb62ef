/*
 * Caches the six views of one room row: name, id, image, selection layout, total user count and
 * the microRoomexistIV image. Each is looked up once by id, so an adapter can bind rooms without
 * repeated findViewById calls.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RoomViewHolder extends RecyclerView.ViewHolder {
    public final TextView roomName;
    public final TextView roomId;
    public final ImageView roomImage;
    public final LinearLayout selectedRoomLayout;
    public final TextView countAllUsers;
    public final ImageView microRoomExistImage;

    public RoomViewHolder(View itemView) {
        super(itemView);
        roomName = itemView.findViewById(R.id.roomName);
        roomId = itemView.findViewById(R.id.roomId);
        roomImage = itemView.findViewById(R.id.roomImage);
        selectedRoomLayout = itemView.findViewById(R.id.selectedRoomLL);
        countAllUsers = itemView.findViewById(R.id.countAllUser);
        microRoomExistImage = itemView.findViewById(R.id.microRoomexistIV);
    }
}
