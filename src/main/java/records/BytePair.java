/*
 * Carries two byte arrays and writes them to a Parcel as fields 1 and 2, in constructor order.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * Two byte arrays, fields 1 and 2.
 */
public final class BytePair extends AbstractParcelable {
    public final byte[] first;
    public final byte[] second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BytePair> CREATOR = (Parcelable.Creator) new TypedParcelCreator(10);

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start marks where this object's data begins and must reach finishVariableData after the
        // last field, so any added field belongs between these two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeByteArray(parcel, 1, first, false);
        CommonHelpers.writeByteArray(parcel, 2, second, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
