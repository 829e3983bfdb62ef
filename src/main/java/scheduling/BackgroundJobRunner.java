package scheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import upload.ClientMetricsHolder;

/** Reschedules the upload of every transport context that still has events in the store. */
public final class BackgroundJobRunner {
    public final EventStore eventStore;
    public final ClientMetricsHolder.Scheduler scheduler;

    public BackgroundJobRunner(EventStore eventStore, ClientMetricsHolder.Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
