package signinintent;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.Status;

import signin.SignInResult;

/** Reads the reply of the Google sign-in screen. */
public final class SignInIntents {
    private SignInIntents() {}

    /** The status the reply carries, and its account when the status is a success. */
    public static SignInResult resultFromIntent(Intent data) {
        Status status = GoogleSignIn.statusFromIntent(data);
        return new SignInResult(status, status.isSuccess() ? GoogleSignIn.accountFromIntent(null, data) : null);
    }
}
