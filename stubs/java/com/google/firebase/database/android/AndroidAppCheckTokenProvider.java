// Stand-in for the Firebase component AndroidAppCheckTokenProvider: d keeps the provider handed to it.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    public Provider<?> provider;

    public static void d(AndroidAppCheckTokenProvider target, Provider<?> provider) { target.provider = provider; }
}
