/*
 * Starts a watchdog thread as soon as it is constructed; the thread waits up to timeoutMillis on
 * its latch. If the wait times out or is interrupted, it calls expire on the Expirable and sets
 * timedOut. Counting the latch down before the deadline ends the thread without expiring anything.
 * The Expirable is held only weakly, so one that has been collected is skipped.
 */
package app.cache.engine;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {

    public final WeakReference ref;
    public final long timeoutMillis;

    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutThread(Expirable expirable, long timeoutMillis) {
        ref = new WeakReference(expirable);
        this.timeoutMillis = timeoutMillis;

        latch = new CountDownLatch(1);
        timedOut = false;
        // All fields are assigned before this call, so run sees them set.
        start();
    }

    public void run() {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                Expirable expirable = (Expirable) ref.get();
                if (expirable != null) {
                    expirable.expire();
                    timedOut = true;
                }
            }
        } catch (InterruptedException interruptedException) {
            final Expirable expirable = (Expirable) ref.get();
            if (expirable != null) {
                expirable.expire();
                timedOut = true;
            }
        }
    }
}
