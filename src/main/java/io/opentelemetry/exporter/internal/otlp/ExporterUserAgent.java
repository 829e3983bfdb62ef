package io.opentelemetry.exporter.internal.otlp;

/**
 * The User-Agent the exporters send.
 */
public final class ExporterUserAgent {
    public static final String VALUE = "OTel-OTLP-Exporter-Java";

    private ExporterUserAgent() {
    }
}
