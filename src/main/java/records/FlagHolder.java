/*
 * Carries a single boolean and writes it as field 1 between beginVariableData and
 * finishVariableData.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * One flag (field 1).
 */
public final class FlagHolder extends AbstractParcelable {
    public final boolean flag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlagHolder> CREATOR = (Parcelable.Creator) new TypedParcelCreator(9);

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start must reach finishVariableData after the flag is written; any further field would
        // go between these two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeBoolean(parcel, 1, flag);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
