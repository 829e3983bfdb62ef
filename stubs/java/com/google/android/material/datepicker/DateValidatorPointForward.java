// Stand-in for Material's date picker DateValidatorPointForward: a parcelable point in time (milliseconds), parcelled as that long.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateValidatorPointForward implements Parcelable {
    public final long point;

    public DateValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
