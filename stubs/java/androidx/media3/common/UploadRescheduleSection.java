// Stand-in for the event transport's critical section used while offline (kind 3):
// the context's upload is scheduled again with the next attempt number.
package androidx.media3.common;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import upload.ClientMetricsHolder;

public final class UploadRescheduleSection implements SynchronizationGuard.CriticalSection<Object> {
    public final int attempt;
    public final int kind;
    public final ClientMetricsHolder holder;
    public final TransportContext transportContext;

    public UploadRescheduleSection(int attempt, int kind, ClientMetricsHolder holder, TransportContext transportContext) {
        this.attempt = attempt;
        this.kind = kind;
        this.holder = holder;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        holder.scheduler.schedule(transportContext, attempt + 1);
        return null;
    }
}
