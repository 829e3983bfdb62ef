package my.game.sntat;

import android.view.View;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import imageload.ImageLoadOptions;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class GiftAdapter2 extends RecyclerView.Adapter {

    public final Context context;

    public final List gifts;

    public final ImageLoadOptions requestOptions;

    public GiftAdapter2(Context context, ArrayList arrayList) {
        this.context = context;
        this.gifts = arrayList;
        requestOptions = new ImageLoadOptions();

    }

    @Override
    public final int getItemCount() {
        return gifts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
        RoomEntry roomEntry = (RoomEntry) gifts.get(i);
        com.bumptech.glide.Glide.with(context).load(roomEntry.image).centerCrop().override(100, 100).apply(requestOptions).into(giftViewHolder.giftImage);
        String badge = roomEntry.badge;
        Context context = this.context;
        ImageLoadOptions requestOptions = this.requestOptions;
        ImageView badgeView = giftViewHolder.badgeView;
        if (badge != null) {
            badgeView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.getRetriever(context).get(context).load(badge).centerCrop().override(100, 100).apply(requestOptions).into(badgeView);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        giftViewHolder.fromView.setText(roomEntry.from);
        giftViewHolder.toView.setText(roomEntry.to);
        giftViewHolder.numberView.setText(roomEntry.number);
        new RemoveItemTimer(this, i, 0).start();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GiftViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.custem_new_moyenfaible_gift, viewGroup, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled((GiftViewHolder) viewHolder);
    }
}
