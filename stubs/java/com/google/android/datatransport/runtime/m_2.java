// Stand-in for the event transport's TransportContext (short name): a backend name and priority.
package com.google.android.datatransport.runtime;

public abstract class m_2 {
    public abstract String getBackendName();

    public abstract int getPriority();
}
