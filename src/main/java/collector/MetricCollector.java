/*
 * Merges the metrics of several producers into one list. It calls each producer's
 * collectAllMetrics in list order and appends the results, using the producer list as passed.
 */
package collector;

import io.opentelemetry.sdk.metrics.internal.export.MetricProducer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gathers the metrics of every producer registered for one reader.
 */
public final class MetricCollector implements MetricProducer {
    public final List<MetricProducer> producers;

    public MetricCollector(List<MetricProducer> producers) {
        this.producers = producers;
    }

    @Override
    public Collection collectAllMetrics() {
        // A new list is built on each call. An empty producer list gives an empty result.
        List<Object> all = new ArrayList<>();
        for (MetricProducer producer : producers) {
            all.addAll(producer.collectAllMetrics());
        }
        return all;
    }
}
