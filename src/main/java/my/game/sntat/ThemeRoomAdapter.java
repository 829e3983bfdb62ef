/*
 * Shows a room's themes in a RecyclerView. onCreateViewHolder inflates theme_room_adapter into a
 * RoomThemeViewHolder built with this adapter. onBindViewHolder fetches the ThemeItem through that
 * holder's parentAdapter, hides the price and picture views, loads the theme image and wires the
 * choice text.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ThemeRoomAdapter extends RecyclerView.Adapter {
    public final String userCode;
    /**
     * The constructor replaces the initial empty list with the caller's list itself, so edits to
     * that list show once a notify call is made.
     */
    public ArrayList themes = new ArrayList();
    public final Context context;
    public final com.bumptech.glide.request.RequestOptions requestOptions;
    public final String roomCode;

    public ThemeRoomAdapter(Context context, ArrayList themes, String roomCode, String userCode) {
        this.context = context;
        this.themes = themes;
        this.roomCode = roomCode;
        // Overwrites the static Utils.sharedPreferencesTelNew, the same field RoomListAdapter
        // sets.
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.requestOptions = requestOptions;
        this.userCode = userCode;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item and context are read through the holder's parentAdapter field rather than
        // through this.
        RoomThemeViewHolder pos = (RoomThemeViewHolder) holder;
        ThemeRoomAdapter adapter = pos.parentAdapter;
        ThemeItem item = (ThemeItem) adapter.themes.get(position);
        pos.priceText.setVisibility(View.GONE);
        pos.pictureView.setVisibility(View.GONE);
        // Loads the image center-cropped at 700x700 pixels with RESOURCE disk caching.
        com.bumptech.glide.Glide.with(adapter.context).load(item.imageUrl).centerCrop().override(700, 700)
                .apply(adapter.requestOptions).into(pos.roomImageView);
        // A new listener is set on every bind, so a recycled holder acts on its current ThemeItem,
        // not on an earlier one.
        View.OnClickListener listener = new ButtonClickListener3(2, pos, item);
        pos.choiceText.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.theme_room_adapter, parent, false);
        return new  RoomThemeViewHolder(this, view);
    }

}
