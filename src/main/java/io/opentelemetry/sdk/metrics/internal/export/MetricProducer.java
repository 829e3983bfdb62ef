package io.opentelemetry.sdk.metrics.internal.export;

import java.util.Collection;

/**
 * Something a metric reader can pull metrics from.
 */
public interface MetricProducer {
    /** The metrics gathered since the last call. */
    Collection collectAllMetrics();
}
