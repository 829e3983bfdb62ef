// Stand-in for the image cropper. No crop screen exists here: start() asks for a result under
// CROP_IMAGE_ACTIVITY_REQUEST_CODE with an intent carrying the source image, and the result a test
// or a run hands back is read by getActivityResult: the image is kept whole (nothing is cut).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 7001;
    /** Extra of the crop intent and of its result: the image. */
    public static final String EXTRA_URI = "cropImageUri";

    private CropImage() {}

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }

    /** The result read from the intent the crop request ended with; null without one. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI));
    }

    public static final class ActivityBuilder {
        public final Uri source;
        public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        public int aspectX, aspectY;

        ActivityBuilder(Uri source) { this.source = source; }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) { this.guidelines = guidelines; return this; }

        public ActivityBuilder setAspectRatio(int x, int y) { aspectX = x; aspectY = y; return this; }

        public Intent getIntent() { return new Intent("com.theartofdev.edmodo.cropper.CROP").putExtra(EXTRA_URI, source); }

        public void start(Activity activity) { activity.startActivityForResult(getIntent(), CROP_IMAGE_ACTIVITY_REQUEST_CODE); }
    }

    public static final class ActivityResult {
        private final Uri uri;

        public ActivityResult(Uri uri) { this.uri = uri; }

        public Uri getUri() { return uri; }

        public boolean isSuccessful() { return uri != null; }

        public Exception getError() { return uri == null ? new IllegalStateException("No image") : null; }
    }
}
