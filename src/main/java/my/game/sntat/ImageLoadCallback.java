/*
 * Reacts to a Glide load finishing by loading the first media URI of the stored publication
 * details again into the activity's commentImage. The height override for that second load is
 * chosen from the first image's intrinsic height.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import imagetarget.ImageTarget;

public final class ImageLoadCallback extends ImageTarget {
    public final PublicationDetailsActivity activity;
    public ImageLoadCallback(PublicationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        int bitmapHeight = ((Drawable)resource).getIntrinsicHeight();
        PublicationDetailsActivity activity = this.activity;
        // Images shorter than 350px are shown at a minimum height of 350
        if (bitmapHeight < 350) {
            // Inside this branch the max always yields 350; for example, an intrinsic height of
            // 200 gives override(-1, 350).
            int height = Math.max(bitmapHeight, 350);
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity.getApplicationContext()).load((String) Utils.getPubAccDataToDetails(activity.getApplicationContext()).mediaUris.get(0)).override(-1, height);
            request.into(activity.commentImage);
        } else {
            // Heights of 350 or more use the fixed override (-1, -2) instead.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity.getApplicationContext()).load((String) Utils.getPubAccDataToDetails(activity.getApplicationContext()).mediaUris.get(0)).override(-1, -2);
            request.into(activity.commentImage);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
