/*
 * Bundles an update to location requests and writes it to a parcel in ascending field order,
 * between a start call and its finish. Field 7 is never written. Its creator is chosen by the
 * number 18.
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
 * An update of location requests: an operation (field 1, 1 when absent), the request (2), binders
 * (3, 5, 6), a pending intent (4) and a tag (8). The constructor takes field 5 before field 4.
 */
public final class LocationRequestUpdateData extends AbstractParcelable {
    public final int operation;
    public final LocationRequestInternal request;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final IBinder sink;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = (Parcelable.Creator) new TypedParcelCreator(18);

    /**
     * There are three IBinder parameters, listener, callback and sink, so mixing up their order
     * compiles but puts each binder under the wrong field number.
     */
    public LocationRequestUpdateData(int operation, LocationRequestInternal request, IBinder listener, IBinder callback, PendingIntent pendingIntent,
            IBinder sink, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.sink = sink;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position must reach finishVariableData after field 8, so each write stays
        // between the two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, operation);
        CommonHelpers.writeParcelable(parcel, 2, request, flags, false);
        CommonHelpers.writeIBinder(parcel, 3, listener);
        // pendingIntent is written here, between binders 3 and 5, so the field numbers stay
        // ascending even though the constructor takes callback first.
        CommonHelpers.writeParcelable(parcel, 4, pendingIntent, flags, false);
        CommonHelpers.writeIBinder(parcel, 5, callback);
        CommonHelpers.writeIBinder(parcel, 6, sink);
        // tag is the last field, number 8.
        CommonHelpers.writeString(parcel, 8, tag, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
