package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.IBinder;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Tile overlay settings: the tile provider binder (field 2), visibility (3), z-index (4), fade-in (5, true unless written) and transparency (6).
 */
public final class StreetViewParams extends AbstractParcelable {
    public final IBinder userNavigationEnabled;
    public final boolean streetNamesEnabled;
    public final float navigationId;
    public final boolean panningGesturesEnabled;
    public final float linkId;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StreetViewParams> CREATOR = (Parcelable.Creator) new ParcelCreator(19);

    public StreetViewParams(IBinder userNavigationEnabled, boolean streetNamesEnabled, float navigationId, boolean panningGesturesEnabled, float linkId) {
        this.userNavigationEnabled = userNavigationEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.navigationId = navigationId;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.linkId = linkId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Y0(parcel, 2, userNavigationEnabled);
        g_2.R0(parcel, 3, streetNamesEnabled);
        g_2.W0(parcel, 4, navigationId);
        g_2.R0(parcel, 5, panningGesturesEnabled);
        g_2.W0(parcel, 6, linkId);
        g_2.t1(start, parcel);
    }
}
