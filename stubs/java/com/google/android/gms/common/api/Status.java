// Stand-in for the Play services Status: a status code (b; 0 or less is success) and a message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public final int b;
    public final String message;

    public Status(int code) { this(code, null); }

    public Status(int code, String message) { b = code; this.message = message; }

    public int getStatusCode() { return b; }

    public String getStatusMessage() { return message; }

    public boolean isSuccess() { return b <= 0; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeString(message);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }

        @Override
        public Status[] newArray(int size) { return new Status[size]; }
    };

    @Override
    public String toString() { return "Status{code=" + b + ", message=" + message + "}"; }
}
