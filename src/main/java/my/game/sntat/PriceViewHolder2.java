/*
 * Caches the name text, price text and container layout of one price row, each found once by id,
 * for reuse across rebinds.
 */
package my.game.sntat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PriceViewHolder2 extends RecyclerView.ViewHolder {


    public final TextView nameView,priceView;
    public final RelativeLayout layout;


    public PriceViewHolder2( View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.pretName);
        priceView = (TextView) view.findViewById(R.id.pretPrice);
        layout = (RelativeLayout) view.findViewById(R.id.layoutPret);
    }


}
