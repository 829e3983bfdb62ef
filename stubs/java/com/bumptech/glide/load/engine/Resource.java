// Stand-in for the image loader's Resource: a loaded value that can be recycled.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();

    int getSize();

    void recycle();
}
