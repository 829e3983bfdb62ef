// Stand-in for the Firebase component CrashlyticsNativeComponentDeferredProxy: onProviderAvailable keeps the provider handed to it.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Provider<?> provider;

    public static void onProviderAvailable(CrashlyticsNativeComponentDeferredProxy target, Provider<?> provider) { target.provider = provider; }
}
