package target;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * An image load target of the app's own: the subclass receives the loaded picture
 * (onResourceReady) and the clearing (onLoadCleared).
 */
@SuppressWarnings("rawtypes")
public abstract class DrawableTarget extends CustomTarget {
}
