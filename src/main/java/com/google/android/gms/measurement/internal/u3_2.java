package com.google.android.gms.measurement.internal;

/** A worker thread; {@link #a} checks that the caller runs on it. */
public final class u3_2 {
    public final Thread thread;

    public u3_2(Thread thread) {
        this.thread = thread;
    }

    /** Throws IllegalStateException when called from another thread. */
    public void a() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
