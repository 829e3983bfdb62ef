// Stand-in for the Facebook SDK's entry point: initialising only records the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context context;

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context c) { context = c.getApplicationContext(); }

    public static synchronized boolean isInitialized() { return context != null; }

    public static synchronized Context getApplicationContext() { return context; }
}
