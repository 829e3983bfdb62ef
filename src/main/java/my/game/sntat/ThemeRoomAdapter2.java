/*
 * Adapts a list of ThemeItem objects to rows built from theme_room_adapter. Each row shows the
 * item's image, loaded through Glide center-cropped to 700 by 700 with the shared options, along
 * with its price. Its choice view gets a ButtonClickListener3 with code 6 that holds this adapter
 * and that row's item.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import imageload.ImageLoadOptions;

import java.util.ArrayList;
import java.util.List;

public final class ThemeRoomAdapter2 extends ArrayAdapter {

    public final Context context;
    public final int layoutId;
    public final List items;
    public final Activity activity;
    public final String name;
    public final ImageLoadOptions requestOptions;
    public final String owner;

    public ThemeRoomAdapter2(Context context, String name, Activity activity, ArrayList items, String owner) {
        super(context, R.layout.theme_room_adapter, items);

        this.context = context;
        this.layoutId = R.layout.theme_room_adapter;
        this.items = items;
        this.activity = activity;
        this.name = name;
        this.requestOptions = new ImageLoadOptions();
        // RESOURCE makes Glide keep the transformed result on disk rather than the source data.
        this.requestOptions.setCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.owner = owner;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // The cast means the list must hold only ThemeItem objects.
        return (ThemeItem) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // A row's id is simply its position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // A fresh row is inflated on each call instead of reusing view, so each row's listener and
        // image are bound only to its own item.
        view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);


        ThemeItem themeItem = (ThemeItem) items.get(i);

        ImageView roomThemeImageIV = view.findViewById(R.id.roomThemeImageIV);


        Glide.with(context)
                .load(themeItem.imageUrl).centerCrop().override(700, 700).apply(requestOptions)
                .into(roomThemeImageIV);

        TextView roomThemePrixTV = view.findViewById(R.id.roomThemePrixTV);
        roomThemePrixTV.setText(themeItem.price);


        TextView choiceBackRoom = view.findViewById(R.id.choiceBackRoom);

        choiceBackRoom.setOnClickListener(new ButtonClickListener3(6,this,themeItem));

        return view;

    }


}
