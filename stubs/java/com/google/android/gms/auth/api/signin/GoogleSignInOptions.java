// Stand-in for the Google sign-in options, with the fields the code reads by their short names:
// e scopes, f account, g id token wanted, h and i further requests, j server client id, k hosted
// domain, l extensions, m session id; o the default options, p..s the scopes the code adds.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope p = new Scope("openid"), q = new Scope("profile"), r = new Scope("email"),
            s = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions o = new GoogleSignInOptions(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> e;
    public final Account f;
    public final boolean g, h, i;
    public final String j, k, m;
    public final ArrayList<Object> l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuthCode,
            boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, Object> extensions, String sessionId) {
        this.version = version;
        e = new ArrayList<>(scopes);
        f = account;
        g = idToken; h = serverAuthCode; i = forceCodeForRefreshToken;
        j = serverClientId; k = hostedDomain; m = sessionId;
        l = new ArrayList<>(extensions.values());
    }

    /** The extensions by their position. */
    public static HashMap<Integer, Object> c(List<?> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) for (int n = 0; n < extensions.size(); n++) map.put(n, extensions.get(n));
        return map;
    }
}
