// Stand-in for Google sign-in: no account is ever fetched. A test or a run sets the account that
// the next sign-in answers with (setTestAccount); without one, sign-in ends cancelled (12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import q1.SignInAccountStore;

public final class GoogleSignIn {
    /** Extra of the sign-in intent and of its result: the status code. */
    public static final String EXTRA_STATUS = "googleSignInStatus";
    static GoogleSignInAccount testAccount;

    private GoogleSignIn() {}

    /** The account the next sign-in answers with; null makes it end cancelled. */
    public static synchronized void setTestAccount(GoogleSignInAccount account) { testAccount = account; }

    /** The status a sign-in intent (or its result) carries: 0 with a test account, else 12501. */
    public static Status statusFromIntent(Intent data) {
        return new Status(data == null ? 12501 : data.getIntExtra(EXTRA_STATUS, 12501));
    }

    /** The account of a successful sign-in result, kept as the signed-in account; else null. */
    public static synchronized GoogleSignInAccount accountFromIntent(Context context, Intent data) {
        if (!statusFromIntent(data).isSuccess() || testAccount == null) return null;
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        synchronized (store) { store.account = testAccount; }
        return testAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = accountFromIntent(null, data);
        return account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(statusFromIntent(data)));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        synchronized (store) { return store.account; }
    }
}
