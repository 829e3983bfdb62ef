package records;

import android.os.Parcel;
import android.os.Parcelable;

import location.parcel.TypedParcelCreator;

/**
 * A status code sent as a bare int. No code is defined in this app, so every code read back is
 * unknown and the reader fails.
 */
public enum StatusCode implements Parcelable {
    ;

    public final int code;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StatusCode> CREATOR = (Parcelable.Creator) new TypedParcelCreator(15);

    StatusCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
