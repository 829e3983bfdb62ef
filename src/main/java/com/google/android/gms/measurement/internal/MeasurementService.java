package com.google.android.gms.measurement.internal;

/** A service with its worker ({@link #worker}). */
public final class MeasurementService {
    public final WorkerThread worker;

    public MeasurementService(WorkerThread worker) {
        this.worker = worker;
    }

    /** Throws IllegalStateException when the service was set up with no worker. */
    public void checkWorkerCreated() {
        checkCreated(worker);
    }

    /** Throws IllegalStateException when the component was not created. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
