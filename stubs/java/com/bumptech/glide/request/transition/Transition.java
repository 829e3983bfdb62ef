// Stand-in for the image loader's Transition (how a loaded image is shown; none here).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
