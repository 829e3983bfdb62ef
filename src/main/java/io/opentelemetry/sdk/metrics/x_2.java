package io.opentelemetry.sdk.metrics;

import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.metrics.export.MetricProducer;
import io.opentelemetry.sdk.metrics.export.MetricReader;
import io.opentelemetry.sdk.resources.Resource;

import java.util.List;

/**
 * A meter provider on the SDK's own: each reader collects the meters' metrics and those of the
 * extra producers.
 */
public final class x_2 implements MeterProvider {
    public final SdkMeterProvider provider;

    public x_2(List<MetricReader> readers, ExemplarFilter exemplarFilter, Clock clock, Resource resource,
               List<MetricProducer> producers) {
        SdkMeterProviderBuilder builder = SdkMeterProvider.builder().setClock(clock).setResource(resource)
                .setExemplarFilter(exemplarFilter);
        for (MetricReader reader : readers) {
            builder.registerMetricReader(reader);
        }
        for (MetricProducer producer : producers) {
            builder.registerMetricProducer(producer);
        }
        this.provider = builder.build();
    }

    @Override
    public MeterBuilder meterBuilder(String instrumentationScopeName) {
        return provider.meterBuilder(instrumentationScopeName);
    }
}
