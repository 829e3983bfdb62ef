// Stand-in for the bitmap transformation that the gift images' scale-only transform is built with
// (the fit-centre or the centre-inside one: the calls do not tell which). Kept on the request only;
// nothing is redrawn.
package com.bumptech.glide.load.resource.bitmap;

public class h_2 {
}
