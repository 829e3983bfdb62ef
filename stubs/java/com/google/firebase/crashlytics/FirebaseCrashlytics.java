// Stand-in for the crash reporter: records nothing and sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return instance; }

    /**
     * All calls are ignored here; Crashlytics stores these for its crash reports.
     */
    public void setCustomKey(String key, String value) {}
    public void setCustomKey(String key, boolean value) {}
    public void setCustomKey(String key, int value) {}
    public void setCustomKey(String key, long value) {}
    public void setUserId(String id) {}
    public void log(String message) {}
    public void recordException(Throwable t) {}
    public void setCrashlyticsCollectionEnabled(boolean enabled) {}
}
