// Stand-in for the event transport's uploader: the parts DispatchRunnable (kind 2) and
// DispatchingCallback (kind 19) read. Nothing is uploaded here; sendEvent drops the event.
package upload;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ClientMetricsHolder {
    /** Schedules a later upload attempt for a transport context. */
    public interface Scheduler {
        void schedule(TransportContext transportContext, int attempt);
    }

    public final Context context;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;
    public final Scheduler scheduler;
    public final ClientHealthMetricsStore metricsStore;

    public ClientMetricsHolder(Context context, EventStore eventStore, SynchronizationGuard guard, Scheduler scheduler, ClientHealthMetricsStore metricsStore) {
        this.context = context;
        this.eventStore = eventStore;
        this.guard = guard;
        this.scheduler = scheduler;
        this.metricsStore = metricsStore;
    }

    /** Uploads the context's pending events: there is no transport back end here. */
    public void sendEvent(TransportContext transportContext, int attempt) {
    }
}
