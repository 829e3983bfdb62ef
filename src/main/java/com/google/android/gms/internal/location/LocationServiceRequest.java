/*
 * Carries one request to a location service across a Parcel: the constructor stores five values as
 * given, and writeToParcel writes them as numbered fields inside one object frame, with no field 5
 * written.
 */
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A request to a location service: an operation (field 1), two callback binders (2, 3), a pending
 * intent (4) and a tag (6).
 */
public final class LocationServiceRequest extends AbstractParcelable {
    public final int operation;
    public final IBinder first;
    public final IBinder second;
    public final PendingIntent pendingIntent;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationServiceRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(16);

    public LocationServiceRequest(int operation, IBinder first, IBinder second, PendingIntent pendingIntent, String tag) {
        this.operation = operation;
        this.first = first;
        this.second = second;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach finishVariableData at the end, and every field
        // write has to sit between the two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, operation);
        CommonHelpers.writeIBinder(parcel, 2, first);
        CommonHelpers.writeIBinder(parcel, 3, second);
        // The caller's flags are passed down, so the pending intent is written under the same
        // parcel flags as this object.
        CommonHelpers.writeParcelable(parcel, 4, pendingIntent, flags, false);
        CommonHelpers.writeString(parcel, 6, tag, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
