// Stand-in for the Google sign-in options: the scopes, account, the requests (id token, server
// auth code, forced refresh code), server client id, hosted domain, extensions and log session id,
// with their getters; DEFAULT_SIGN_IN the default options, SCOPE_* the scopes the code adds.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope SCOPE_OPEN_ID = new Scope("openid"), SCOPE_PROFILE = new Scope("profile"),
            SCOPE_EMAIL = new Scope("email"), SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    /**
     * This default has no scopes. The library's DEFAULT_SIGN_IN is built with requestId() and
     * requestProfile(), so it holds the openid and profile scopes.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken;
    private final String serverClientId, hostedDomain, logSessionId;
    private final ArrayList<Object> extensions;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuthCode,
            boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, Object> extensions, String sessionId) {
        this.version = version;
        this.scopes = new ArrayList<>(scopes);
        this.account = account;
        idTokenRequested = idToken; serverAuthCodeRequested = serverAuthCode; this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId; this.hostedDomain = hostedDomain; logSessionId = sessionId;
        this.extensions = new ArrayList<>(extensions.values());
    }

    public ArrayList<Scope> getScopes() { return scopes; }
    public Account getAccount() { return account; }
    public boolean isIdTokenRequested() { return idTokenRequested; }
    public boolean isServerAuthCodeRequested() { return serverAuthCodeRequested; }
    public boolean isForceCodeForRefreshToken() { return forceCodeForRefreshToken; }
    public String getServerClientId() { return serverClientId; }
    public String getHostedDomain() { return hostedDomain; }
    public ArrayList<Object> getExtensions() { return extensions; }
    public String getLogSessionId() { return logSessionId; }

    /** The extensions by their position. */
    public static HashMap<Integer, Object> extensionsByPosition(List<?> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) for (int n = 0; n < extensions.size(); n++) map.put(n, extensions.get(n));
        return map;
    }
}
