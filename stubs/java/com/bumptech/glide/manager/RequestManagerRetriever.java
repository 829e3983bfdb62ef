// Stand-in for the image loader's RequestManagerRetriever: gives a request manager for a context
// (get, and its short names b and c).
package com.bumptech.glide.manager;

import android.content.Context;
import com.bumptech.glide.t_2;

public class RequestManagerRetriever {
    public t_2 get(Context context) { return new t_2(context); }

    public t_2 b(Context context) { return get(context); }

    public t_2 c(Context context) { return get(context); }
}
