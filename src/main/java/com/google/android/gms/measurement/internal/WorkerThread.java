package com.google.android.gms.measurement.internal;

/** A worker thread; {@link #checkOnWorkerThread} checks that the caller runs on it. */
public final class WorkerThread {
    public final Thread thread;

    public WorkerThread(Thread thread) {
        this.thread = thread;
    }

    /** Throws IllegalStateException when called from another thread. */
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
