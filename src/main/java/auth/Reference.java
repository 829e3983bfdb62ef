package auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A sign-in reference carried inside other parcels. No code reads a field of it, so it is written
 * as an empty tagged object and read back the same way.
 */
public final class Reference extends AbstractParcelable {
    public static final Parcelable.Creator<Reference> CREATOR = new Parcelable.Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel parcel) {
            parcel.readInt();
            int size = parcel.readInt();
            parcel.setDataPosition(parcel.dataPosition() + size);
            return new Reference();
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CommonHelpers.finishVariableData(CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel), parcel);
    }
}
