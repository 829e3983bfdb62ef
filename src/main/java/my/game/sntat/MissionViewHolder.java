/*
 * Holds a mission row's text and finish image. Both are looked up once, when the holder is
 * created, so binding need not search the layout again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public

final class MissionViewHolder extends RecyclerView.ViewHolder{
    public final TextView missionText;
    public final ImageView missionFinish;



    public MissionViewHolder(@NonNull View itemView) {
        super(itemView);
        missionText = itemView.findViewById(R.id.missionText);
        missionFinish = itemView.findViewById(R.id.missionFinish);

    }
}
