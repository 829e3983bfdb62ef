// Stand-in for the Google sign-in account storage (short name): b is the signed-in account, kept
// for the process. a(context) and getInstance(context) give the one store.
package q1;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInAccountStore {
    private static final SignInAccountStore store = new SignInAccountStore();
    public GoogleSignInAccount b;

    public static SignInAccountStore a(Context context) { return store; }

    public static SignInAccountStore getInstance(Context context) { return store; }

    public synchronized GoogleSignInAccount getSignedInAccount() { return b; }
}
