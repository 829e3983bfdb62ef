// Stand-in for the event transport's TransportContext value (short name).
package com.google.android.datatransport.runtime;

public final class v_2 extends m_2 {
    private final String backendName;
    private final int priority;

    public v_2(String backendName, int priority) { this.backendName = backendName; this.priority = priority; }

    @Override
    public String getBackendName() { return backendName; }

    @Override
    public int getPriority() { return priority; }
}
