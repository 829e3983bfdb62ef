/*
 * Holds a list of ParcelableGeofence entries, a transition code and a request id. These are
 * written into a Parcel as fields 1, 2 and 4, between beginVariableData and finishVariableData.
 * CREATOR hands reading to the ParcelCreator of kind 12.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.ParcelableGeofence;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A geofence event: the matched entries (field 1), the transition (2) and the request id (4). The
 * constructor takes fields 4, 2, 1.
 */
public final class GeofenceEvent extends AbstractParcelable {
    public final List<ParcelableGeofence> entries;
    public final int transition;
    public final String requestId;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GeofenceEvent> CREATOR = (Parcelable.Creator) new ParcelCreator(12);

    /**
     * A call such as new GeofenceEvent("req", 1, list) puts "req" in field 4, 1 in field 2 and
     * list in field 1, so argument order is the reverse of field order.
     */
    public GeofenceEvent(String requestId, int transition, List<ParcelableGeofence> entries) {
        this.requestId = requestId;
        this.transition = transition;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeTypedList(parcel, 1, entries, false);
        CommonHelpers.writeInt(parcel, 2, transition);
        // No field 3 is written between the transition and the request id.
        CommonHelpers.writeString(parcel, 4, requestId, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
