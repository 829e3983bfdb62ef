package com.google.android.gms.measurement.internal;

/** The client side of a service ({@link #service}). */
public final class MeasurementClient {
    public final MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }
}
