/*
 * A Glide target that, once a drawable loads, uses only its intrinsic height to choose a height
 * override and then loads the same image again into the real view. Mode 0 takes the URL from a
 * SerializableText and draws into a CommentImageViewHolder's imageView under a
 * PublicationImageAdapter. Other modes take the first media URI of a Publication and draw into an
 * ImageView under a RecyclePubAccAdapter.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;

import target.DrawableTarget;

public final class ImageLoadTarget extends DrawableTarget {

    public final RecyclerView.Adapter adapter;
    public final Serializable item;
    /**
     * A CommentImageViewHolder in mode 0, an ImageView otherwise; applyImage casts it.
     */
    public final Object holder;
    public final int mode;

    public ImageLoadTarget(final RecyclerView.Adapter adapter, final Serializable item, final Object holder, final int mode) {
        super();

        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // Both modes go through applyImage, which does the mode-specific casts.
        switch (mode) {
            case 0:
                applyImage((Drawable) resource);
                break;
            default:
                applyImage((Drawable) resource);
                break;
        }
    }

    /**
     * The loaded drawable is never kept, so there is nothing to release here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }


    // Images shorter than 350px are loaded at a fixed height of 350px
    public final void applyImage(Drawable resource) {

        switch (mode) {
            case 0:
                final int intrinsicHeight = resource.getIntrinsicHeight();
                if (intrinsicHeight < 350) {
                    // Here the height is below 350, so this always yields 350; a drawable with no
                    // intrinsic height reports -1 and also lands here.
                    final int fixedHeight = Math.max(intrinsicHeight, 350);
                    com.bumptech.glide.Glide.with(((PublicationImageAdapter) adapter).context).load(((SerializableText) item).text).override(-1, fixedHeight).into(((CommentImageViewHolder) holder).imageView);
                } else {
                    com.bumptech.glide.Glide.with(((PublicationImageAdapter) adapter).context).load(((SerializableText) item).text).override(-1, -2).into(((CommentImageViewHolder) holder).imageView);
                }
                break;

            default:

                final int intrinsicHeight1 = resource.getIntrinsicHeight();
                if (intrinsicHeight1 < 350) {
                    final int fixedHeight = Math.max(intrinsicHeight1, 350);
                    // mediaUris must hold at least one entry, or get(0) throws.
                    com.bumptech.glide.Glide.with(((RecyclePubAccAdapter) adapter).context).load((String) ((Publication) item).mediaUris.get(0)).override(-1, fixedHeight).into(((ImageView) holder));
                } else {
                    com.bumptech.glide.Glide.with(((RecyclePubAccAdapter) adapter).context).load((String) ((Publication) item).mediaUris.get(0)).override(-1, -2).into(((ImageView) holder));
                }
                break;
        }
    }

}
