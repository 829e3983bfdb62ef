/*
 * Writes a flag, a name and two counts as one tagged object with fields 1 to 4. The fields sit
 * between beginVariableData, given the header id validateObjectHeader checks, and
 * finishVariableData, which needs the start position the first call returned.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A flag (field 1), a name (2) and two counts (3, 4). The constructor takes fields 2, 3, 4, 1.
 */
public final class NamedCountRequest extends AbstractParcelable {
    public final boolean flag;
    public final String name;
    public final int first;
    public final int second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NamedCountRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(3);

    public NamedCountRequest(String name, int first, int second, boolean flag) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // The flag goes out as field 1 although it is the constructor's last argument; reordering
        // these writes changes the numbers a reader must match.
        CommonHelpers.writeBoolean(parcel, 1, flag);
        CommonHelpers.writeString(parcel, 2, name, false);
        CommonHelpers.writeInt(parcel, 3, first);
        CommonHelpers.writeInt(parcel, 4, second);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
