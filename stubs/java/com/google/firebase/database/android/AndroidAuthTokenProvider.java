// Stand-in for the Firebase component AndroidAuthTokenProvider: onProviderAvailable keeps the provider handed to it.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {
    public Provider<?> provider;

    public static void onProviderAvailable(AndroidAuthTokenProvider target, Provider<?> provider) { target.provider = provider; }
}
