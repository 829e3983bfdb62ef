// Stand-in for the Firebase encoders' failure.
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) { super(message); }
}
