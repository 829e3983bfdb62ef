package auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A sign-in reference carried inside other parcels. No code reads a field of it, so it is written
 * as an empty tagged object and read back the same way.
 */
public final class ResolvedReference extends AbstractParcelable {
    public static final Parcelable.Creator<ResolvedReference> CREATOR = new Parcelable.Creator<ResolvedReference>() {
        @Override
        public ResolvedReference createFromParcel(Parcel parcel) {
            parcel.readInt();
            int size = parcel.readInt();
            parcel.setDataPosition(parcel.dataPosition() + size);
            return new ResolvedReference();
        }

        @Override
        public ResolvedReference[] newArray(int size) {
            return new ResolvedReference[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CommonHelpers.finishVariableData(CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel), parcel);
    }
}
