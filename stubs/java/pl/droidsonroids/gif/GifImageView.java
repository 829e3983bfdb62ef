// Stand-in for the animated GIF view: an ImageView showing its image (no animation here).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) { this(context, null); }

    public GifImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
