// Stand-in for the Facebook SDK's image request: only its callback type is named.
package com.facebook.internal;

public class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
