// Stand-in for the image loader's entry point under its short name: f(context) is with(context),
// c(context) the retriever.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 extends Glide {
    public static RequestManagerRetriever c(Context context) { return Glide.c(context); }

    public static t_2 f(Context context) { return Glide.getRetriever(context).get(context); }
}
