package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A named value inside a StyleGroup: the name (field 2) and a float value (field 3).
 */
public final class StyleLabel extends AbstractParcelable {
    public final String name;
    public final float value;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StyleLabel> CREATOR = new ModelParcelCreator(8);

    public StyleLabel(String name, float value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 2, name, false);
        g_2.W0(parcel, 3, value);
        g_2.t1(start, parcel);
    }
}
