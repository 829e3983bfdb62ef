package io.opentelemetry.sdk.resources;

/**
 * Wraps the resource (service attributes) telemetry is reported under; {@link #c} is the SDK
 * default.
 */
public final class c_2 {
    public static final c_2 c = new c_2(Resource.getDefault());

    public final Resource resource;

    public c_2(Resource resource) {
        this.resource = resource;
    }
}
