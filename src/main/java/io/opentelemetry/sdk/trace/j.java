package io.opentelemetry.sdk.trace;

import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.TracerBuilder;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.List;
import java.util.function.Supplier;

/**
 * A tracer provider on the SDK's own, made from the given settings; spans go to the processors in
 * list order.
 */
public final class j implements TracerProvider {
    public final SdkTracerProvider provider;

    public j(Clock clock, IdGenerator idGenerator, Resource resource, Supplier<SpanLimits> spanLimits, Sampler sampler,
             List<SpanProcessor> processors) {
        SdkTracerProviderBuilder builder = SdkTracerProvider.builder().setClock(clock).setIdGenerator(idGenerator)
                .setResource(resource).setSpanLimits(spanLimits).setSampler(sampler);
        for (SpanProcessor processor : processors) {
            builder.addSpanProcessor(processor);
        }
        this.provider = builder.build();
    }

    @Override
    public Tracer get(String instrumentationScopeName) {
        return provider.get(instrumentationScopeName);
    }

    @Override
    public Tracer get(String instrumentationScopeName, String instrumentationScopeVersion) {
        return provider.get(instrumentationScopeName, instrumentationScopeVersion);
    }

    @Override
    public TracerBuilder tracerBuilder(String instrumentationScopeName) {
        return provider.tracerBuilder(instrumentationScopeName);
    }
}
