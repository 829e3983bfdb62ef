// Stand-in for the Facebook SDK's request error.
package com.facebook;

public final class FacebookRequestError {
    private final int code;
    private final String message;

    public FacebookRequestError(int code, String message) { this.code = code; this.message = message; }

    public int getErrorCode() { return code; }
    public String getErrorMessage() { return message; }

    /**
     * The SDK's string also lists HTTP status, sub-code and error type.
     */
    @Override
    public String toString() { return "{code: " + code + ", message: " + message + "}"; }
}
