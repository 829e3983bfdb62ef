// Stand-in for the Play services cancellation token source.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancelled;
    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() { return cancelled; }
    };

    public CancellationToken getToken() { return token; }

    /**
     * This only sets the flag; no cancel listeners are told, unlike Play services.
     */
    public void cancel() { cancelled = true; }
}
