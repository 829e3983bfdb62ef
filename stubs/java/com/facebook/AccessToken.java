// Stand-in for the Facebook access token. The current token is the one a sign-in set (which only
// happens when a test or a run gave LoginManager an account).
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token, applicationId, userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token; this.applicationId = applicationId; this.userId = userId;
    }

    public String getToken() { return token; }
    public String getApplicationId() { return applicationId; }
    public String getUserId() { return userId; }

    public static synchronized AccessToken getCurrentAccessToken() { return current; }

    public static synchronized void setCurrentAccessToken(AccessToken token) { current = token; }
}
