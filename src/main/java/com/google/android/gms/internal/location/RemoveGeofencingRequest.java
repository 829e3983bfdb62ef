/*
 * Packs a list of ints, a pending intent and a tag into a Parcel as three numbered fields inside
 * one object frame.
 */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/** A list of ints (field 1, a count and the values), a pending intent (2) and a tag (3, "" when absent). */
public final class RemoveGeofencingRequest extends AbstractParcelable {
    public final List<Integer> values;
    public final PendingIntent pendingIntent;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RemoveGeofencingRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(20);

    public RemoveGeofencingRequest(List<Integer> values, PendingIntent pendingIntent, String tag) {
        this.values = values;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // A null list writes no field 1 at all, while an empty list writes a field 1 that holds
        // only the count 0.
        if (values != null) {
            int field = begin(parcel, 1);
            parcel.writeInt(values.size());
            for (Integer value : values) {
                // Each element is unboxed here, so the list must hold no null. For [3, 7], field 1
                // holds 2, 3, 7.
                parcel.writeInt(value);
            }
            // Closes field 1 at the position begin returned, so the field covers the count and
            // every value.
            end(parcel, field);
        }
        CommonHelpers.writeParcelable(parcel, 2, pendingIntent, flags, false);
        CommonHelpers.writeString(parcel, 3, tag, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
