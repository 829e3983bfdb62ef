package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.o0_2;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A geofence event: the matched entries (field 1), the transition (2) and the request id (4). The
 * constructor takes fields 4, 2, 1.
 */
public final class GeofenceEvent extends AbstractParcelable {
    public final List<o0_2> entries;
    public final int transition;
    public final String requestId;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GeofenceEvent> CREATOR = (Parcelable.Creator) new ParcelCreator(12);

    public GeofenceEvent(String requestId, int transition, List<o0_2> entries) {
        this.requestId = requestId;
        this.transition = transition;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.j1(parcel, 1, entries, false);
        g_2.Z0(parcel, 2, transition);
        g_2.f1(parcel, 4, requestId, false);
        g_2.t1(start, parcel);
    }
}
