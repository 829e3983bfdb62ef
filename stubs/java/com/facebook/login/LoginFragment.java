// Stand-in for the Facebook login fragment: it keeps the login client's result.
package com.facebook.login;

public class LoginFragment {
    public LoginClient.Result result;

    public void onLoginClientCompleted(LoginClient.Result outcome) { result = outcome; }
}
