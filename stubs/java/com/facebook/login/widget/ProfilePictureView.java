// Stand-in for the Facebook profile picture view: processResponse shows the bitmap of an image
// response.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.facebook.internal.ImageResponse;

public class ProfilePictureView extends FrameLayout {
    private final ImageView image;

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(image = new ImageView(context));
    }

    public void processResponse(ImageResponse response) {
        if (response != null && response.getBitmap() != null) image.setImageBitmap(response.getBitmap());
    }
}
