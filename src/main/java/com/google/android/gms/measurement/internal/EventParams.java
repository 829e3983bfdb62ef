/*
 * Wraps a Bundle of event parameters and writes it to a Parcel as a single optional field.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/** The parameters of an event, a Bundle (field 2). */
public final class EventParams extends AbstractParcelable {
    public final Bundle bundle;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<EventParams> CREATOR = new ModelParcelCreator(13);

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // A null bundle leaves field 2 out, giving an object frame with no fields, while an empty
        // bundle still writes field 2.
        if (bundle != null) {
            int field = begin(parcel, 2);
            parcel.writeBundle(bundle);
            // end uses the position from begin to close field 2 around the bundle.
            end(parcel, field);
        }
        CommonHelpers.finishVariableData(start, parcel);
    }
}
