/*
 * Carries a time limit, a count, a flag and a client identity. writeToParcel writes them as a
 * tagged object with field ids 1, 2, 3 and 5, between an object header and its closing call.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.ClientIdentity;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A request with a time limit (field 1, MAX_VALUE when absent), a count (2), a flag (3) and the
 * request it applies to (5).
 */
public final class TimedRequest extends AbstractParcelable {
    public final long maxAge;
    public final int count;
    public final boolean flag;
    public final ClientIdentity request;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TimedRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(25);

    /**
     * The constructor does no checks and stores the values exactly as given.
     */
    public TimedRequest(long maxAge, int count, boolean flag, ClientIdentity request) {
        this.maxAge = maxAge;
        this.count = count;
        this.flag = flag;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start must be passed to finishVariableData after the last field, which closes the object
        // opened here.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeLong(parcel, 1, maxAge);
        CommonHelpers.writeInt(parcel, 2, count);
        CommonHelpers.writeBoolean(parcel, 3, flag);
        // The nested identity is given the same flags this call received.
        CommonHelpers.writeParcelable(parcel, 5, request, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
