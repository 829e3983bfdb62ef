// Stand-in for the image loader's RequestManager: starts a request for a model (resource id, File,
// Uri, Bitmap, Drawable, path or address), and clears a target.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.request.target.Target;

public class RequestManager {
    final Context context;

    public RequestManager(Context context) { this.context = context; }

    public RequestBuilder load(Object model) { return new RequestBuilder(context, model); }

    /** Ends what the target shows: it gets onLoadCleared (an ImageView is emptied). */
    public void clear(Target<?> target) { target.onLoadCleared(null); }

    /** Ends what an ImageView shows from an earlier load: it is emptied. */
    public void clear(ImageView view) { view.setImageDrawable(null); }

    /** Loads here finish at once, so none is left running to pause. */
    public void pauseAllRequests() {}
}
