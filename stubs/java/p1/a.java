// Stand-in for the Google sign-in client under its short name.
package p1;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a extends GoogleSignInClient {
    public a(Context context, GoogleSignInOptions options) { super(context, options); }
}
