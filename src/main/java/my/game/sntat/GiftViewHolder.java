/*
 * Looks up the five child views of one gift row once, when the holder is built, so the adapter
 * binding that row can reuse them instead of calling findViewById again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final ImageView badgeView;
    public final TextView fromView;
    public final ImageView giftImage;
    public final TextView numberView;
    public final TextView toView;

    public GiftViewHolder(View view) {
        super(view);
        this.toView = (TextView) view.findViewById(R.id.toTV);
        this.fromView = (TextView) view.findViewById(R.id.fromTV);
        this.giftImage = (ImageView) view.findViewById(R.id.giftIV);
        this.numberView = (TextView) view.findViewById(R.id.numberTV);
        this.badgeView = (ImageView) view.findViewById(R.id.badgetView);
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
