/*
 * Lists picked image Uris for a publication editor. Each row loads its Uri into pubImage with
 * Glide, and its delete button is wired to a DeleteImageClickListener. The constructor stores the
 * caller's list itself, so both sides see the same list, and getItemCount follows its size.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * This empty list is replaced by the constructor argument.
     */
    public List<Uri> images = new ArrayList<>();
    public final com.bumptech.glide.request.RequestOptions glideOptions;
    public final Activity activity;


    public ImagePickerAdapter(Activity activity, Context context, ArrayList<Uri> images) {
        this.context = context;
        this.images = images;
        this.glideOptions = new com.bumptech.glide.request.RequestOptions();
        // DiskCacheStrategy.RESOURCE has Glide keep the decoded image in its disk cache rather
        // than the original data.
        glideOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        this.activity = activity;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_image_add_pub_adapter, parent, false);
        return new PhotoViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // The Uri is read through the holder's adapter reference. When the holder is built by
        // onCreateViewHolder, that reference is this adapter.
        ImagePickerAdapter adapter = photoViewHolder.adapter;
        Uri imageUri = adapter.images.get(position);

        com.bumptech.glide.Glide.with(adapter.context).load(imageUri)
                .apply(adapter.glideOptions)
                .into(photoViewHolder.pubImage);

        // The delete listener gets the holder and the position as it was at bind time.
        DeleteImageClickListener deleteImageClickListener = new DeleteImageClickListener(photoViewHolder , position);

        photoViewHolder.deleteButton.setOnClickListener(deleteImageClickListener);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }


}
