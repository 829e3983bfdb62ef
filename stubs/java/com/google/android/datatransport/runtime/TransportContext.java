// Stand-in for the event transport's TransportContext: a backend name and priority.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    public abstract String getBackendName();

    public abstract int getPriority();
}
