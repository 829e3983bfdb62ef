// Stand-in for the image loader's RequestManager under its short name.
package com.bumptech.glide;

import android.content.Context;

public class t_2 extends RequestManager {
    public t_2(Context context) { super(context); }
}
