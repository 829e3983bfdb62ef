/*
 * Wraps a map style given as a JSON string and writes it into a Parcel as field 2.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class MapStyleOptions extends AbstractParcelable {

    public final String json;
    @NonNull
    public static final Parcelable.Creator<MapStyleOptions> CREATOR = (Parcelable.Creator) new ParcelCreator(29);

    public MapStyleOptions(final String json) {
        // A null string is rejected here with a NullPointerException, so json is never null in a
        // constructed instance.
        if (json == null) {
            throw new NullPointerException("json must not be null");
        }
        this.json = json;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 2, this.json, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
