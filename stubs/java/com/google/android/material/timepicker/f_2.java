// Stand-in for a short-named parcelable of Material's time picker: the app only re-creates it from a parcel; it carries nothing here.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable {
    public f_2(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
