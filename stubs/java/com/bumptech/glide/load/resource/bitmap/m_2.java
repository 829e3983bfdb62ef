// Stand-in for the image loader's downsample strategy, with three of its constants (b is the one the
// gift images' scale-only transform uses). Kept on the request only.
package com.bumptech.glide.load.resource.bitmap;

public class m_2 {
    public static final m_2 a = new m_2(), b = new m_2(), c = new m_2();
}
