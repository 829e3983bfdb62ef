// Stand-in for the Play services ApiException: a failure carrying its Status (b).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status b;

    public ApiException(Status status) {
        super(status.b + ": " + (status.message == null ? "" : status.message));
        b = status;
    }

    public Status getStatus() { return b; }

    public int getStatusCode() { return b.b; }
}
