// Stand-in for the event transport's event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    /** Removes old events and gives how many went. */
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
