// Stand-in for Google sign-in's account store: the signed-in account, kept for the process.
// getInstance(context) gives the one store.
package q1;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInAccountStore {
    private static final SignInAccountStore store = new SignInAccountStore();
    public GoogleSignInAccount account;

    public static SignInAccountStore getInstance(Context context) { return store; }

    public synchronized GoogleSignInAccount getSignedInAccount() { return account; }
}
