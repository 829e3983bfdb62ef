/*
 * Carries a name, a binder and four flags as one tagged object whose field numbers 1 to 6 follow
 * the declaration order, which is also the constructor order. writeToParcel calls
 * beginVariableData with the header id that TaggedParcelReader.validateObjectHeader checks. It
 * then writes each field under its number and passes the returned start position to
 * finishVariableData to close the object. A reader matches fields by these numbers, so renumbering
 * a write changes what any reader of this object gets.
 */
package location.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A name (field 1), two flags (2, 3), a binder (4) and two more flags (5, 6).
 */
public final class FlaggedBinderRequest extends AbstractParcelable {
    public final String name;
    public final boolean first;
    public final boolean second;
    public final IBinder binder;
    public final boolean third;
    public final boolean fourth;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlaggedBinderRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(2);

    public FlaggedBinderRequest(String name, boolean first, boolean second, IBinder binder, boolean third, boolean fourth) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.binder = binder;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, name, false);
        CommonHelpers.writeBoolean(parcel, 2, first);
        CommonHelpers.writeBoolean(parcel, 3, second);
        CommonHelpers.writeIBinder(parcel, 4, binder);
        CommonHelpers.writeBoolean(parcel, 5, third);
        CommonHelpers.writeBoolean(parcel, 6, fourth);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
