// Stand-in for the image loader's RequestBuilder under its short name.
package com.bumptech.glide;

import android.content.Context;

public class p_2 extends RequestBuilder {
    public p_2(Context context, Object model) { super(context, model); }
}
