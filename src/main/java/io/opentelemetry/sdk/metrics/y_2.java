package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.metrics.export.MetricProducer;
import io.opentelemetry.sdk.metrics.export.MetricReader;
import io.opentelemetry.sdk.resources.Resource;

import java.util.ArrayList;

/**
 * The settings a meter provider ({@link x_2}) is made from, filled with the SDK defaults and no
 * readers.
 */
public final class y_2 {
    public Clock a = Clock.getDefault();
    public Resource b = Resource.getDefault();
    public ExemplarFilter c = ExemplarFilter.traceBased();
    public final ArrayList<MetricReader> d = new ArrayList<>();
    public final ArrayList<MetricProducer> e = new ArrayList<>();
}
