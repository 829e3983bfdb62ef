/*
 * MetricProducer that yields nothing: each collectAllMetrics call returns the shared empty
 * immutable list.
 */
package metrics.reader;

import io.opentelemetry.sdk.metrics.internal.export.MetricProducer;

import java.util.Collection;
import java.util.Collections;

public final class EmptyMetricProducer implements MetricProducer {
  @Override
  public final Collection collectAllMetrics() {
    return Collections.emptyList();
  }
}
