/*
 * Pairs a boolean flag with a ClientIdentity and writes them into a Parcel as fields 1 and 2,
 * between beginVariableData and finishVariableData. Unlike the other parcels here, its CREATOR is
 * a TypedParcelCreator, of kind 27.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.ClientIdentity;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A flag (field 1) and the request it applies to (field 2).
 */
public final class FlaggedRequest extends AbstractParcelable {
    public final boolean flag;
    public final ClientIdentity request;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlaggedRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(27);

    public FlaggedRequest(boolean flag, ClientIdentity request) {
        this.flag = flag;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeBoolean(parcel, 1, flag);
        // The ClientIdentity is written as a nested parcelable and receives the caller's flags.
        CommonHelpers.writeParcelable(parcel, 2, request, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
