// Stand-in for Material's time picker TimeModel: the app only re-creates it from a parcel; it carries nothing here.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeModel implements Parcelable {
    public TimeModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
