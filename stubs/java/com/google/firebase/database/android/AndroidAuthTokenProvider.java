// Stand-in for the Firebase component AndroidAuthTokenProvider: a keeps the provider handed to it.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {
    public Provider<?> provider;

    public static void a(AndroidAuthTokenProvider target, Provider<?> provider) { target.provider = provider; }
}
