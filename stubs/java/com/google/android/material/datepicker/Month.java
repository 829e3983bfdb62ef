// Stand-in for Material's date picker Month: a year and a month, parcelled as those two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class Month implements Parcelable {
    public final int year;
    /** 0 for January, as in java.util.Calendar. */
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override
        public Month createFromParcel(Parcel in) {
            return create(in.readInt(), in.readInt());
        }

        @Override
        public Month[] newArray(int size) {
            return new Month[size];
        }
    };
}
