/*
 * Wraps a single Status for a parcel and writes it as field 1 between a start call and its finish.
 * The creator chosen by the number 24 reads it back.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/** A reply carrying only its status (field 1). */
public final class FusedLocationProviderResult extends AbstractParcelable {
    public final Status status;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FusedLocationProviderResult> CREATOR = (Parcelable.Creator) new TypedParcelCreator(24);

    public FusedLocationProviderResult(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach finishVariableData after the status is written.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 1, status, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
