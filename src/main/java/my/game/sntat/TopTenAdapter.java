/*
 * Binds a list of FriendInfo2 entries to rows inflated from the top_ten_adapter layout. Each bind
 * fills the row's count, frame, name, referral code, badge and picture, and wires the info icon to
 * ButtonClickListener3 with action 22. It hides that icon on the current user's own row and picks
 * the order icon from the entry's orderType string. Badge, picture and order icon loads share one
 * RequestOptions; the constructor also keeps the AppDatabase, its AdminRoomDao and the filter
 * strings as fields.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import my.game.sntat.DAO.AdminRoomDao;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class TopTenAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list held by reference and read by position on every bind. Elements are cast to
     * FriendInfo2, so any other element type throws ClassCastException there.
     */
    public final List items;
    /**
     * Built once and reused for every badge, picture and order icon load. It caches the
     * transformed resource on disk rather than the source data.
     */
    public final com.bumptech.glide.request.RequestOptions requestOptions;
    public final Activity activity;
    public final AdminRoomDao adminRoomDao;
    /**
     * Not final and not set in the constructor, so it starts out null.
     */
    public AlertDialog loadingDialog;
    public final AppDatabase database;
    public final String categoryType;
    public final String periodType;
    public final String countryCode;
    public final String sortOrder;
    public final String regionCode;
    public String selectedFilter;

    public TopTenAdapter(Context context, Activity activity, ArrayList items, String categoryType, String periodType, String countryCode, String sortOrder, String regionCode) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        AppDatabase instance = AppDatabase.getInstance(context);
        this.database = instance;
        this.adminRoomDao = instance.adminRoomDao();
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        this.requestOptions = requestOptions;
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.categoryType = categoryType;
        this.periodType = periodType;
        this.countryCode = countryCode;
        this.sortOrder = sortOrder;
        this.regionCode = regionCode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so an id follows the slot and not the entry: after an insert or
        // removal, the same entry gets a different id.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        TopTenViewHolder topTenHolder = (TopTenViewHolder) holder;
        FriendInfo2 friendInfo = (FriendInfo2) this.items.get(pos);

        // Only the exact string "0" hides the count. Both branches set the visibility because
        // holders are reused and would otherwise keep the previous row's state. The text is set
        // either way, so a hidden view still holds "0".
        if (friendInfo.count.equals("0")) {
            topTenHolder.countText.setVisibility(View.GONE);
        } else {
            topTenHolder.countText.setVisibility(View.VISIBLE);
        }

        topTenHolder.countText.setText(friendInfo.count);
        String frameUrl = friendInfo.frameUrl;

        // The literal string "false" marks an entry with no frame; any other value is passed to
        // Glide as the image source.
        if (!frameUrl.equals("false")) {
            topTenHolder.frameImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this.context).load(frameUrl).into(topTenHolder.frameImage);
        } else {
            topTenHolder.frameImage.setVisibility(View.GONE);
        }

        topTenHolder.name.setText(friendInfo.name);
        topTenHolder.referralCode.setText(friendInfo.referralCode);
        // The badge and picture are center-cropped and use the shared requestOptions. The frame
        // load above uses neither.
        com.bumptech.glide.Glide.with(this.context).load(friendInfo.badgeUrl).centerCrop().apply(this.requestOptions).into(topTenHolder.badge);
        com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(friendInfo.imageUrl).centerCrop().apply(this.requestOptions).into(topTenHolder.imageTop);
        // A new listener is made on every bind, tied to this adapter and to the entry now in this
        // row, so a reused row never acts on the entry it showed before.
        topTenHolder.infoIcon.setOnClickListener(new ButtonClickListener3(22, this, friendInfo));

        // Compares the signed-in user's referral code with the entry's ownerCode. On a match,
        // meaning the user's own row, the info icon is hidden.
        if (Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage().equals(friendInfo.ownerCode)) {
            topTenHolder.infoIcon.setVisibility(View.GONE);
        } else {
            topTenHolder.infoIcon.setVisibility(View.VISIBLE);
        }

        // A string switch, so orderType must not be null: switching on null throws
        // NullPointerException. Values "0" to "19" each map to one drawable, and any other value
        // loads nothing, leaving orderIcon as it was.
        switch (friendInfo.orderType) {
            case "0":
                // Each case gets a RequestManager for the context and passes it to
                // UiHelper.loadImageWithPlaceholder, together with the drawable id and the shared
                // options.
                UiHelper.loadImageWithPlaceholder(R.drawable.icon01, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "1":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon10, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "2":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_t_rich, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "3":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon16, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "4":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon05, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "5":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon15, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "6":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon14, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "7":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon08, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "8":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon2, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "9":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon11, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "10":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon09, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "11":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_t_charmant, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "12":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon17, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "13":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon06, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "14":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_cherubin, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "15":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_alqidis, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "16":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_malak, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "17":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon07, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "18":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon3, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
            case "19":
                UiHelper.loadImageWithPlaceholder(R.drawable.icon_t_grand, com.bumptech.glide.Glide.getRetriever(this.context).get(this.context), this.requestOptions, topTenHolder.orderIcon);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not read, so every row uses the top_ten_adapter layout, wrapped in the
        // TopTenViewHolder type that onBindViewHolder casts back to.
        return new TopTenViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.top_ten_adapter, viewGroup, false));
    }
}
