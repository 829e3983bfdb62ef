// Stand-in for the event transport's short-named critical section on the event store (kind 18:
// clean up old events).
package androidx.core.view.inputmethod;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class a implements SynchronizationGuard.CriticalSection<Object> {
    public final EventStore eventStore;
    public final int kind;

    public a(EventStore eventStore, int kind) {
        this.eventStore = eventStore;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return eventStore.cleanUp();
    }
}
