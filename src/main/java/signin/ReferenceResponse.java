/*
 * Carries an int code, a PendingIntentInfo and a ResolvedReference, and writes them as fields 1, 2
 * and 3 in constructor order, between beginVariableData and finishVariableData.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import auth.ResolvedReference;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.PendingIntentInfo;

/** The answer to a ReferenceRequest: a code (field 1), the follow-up intent (2), the resolved reference (3). */
public final class ReferenceResponse extends AbstractParcelable {
    public final int code;
    public final PendingIntentInfo callback;
    public final ResolvedReference commit;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ReferenceResponse> CREATOR = new ModelParcelCreator(20);

    public ReferenceResponse(int code, PendingIntentInfo callback, ResolvedReference commit) {
        this.code = code;
        this.callback = callback;
        this.commit = commit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, code);
        // callback and commit are nested parcelables handed to writeParcelable with the caller's
        // flags, so they are written inside this object's span, after code.
        CommonHelpers.writeParcelable(parcel, 2, callback, flags, false);
        CommonHelpers.writeParcelable(parcel, 3, commit, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
