package app.parcel;

import android.os.Parcel;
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

    /** Header of a field holding {@code size} bytes, for values with no writer of their own. */
    protected static void header(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Starts a field whose size is known only once written; hand the result to {@link #end}. */
    protected static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the field {@link #begin} started. */
    protected static void end(Parcel parcel, int from) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(from - 4);
        parcel.writeInt(end - from);
        parcel.setDataPosition(end);
    }
}
