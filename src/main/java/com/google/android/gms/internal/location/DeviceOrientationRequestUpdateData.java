/*
 * Carries an operation on an orientation request to a parcel in field order, from 1 to 4, between
 * a start call and its finish. The nested DeviceOrientationRequestInternal is written as a
 * parcelable under field 2. Its creator is chosen by the number 23.
 */
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/** An operation (field 1, 1 when absent) on a configuration (2), with two binders (3, 4). */
public final class DeviceOrientationRequestUpdateData extends AbstractParcelable {
    public final int operation;
    public final DeviceOrientationRequestInternal config;
    public final IBinder first;
    public final IBinder second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DeviceOrientationRequestUpdateData> CREATOR = (Parcelable.Creator) new TypedParcelCreator(23);

    /**
     * Both binders have the same type, so swapping first and second compiles but writes each under
     * the other's field number.
     */
    public DeviceOrientationRequestUpdateData(int operation, DeviceOrientationRequestInternal config, IBinder first, IBinder second) {
        this.operation = operation;
        this.config = config;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position must reach finishVariableData after field 4, so new fields belong
        // between these calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, operation);
        CommonHelpers.writeParcelable(parcel, 2, config, flags, false);
        // first goes to field 3 and second to field 4, in constructor order.
        CommonHelpers.writeIBinder(parcel, 3, first);
        CommonHelpers.writeIBinder(parcel, 4, second);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
