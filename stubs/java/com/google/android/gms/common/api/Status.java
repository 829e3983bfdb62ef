// Stand-in for the Play services Status: a status code (0 or less is success) and a message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the code and message are kept and parcelled, as a bare int then string, whereas Play
 * services' Status also carries a resolution intent and writes a tagged safe-parcel layout.
 */
public final class Status implements Parcelable {
    private final int statusCode;
    private final String statusMessage;

    public Status(int code) { this(code, null); }

    public Status(int code, String message) { statusCode = code; statusMessage = message; }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    public boolean isSuccess() { return statusCode <= 0; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }

        @Override
        public Status[] newArray(int size) { return new Status[size]; }
    };

    @Override
    public String toString() { return "Status{code=" + statusCode + ", message=" + statusMessage + "}"; }
}
