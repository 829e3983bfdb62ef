/*
 * Shows a list of images, one image_publication row per SerializableText entry. Each entry's text
 * is handed to Glide as the load source. The result goes into an ImageLoadTarget that also
 * receives this adapter, the entry and its holder, so placing the image is left to that target.
 */
package my.game.sntat;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class PublicationImageAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Context context;

    public PublicationImageAdapter(Context context, ArrayList images) {
        this.items = images;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size() ;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through DialogViewHelpers.inflateItem with parent as the container and
        // without attaching.
        return new CommentImageViewHolder(DialogViewHelpers.inflateItem(parent, R.layout.image_publication, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentImageViewHolder commentImageViewHolder = (CommentImageViewHolder) holder;
        // Every entry must be a SerializableText, because each one is cast here.
        SerializableText imageUri = (SerializableText) items.get(position);

        RequestBuilder glideRequestManager = Glide.with(context)
                .load(imageUri.text);
        // A custom target is used instead of an ImageView, so Glide's result passes through
        // ImageLoadTarget before reaching the row.
        glideRequestManager.into(new ImageLoadTarget(this,imageUri,commentImageViewHolder,0));
    }

}
