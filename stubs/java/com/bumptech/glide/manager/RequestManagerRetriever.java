// Stand-in for the image loader's RequestManagerRetriever: gives a request manager for a context
// (get, and its short names b and c).
package com.bumptech.glide.manager;

import android.content.Context;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public RequestManager get(Context context) { return new RequestManager(context); }

    public RequestManager b(Context context) { return get(context); }

    public RequestManager c(Context context) { return get(context); }
}
