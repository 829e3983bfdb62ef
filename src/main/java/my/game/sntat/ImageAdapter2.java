/*
 * Shows a list of ImageItem pictures in a RecyclerView, loading each one with Glide into a
 * PubPhotoViewHolder inflated from my_image_add_pub_adapter. The holder keeps a reference to this
 * adapter, and binding reads items and context through that reference. Each bound image has its
 * delete button hidden and gets a click listener built from the holder.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final  class ImageAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Replaced by the constructor's list, which is assigned directly, so changes made to that list
     * show up here after a RecyclerView notify call.
     */
    public List<ImageItem> items = new ArrayList<>();
    public final EditText input;
    public final Activity activity;
    public final String title, roomName;

    public ImageAdapter2(Context context, ArrayList<ImageItem> items, Activity activity, String title, String roomName, EditText input) {
        this.context = context;
        this.items = items;
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.activity = activity;
        this.title = title;
        this.roomName = roomName;
        this.input = input;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PubPhotoViewHolder viewHolder = (PubPhotoViewHolder) holder;
        ImageAdapter2 adapter = viewHolder.adapter;
        ImageItem item = (ImageItem) adapter.items.get(position);
        String imageUrl = item.path;
        Context itemContext = adapter.context;
        ImageView imageView = viewHolder.pubImage;
        // Prefer the URL when present, otherwise fall back to the second source
        if (imageUrl != null) {
            Glide.with(itemContext).load(item.path).into(imageView);
        } else {
            Glide.with(itemContext).load(item.uri).into(imageView);
        }
        // Hidden on every bind, so a recycled holder always starts with the delete button gone.
        viewHolder.deleteButton.setVisibility(View.GONE);
        imageView.setOnClickListener(new ViewHolderClickListener(viewHolder, 11));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself while parent still supplies
        // the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.my_image_add_pub_adapter, parent, false);
        return new PubPhotoViewHolder(this, view);
    }
}
