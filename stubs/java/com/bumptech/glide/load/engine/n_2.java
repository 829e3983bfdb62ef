// Stand-in for the image loader's DiskCacheStrategy under its short name: the type of its constants.
package com.bumptech.glide.load.engine;

public class n_2 extends DiskCacheStrategy {
    protected n_2(String name) { super(name); }
}
