/*
 * Carries an int id, a name text and an int count, and writes them as fields 2, 3 and 4 in
 * constructor order.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * An id (field 2), a name (3) and a count (4).
 */
public final class IdNameCount extends AbstractParcelable {
    public final int id;
    public final String name;
    public final int count;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IdNameCount> CREATOR = (Parcelable.Creator) new TypedParcelCreator(14);

    public IdNameCount(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields start at 2, so no field 1 is written. The two ints use writeInt and the name uses
        // writeString, all before finishVariableData receives start.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, id);
        CommonHelpers.writeString(parcel, 3, name, false);
        CommonHelpers.writeInt(parcel, 4, count);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
