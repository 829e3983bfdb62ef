/*
 * Holds the settings of one map marker and writes them into a Parcel. The constructor wraps the
 * icon binder, or keeps null when there is none, and unwraps a second binder into the View used
 * for the info window. writeToParcel writes every setting under a numbered field. It turns the
 * icon back into a binder and wraps the info window View in a new ObjectWrapper.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class MarkerOptions extends AbstractParcelable {
    public float anchorU;
    public float anchorV;
    public final LatLng position;
    public final String title;
    public final String snippet;
    public final BinderWrapper icon;
    public final boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public final float elevation;
    public final int priority;
    public int displayLevel;
    public final View infoWindowView;
    public final String label;
    public final float zIndex;
    @NonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new ModelParcelCreator(0);

    /**
     * Each default assigned first is replaced by its argument, so none of them survives
     * construction. The parameter order differs from the field order; for example, priority comes
     * after binder2 even though displayLevel is written before it.
     */
    public MarkerOptions(final LatLng position, final String title, final String snippet,
                         final IBinder binder, final float anchorU, final float anchorV,
                         final boolean draggable, final boolean visible, final boolean flat,
                         final float rotation, final float infoWindowAnchorU,
                         final float infoWindowAnchorV, final float alpha,
                         final float elevation, final int displayLevel, final IBinder binder2,
                         final int priority, final String label, final float zIndex) {
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0f;
        this.infoWindowAnchorU = 0.5f;
        this.infoWindowAnchorV = 0.0f;
        this.alpha = 1.0f;
        this.displayLevel = 0;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        if (binder == null) {
            this.icon = null;
        } else {
            this.icon = new BinderWrapper(IObjectWrapper.Stub.asInterface(binder));
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.elevation = elevation;
        this.priority = priority;
        this.displayLevel = displayLevel;
        // Stub.asInterface returns null for a null binder, so in that case no info window View is
        // set. Otherwise the wrapped object is cast to View, which throws ClassCastException if it
        // is some other type.
        final IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder2);
        this.infoWindowView = ((wrapper == null) ? null : ((View) ObjectWrapper.unwrap(wrapper)));
        this.label = label;
        this.zIndex = zIndex;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // The position is a nested Parcelable that gets the same flags as the outer write.
        CommonHelpers.writeParcelable(parcel, 2, this.position, flags, false);
        CommonHelpers.writeString(parcel, 3, this.title, false);
        CommonHelpers.writeString(parcel, 4, this.snippet, false);
        final BinderWrapper icon = this.icon;
        // An absent icon is written as a null binder under field 5.
        CommonHelpers.writeIBinder(parcel, 5, ((icon == null) ? null : icon.objectWrapper.asBinder()));
        CommonHelpers.writeFloat(parcel, 6, this.anchorU);
        CommonHelpers.writeFloat(parcel, 7, this.anchorV);
        CommonHelpers.writeBoolean(parcel, 8, this.draggable);
        CommonHelpers.writeBoolean(parcel, 9, this.visible);
        CommonHelpers.writeBoolean(parcel, 10, this.flat);
        CommonHelpers.writeFloat(parcel, 11, this.rotation);
        CommonHelpers.writeFloat(parcel, 12, this.infoWindowAnchorU);
        CommonHelpers.writeFloat(parcel, 13, this.infoWindowAnchorV);
        CommonHelpers.writeFloat(parcel, 14, this.alpha);
        CommonHelpers.writeFloat(parcel, 15, this.elevation);
        // The ids jump from 15 to 17, so nothing is written under id 16.
        CommonHelpers.writeInt(parcel, 17, this.displayLevel);
        // The View is wrapped again on each write, so the argument passed here is never null, even
        // when the View is.
        CommonHelpers.writeIBinder(parcel, 18, new ObjectWrapper(this.infoWindowView));
        CommonHelpers.writeInt(parcel, 19, this.priority);
        CommonHelpers.writeString(parcel, 20, this.label, false);
        CommonHelpers.writeFloat(parcel, 21, this.zIndex);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
