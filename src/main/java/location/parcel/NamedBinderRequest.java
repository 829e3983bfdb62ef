/*
 * Writes a name, a binder and two flags as one tagged object, fields 1 to 4 in declaration order.
 * beginVariableData, given the header id that validateObjectHeader checks, returns the start
 * position, and finishVariableData needs it after the last field to close the object.
 */
package location.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A name (field 1), a binder (2) and two flags (3, 4).
 */
public final class NamedBinderRequest extends AbstractParcelable {
    public final String name;
    public final IBinder binder;
    public final boolean first;
    public final boolean second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NamedBinderRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(4);

    public NamedBinderRequest(String name, IBinder binder, boolean first, boolean second) {
        this.name = name;
        this.binder = binder;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, name, false);
        // On the reading side, TaggedParcelReader.readIBinder returns null for a binder field of
        // size 0.
        CommonHelpers.writeIBinder(parcel, 2, binder);
        CommonHelpers.writeBoolean(parcel, 3, first);
        CommonHelpers.writeBoolean(parcel, 4, second);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
