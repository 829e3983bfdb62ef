/*
 * Holds a map position with a title and a snippet and writes them into a Parcel as fields 2 to 4,
 * with the position as a nested Parcelable.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class PositionInfo extends AbstractParcelable {

    public final LatLng position;
    public final String title;
    public final String snippet;
    @NonNull
    public static final Parcelable.Creator<PositionInfo> CREATOR = new ModelParcelCreator(3);

    /**
     * Stores the arguments unchanged; none is checked for null.
     */
    public PositionInfo(final LatLng position, final String title, final String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The start position from beginVariableData must reach finishVariableData after the last
        // field.
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 2, this.position, flags, false);
        CommonHelpers.writeString(parcel, 3, this.title, false);
        CommonHelpers.writeString(parcel, 4, this.snippet, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
