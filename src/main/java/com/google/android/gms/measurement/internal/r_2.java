package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/** The parameters of an event, a Bundle (field 2). */
public final class r_2 extends AbstractParcelable {
    public final Bundle b;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<r_2> CREATOR = new ModelParcelCreator(13);

    public r_2(Bundle b) {
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        if (b != null) {
            int field = begin(parcel, 2);
            parcel.writeBundle(b);
            end(parcel, field);
        }
        CommonHelpers.finishVariableData(start, parcel);
    }
}
