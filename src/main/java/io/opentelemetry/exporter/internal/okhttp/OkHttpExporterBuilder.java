package io.opentelemetry.exporter.internal.okhttp;

import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers an OTLP/HTTP exporter's endpoint ({@link #endpoint}) and headers, then builds it with
 * {@link #build()}. The endpoint given last is the one used.
 */
public final class OkHttpExporterBuilder {
    public final String type;
    public String endpoint;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public OkHttpExporterBuilder(String type, String endpoint) {
        this.type = type;
        this.endpoint = endpoint;
    }

    /** Adds a header sent with every export; a second value for a name replaces the first. */
    public OkHttpExporterBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public OtlpHttpSpanExporter build() {
        OtlpHttpSpanExporterBuilder builder = OtlpHttpSpanExporter.builder().setEndpoint(endpoint);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
