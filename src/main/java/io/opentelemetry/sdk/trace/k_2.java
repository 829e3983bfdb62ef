package io.opentelemetry.sdk.trace;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The settings a tracer provider ({@link j}) is made from, filled with the SDK defaults.
 */
public final class k_2 {
    public final ArrayList<SpanProcessor> a = new ArrayList<>();
    public Clock b = Clock.getDefault();
    public IdGenerator c = IdGenerator.random();
    public Resource d = Resource.getDefault();
    public Supplier<SpanLimits> e = SpanLimits::getDefault;
    public Sampler f = Sampler.parentBased(Sampler.alwaysOn());
}
