// Stand-in for the Google sign-in client: its sign-in intent carries the outcome the stand-in
// gives (see GoogleSignIn); signing out forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import q1.SignInAccountStore;

public class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.SIGN_IN");
        synchronized (GoogleSignIn.class) {
            intent.putExtra(GoogleSignIn.EXTRA_STATUS, GoogleSignIn.testAccount != null ? 0 : 12501);
        }
        return intent;
    }

    public Task<Void> signOut() {
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        synchronized (store) { store.account = null; }
        return Tasks.forResult(null);
    }
}
