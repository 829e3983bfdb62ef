// Stand-in for the Firebase component AndroidAppCheckTokenProvider: onProviderAvailable keeps the provider handed to it.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    public Provider<?> provider;

    public static void onProviderAvailable(AndroidAppCheckTokenProvider target, Provider<?> provider) { target.provider = provider; }
}
