// Stand-in for the Google sign-in account storage (short name): b is the signed-in account, kept
// for the process. a(context) and getInstance(context) give the one store.
package q1;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class k_2 {
    private static final k_2 store = new k_2();
    public GoogleSignInAccount b;

    public static k_2 a(Context context) { return store; }

    public static k_2 getInstance(Context context) { return store; }

    public synchronized GoogleSignInAccount getSignedInAccount() { return b; }
}
