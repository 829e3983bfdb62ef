/*
 * Writes a label, an int kind and a long value as one tagged object with fields 1, 2 and 3. The
 * fields sit between beginVariableData, called with the header id validateObjectHeader checks, and
 * finishVariableData, which needs the start position the first call returned.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A label (field 1), an int (2) and a long (3, -1 when absent).
 */
public final class LabeledLong extends AbstractParcelable {
    public final String label;
    public final int kind;
    public final long value;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LabeledLong> CREATOR = (Parcelable.Creator) new TypedParcelCreator(1);

    public LabeledLong(String label, int kind, long value) {
        this.label = label;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, label, false);
        CommonHelpers.writeInt(parcel, 2, kind);
        // A matching read uses TaggedParcelReader.readLong, which rejects any field size but 8
        // bytes.
        CommonHelpers.writeLong(parcel, 3, value);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
