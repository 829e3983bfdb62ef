// Stand-in for the Facebook login fragment's two handlers: a keeps the login client's result, b
// hands an activity result (androidx ActivityResult) to the given function.
package com.facebook.login;

import kotlin.jvm.functions.Function1;

public class LoginFragment {
    public LoginClient.Result result;

    public static void a(LoginFragment fragment, LoginClient.Result result) { fragment.result = result; }

    @SuppressWarnings("unchecked")
    public static void b(Object function, Object activityResult) { ((Function1<Object, ?>) function).invoke(activityResult); }
}
