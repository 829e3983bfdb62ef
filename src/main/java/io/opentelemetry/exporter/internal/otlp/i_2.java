package io.opentelemetry.exporter.internal.otlp;

/**
 * The User-Agent the exporters send.
 */
public final class i_2 {
    public static final String a = "OTel-OTLP-Exporter-Java";

    private i_2() {
    }
}
