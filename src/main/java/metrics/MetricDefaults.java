package metrics;

/**
 * The default setting a metric view starts from.
 */
public enum MetricDefaults {
    DEFAULT
}
