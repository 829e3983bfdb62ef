/*
 * Caches the views of a row laid out as eight gift slots, so a GiftAdapter can fill them without
 * repeated lookups. Slots are numbered 0 to 7, and slot 0's names carry no suffix. Each slot is
 * made of an image, a price label and a container layout, all found once in the constructor.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftViewHolder4 extends RecyclerView.ViewHolder {
    /**
     * Adapter that created this holder, passed in at construction.
     */
    public final GiftAdapter adapter;
    /**
     * Slot images: giftImage is slot 0 and giftImage1 to giftImage7 are slots 1 to 7.
     */
    public final ImageView giftImage;
    public final ImageView giftImage1;
    public final ImageView giftImage2;
    public final ImageView giftImage3;
    public final ImageView giftImage4;
    public final ImageView giftImage5;
    public final ImageView giftImage6;
    public final ImageView giftImage7;
    /**
     * Slot containers, numbered the same way as the images.
     */
    public final LinearLayout giftLayout;
    public final LinearLayout giftLayout1;
    public final LinearLayout giftLayout2;
    public final LinearLayout giftLayout3;
    public final LinearLayout giftLayout4;
    public final LinearLayout giftLayout5;
    public final LinearLayout giftLayout6;
    public final LinearLayout giftLayout7;
    /**
     * Slot price labels; the fields say Price while the matching view ids say giftPrix.
     */
    public final TextView giftPrice;
    public final TextView giftPrice1;
    public final TextView giftPrice2;
    public final TextView giftPrice3;
    public final TextView giftPrice4;
    public final TextView giftPrice5;
    public final TextView giftPrice6;
    public final TextView giftPrice7;

    /**
     * Looks up each slot's image, price and layout by id, in slot order. findViewById returns null
     * for an id absent from the inflated view, so a layout that lacks a slot leaves that slot's
     * fields null.
     */
    public GiftViewHolder4(GiftAdapter giftAdapter, View view) {
        // super(view) must run first; it stores view as this holder's itemView.
        super(view);
        this.adapter = giftAdapter;
        this.giftImage = (ImageView) view.findViewById(R.id.giftImage);
        this.giftPrice = (TextView) view.findViewById(R.id.giftPrix);
        this.giftLayout = (LinearLayout) view.findViewById(R.id.giftLayout);
        ImageView imageView = (ImageView) view.findViewById(R.id.selection_checkbox);
        this.giftImage1 = (ImageView) view.findViewById(R.id.giftImage1);
        this.giftPrice1 = (TextView) view.findViewById(R.id.giftPrix1);
        this.giftLayout1 = (LinearLayout) view.findViewById(R.id.giftLayout1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.selection_checkbox1);
        this.giftImage2 = (ImageView) view.findViewById(R.id.giftImage2);
        this.giftPrice2 = (TextView) view.findViewById(R.id.giftPrix2);
        this.giftLayout2 = (LinearLayout) view.findViewById(R.id.giftLayout2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.selection_checkbox2);
        this.giftImage3 = (ImageView) view.findViewById(R.id.giftImage3);
        this.giftPrice3 = (TextView) view.findViewById(R.id.giftPrix3);
        this.giftLayout3 = (LinearLayout) view.findViewById(R.id.giftLayout3);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.selection_checkbox3);
        this.giftImage4 = (ImageView) view.findViewById(R.id.giftImage4);
        this.giftPrice4 = (TextView) view.findViewById(R.id.giftPrix4);
        this.giftLayout4 = (LinearLayout) view.findViewById(R.id.giftLayout4);
        ImageView imageView5 = (ImageView) view.findViewById(R.id.selection_checkbox4);
        this.giftImage5 = (ImageView) view.findViewById(R.id.giftImage5);
        this.giftPrice5 = (TextView) view.findViewById(R.id.giftPrix5);
        this.giftLayout5 = (LinearLayout) view.findViewById(R.id.giftLayout5);
        ImageView imageView6 = (ImageView) view.findViewById(R.id.selection_checkbox5);
        this.giftImage6 = (ImageView) view.findViewById(R.id.giftImage6);
        this.giftPrice6 = (TextView) view.findViewById(R.id.giftPrix6);
        this.giftLayout6 = (LinearLayout) view.findViewById(R.id.giftLayout6);
        ImageView imageView7 = (ImageView) view.findViewById(R.id.selection_checkbox6);
        this.giftImage7 = (ImageView) view.findViewById(R.id.giftImage7);
        this.giftPrice7 = (TextView) view.findViewById(R.id.giftPrix7);
        this.giftLayout7 = (LinearLayout) view.findViewById(R.id.giftLayout7);
        ImageView imageView8 = (ImageView) view.findViewById(R.id.selection_checkbox7);

    }
}
