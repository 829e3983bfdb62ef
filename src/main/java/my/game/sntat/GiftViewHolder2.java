/*
 * RecyclerView row holder that looks up two text views and a background image once at
 * construction, so binding code can reuse them without repeated findViewById calls.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView priceCounter;
    public final TextView priceWin;
    public final ImageView imageBack;

    public GiftViewHolder2(View view) {
        super(view);
        priceCounter = (TextView) view.findViewById(R.id.priceCounter);
        priceWin = (TextView) view.findViewById(R.id.priceWin);
        imageBack = (ImageView) view.findViewById(R.id.imageBack);
    }
}
