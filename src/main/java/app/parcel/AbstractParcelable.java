package app.parcel;

import android.os.Parcelable;

/**
 * Base of the tagged-parcel classes: each writes itself as an object header and numbered fields,
 * and its CREATOR reads the same numbers back. None carries file descriptors.
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
