// Stand-in for the image loader's RequestOptions under its short name (new d_2().e(strategy), ...).
package a0;

import com.bumptech.glide.request.RequestOptions;

public class d_2 extends RequestOptions {
}
