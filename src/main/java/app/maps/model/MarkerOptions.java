package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.a;
import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Parcelable marker options. Fields run from 2 to 21 with 16 unused. displayLevel is written as 17
 * and priority as 19, so field order differs from declaration order.
 */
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

    public MarkerOptions(final LatLng position, final String title, final String snippet,
                         final IBinder binder, final float anchorU, final float anchorV,
                         final boolean draggable, final boolean visible, final boolean flat,
                         final float rotation, final float infoWindowAnchorU,
                         final float infoWindowAnchorV, final float alpha,
                         final float elevation, final int displayLevel, final IBinder binder2,
                         final int priority, final String label, final float zIndex) {
        // Every default set here is replaced by an argument below, so none of them survives
        // construction.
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
        // A null icon binder leaves icon null. writeToParcel then passes a null binder for field
        // 5.
        if (binder == null) {
            this.icon = null;
        } else {
            this.icon = new BinderWrapper(a.d(binder));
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
        // The second binder carries the info window view. It is unwrapped back to a View and stays
        // null when the wrapper is null.
        final IObjectWrapper wrapper = a.d(binder2);
        this.infoWindowView = ((wrapper == null) ? null : ((View) a.e(wrapper)));
        this.label = label;
        this.zIndex = zIndex;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = g_2.m1(20293, parcel);
        g_2.e1(parcel, 2, this.position, flags, false);
        g_2.f1(parcel, 3, this.title, false);
        g_2.f1(parcel, 4, this.snippet, false);
        final BinderWrapper icon = this.icon;
        g_2.Y0(parcel, 5, ((icon == null) ? null : icon.objectWrapper.asBinder()));
        g_2.W0(parcel, 6, this.anchorU);
        g_2.W0(parcel, 7, this.anchorV);
        g_2.R0(parcel, 8, this.draggable);
        g_2.R0(parcel, 9, this.visible);
        g_2.R0(parcel, 10, this.flat);
        g_2.W0(parcel, 11, this.rotation);
        g_2.W0(parcel, 12, this.infoWindowAnchorU);
        g_2.W0(parcel, 13, this.infoWindowAnchorV);
        g_2.W0(parcel, 14, this.alpha);
        g_2.W0(parcel, 15, this.elevation);
        g_2.Z0(parcel, 17, this.displayLevel);
        // A new wrapper is built around infoWindowView on every write, even when the view is null.
        g_2.Y0(parcel, 18, new a(this.infoWindowView));
        g_2.Z0(parcel, 19, this.priority);
        g_2.f1(parcel, 20, this.label, false);
        g_2.W0(parcel, 21, this.zIndex);
        g_2.t1(start, parcel);
    }
}
