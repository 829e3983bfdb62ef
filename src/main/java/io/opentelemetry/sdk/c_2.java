package io.opentelemetry.sdk;

import io.opentelemetry.api.OpenTelemetry;
import io.opentelemetry.api.logs.LoggerProvider;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.sdk.logs.j;
import io.opentelemetry.sdk.metrics.x_2;

import java.util.logging.Logger;

/**
 * The telemetry entry point holding one tracer, meter and logger provider and the propagators.
 */
public final class c_2 implements OpenTelemetry {
    public static final Logger i = Logger.getLogger(c_2.class.getName());

    public final io.opentelemetry.sdk.trace.j tracerProvider;
    public final x_2 meterProvider;
    public final j loggerProvider;
    public final ContextPropagators propagators;

    public c_2(io.opentelemetry.sdk.trace.j tracerProvider, x_2 meterProvider, j loggerProvider, ContextPropagators propagators) {
        this.tracerProvider = tracerProvider;
        this.meterProvider = meterProvider;
        this.loggerProvider = loggerProvider;
        this.propagators = propagators;
    }

    @Override
    public TracerProvider getTracerProvider() {
        return tracerProvider;
    }

    @Override
    public MeterProvider getMeterProvider() {
        return meterProvider;
    }

    @Override
    public LoggerProvider getLogsBridge() {
        return loggerProvider;
    }

    @Override
    public ContextPropagators getPropagators() {
        return propagators;
    }
}
