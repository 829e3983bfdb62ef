// Stand-in for the image loader's RequestBuilder: loads its model in process. Into an ImageView: a
// resource id is set with setImageResource, a File, a file/content Uri or a local path decoded and
// set as a drawable, a Bitmap with setImageBitmap, a Drawable as is. A network address (or an empty or
// unknown model) is not fetched: the view shows the placeholder, else the error image, else keeps its own.
// Into a Target: onLoadStarted(placeholder), then onResourceReady(drawable) or onLoadFailed(error
// image).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import java.io.File;
import java.io.InputStream;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    public final Context context;
    public final Object model;

    public RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions<?> o) { return super.apply(o); }

    /** The model as a local Uri, or null when it is not a local image. */
    private Uri localUri() {
        Object m = model;
        if (m instanceof File) return Uri.fromFile((File) m);
        if (m instanceof String) {
            String s = (String) m;
            if (s.startsWith("/")) return Uri.fromFile(new File(s));
            m = Uri.parse(s);
        }
        if (m instanceof Uri) {
            String scheme = ((Uri) m).getScheme();
            if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) return (Uri) m;
        }
        return null;
    }

    private Drawable res(int id) {
        try {
            return id == 0 ? null : context.getDrawable(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private boolean isResource() { return model instanceof Integer && (Integer) model != 0; }

    public ImageViewTarget into(ImageView view) {
        ImageViewTarget target = new ImageViewTarget(view);
        if (isResource()) view.setImageResource((Integer) model);
        else if (model instanceof Bitmap) view.setImageBitmap((Bitmap) model);
        else if (model instanceof Drawable) view.setImageDrawable((Drawable) model);
        else if (localUri() != null) view.setImageDrawable(drawable());
        else if (placeholderId != 0) view.setImageResource(placeholderId);
        else if (errorId != 0) view.setImageResource(errorId);
        return target;
    }

    public <Y extends Target<? super Drawable>> Y into(Y target) {
        target.onLoadStarted(res(placeholderId));
        Drawable d = drawable();
        if (d == null) target.onLoadFailed(res(errorId));
        else target.onResourceReady(d, null);
        return target;
    }

    private Drawable drawable() {
        if (isResource()) return res((Integer) model);
        if (model instanceof Drawable) return (Drawable) model;
        if (model instanceof Bitmap) return new BitmapDrawable(context.getResources(), (Bitmap) model);
        Uri uri = localUri();
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            return b == null ? null : new BitmapDrawable(context.getResources(), b);
        } catch (Exception e) {
            return null;
        }
    }
}
