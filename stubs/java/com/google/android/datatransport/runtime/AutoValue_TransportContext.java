// Stand-in for the event transport's TransportContext value.
package com.google.android.datatransport.runtime;

public final class AutoValue_TransportContext extends TransportContext {
    private final String backendName;
    private final int priority;

    public AutoValue_TransportContext(String backendName, int priority) { this.backendName = backendName; this.priority = priority; }

    @Override
    public String getBackendName() { return backendName; }

    /**
     * The transport's own getPriority gives its Priority enum, not an int.
     */
    @Override
    public int getPriority() { return priority; }
}
