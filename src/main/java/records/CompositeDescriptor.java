/*
 * Groups four nested parcelable parts and writes each as its own numbered field, 1 to 4, in
 * constructor order. Each part is handed to writeParcelable with the caller's flags. All four are
 * written between beginVariableData and finishVariableData, so they land inside this object's
 * span.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * An item list (field 1), a byte pair (2), a flag holder (3) and a byte flag (4).
 */
public final class CompositeDescriptor extends AbstractParcelable {
    public final ItemList items;
    public final BytePair bytePair;
    public final FlagHolder flagHolder;
    public final ByteFlag byteFlag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CompositeDescriptor> CREATOR = (Parcelable.Creator) new TypedParcelCreator(8);

    public CompositeDescriptor(ItemList items, BytePair bytePair, FlagHolder flagHolder, ByteFlag byteFlag) {
        this.items = items;
        this.bytePair = bytePair;
        this.flagHolder = flagHolder;
        this.byteFlag = byteFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 1 to 4 follow the constructor order: items, then bytePair, flagHolder and
        // byteFlag, all before finishVariableData receives start.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 1, items, flags, false);
        CommonHelpers.writeParcelable(parcel, 2, bytePair, flags, false);
        CommonHelpers.writeParcelable(parcel, 3, flagHolder, flags, false);
        CommonHelpers.writeParcelable(parcel, 4, byteFlag, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
