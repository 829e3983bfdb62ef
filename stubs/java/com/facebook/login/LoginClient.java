// Stand-in for the Facebook login client: its completion listener and result.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginClient {
    public interface OnCompletedListener {
        void onCompleted(Result result);
    }

    public static class Result {
        public final AccessToken token;
        public final String errorMessage;

        public Result(AccessToken token, String errorMessage) { this.token = token; this.errorMessage = errorMessage; }
    }
}
