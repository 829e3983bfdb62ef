// Stand-in for one of the image loader's bitmap transformations (short name). Kept on the request
// only; nothing is redrawn.
package com.bumptech.glide.load.resource.bitmap;

public class h_2 {
}
