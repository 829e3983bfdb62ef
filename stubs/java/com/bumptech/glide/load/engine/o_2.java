// Stand-in for the holder of the image loader's disk cache strategies under its short name (o_2.d
// and the others, inherited).
package com.bumptech.glide.load.engine;

public class o_2 extends n_2 {
    protected o_2(String name) { super(name); }
}
