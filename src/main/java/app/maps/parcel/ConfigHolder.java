package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A configuration value (field 2) and whether it is asserted (field 6).
 */
public final class ConfigHolder extends AbstractParcelable {
    public final long value;
    public final boolean asserted;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConfigHolder> CREATOR = (Parcelable.Creator) new ParcelCreator(11);

    public ConfigHolder(long value, boolean asserted) {
        this.value = value;
        this.asserted = asserted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.c1(parcel, 2, value);
        g_2.R0(parcel, 6, asserted);
        g_2.t1(start, parcel);
    }
}
