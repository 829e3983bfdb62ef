/*
 * Pairs a width and height with an IconStyle and writes all three into a Parcel. The style is
 * written as a nested Parcelable under field 4 and gets the same flags.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class StyledRegion extends AbstractParcelable {

    public final int width;
    public final int height;
    public final IconStyle style;
    @NonNull
    public static final Parcelable.Creator<StyledRegion> CREATOR = new ModelParcelCreator(2);

    /**
     * All three values are stored as passed; the style reference is kept, not copied.
     */
    public StyledRegion(final int width, final int height, final IconStyle style) {
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, this.width);
        CommonHelpers.writeInt(parcel, 3, this.height);
        CommonHelpers.writeParcelable(parcel, 4, this.style, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
