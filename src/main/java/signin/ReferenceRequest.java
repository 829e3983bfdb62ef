/*
 * Carries an int and a Reference, and writes them as fields 1 and 2, wrapped by beginVariableData
 * and finishVariableData.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import auth.Reference;
import io.opentelemetry.sdk.internal.CommonHelpers;

/** A request about a reference: a count (field 1) and the reference (field 2). */
public final class ReferenceRequest extends AbstractParcelable {
    public final int resumed;
    public final Reference parent;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ReferenceRequest> CREATOR = new ModelParcelCreator(19);

    public ReferenceRequest(int resumed, Reference parent) {
        this.resumed = resumed;
        this.parent = parent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // resumed goes out as an int in field 1, and parent goes through writeParcelable with the
        // caller's flags in field 2; both come before finishVariableData.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, resumed);
        CommonHelpers.writeParcelable(parcel, 2, parent, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
