// Stand-in for the image loader's ImageView target under its short name.
package com.bumptech.glide;

import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class r_2 extends ImageViewTarget {
    public r_2(ImageView view) { super(view); }
}
