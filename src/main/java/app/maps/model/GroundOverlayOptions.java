/*
 * Holds the settings for an image laid over a map area and writes them into a Parcel. The
 * constructor wraps the image binder and stores every other argument as given. writeToParcel
 * writes each setting under its own numbered field, from 2 to 13, inside one block that is opened
 * before the first field and closed after the last.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class GroundOverlayOptions extends AbstractParcelable {

    /**
     * Wrapper around the image object; writeToParcel gets back an IBinder from it through
     * objectWrapper.asBinder().
     */
    public final BinderWrapper image;
    public final LatLng location;
    public final float width;
    public final float height;
    public final LatLngBounds bounds;
    public final float transparency;
    public final float zIndex;
    public boolean visible;
    public float bearing;
    public float anchorU;
    public float anchorV;
    public boolean clickable;
    @NonNull
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = (Parcelable.Creator) new ParcelCreator(26);

    /**
     * The defaults assigned first are each replaced by the matching argument a few lines later, so
     * every field ends up equal to what the caller passed; for example, anchorU takes the
     * argument's value whether or not it is 0.5f.
     */
    public GroundOverlayOptions(final IBinder binder, final LatLng location, final float width,
                                final float height, final LatLngBounds bounds,
                                final float transparency, final float zIndex, final boolean visible,
                                final float bearing, final float anchorU,
                                final float anchorV, final boolean clickable) {
        this.visible = true;
        this.bearing = 0.0f;
        this.anchorU = 0.5f;
        this.anchorV = 0.5f;
        this.clickable = false;
        // The binder is turned into an IObjectWrapper proxy with the standard AIDL
        // Stub.asInterface before it is wrapped.
        this.image = new BinderWrapper(IObjectWrapper.Stub.asInterface(binder));
        this.location = location;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.transparency = transparency;
        this.zIndex = zIndex;
        this.visible = visible;
        this.bearing = bearing;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.clickable = clickable;
    }

    /**
     * Fields are written in a fixed id order. The start position returned by beginVariableData
     * must be passed to finishVariableData after the last field so the block encloses all of them.
     * Location and bounds are nested Parcelables that get the same flags.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeIBinder(parcel, 2, this.image.objectWrapper.asBinder());
        CommonHelpers.writeParcelable(parcel, 3, this.location, flags, false);
        CommonHelpers.writeFloat(parcel, 4, this.width);
        CommonHelpers.writeFloat(parcel, 5, this.height);
        CommonHelpers.writeParcelable(parcel, 6, this.bounds, flags, false);
        CommonHelpers.writeFloat(parcel, 7, this.transparency);
        CommonHelpers.writeFloat(parcel, 8, this.zIndex);
        CommonHelpers.writeBoolean(parcel, 9, this.visible);
        CommonHelpers.writeFloat(parcel, 10, this.bearing);
        CommonHelpers.writeFloat(parcel, 11, this.anchorU);
        CommonHelpers.writeFloat(parcel, 12, this.anchorV);
        CommonHelpers.writeBoolean(parcel, 13, this.clickable);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
