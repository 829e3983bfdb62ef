package io.opentelemetry.exporter.otlp.http.trace;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;

/**
 * The span exporter handed to the batch processor: it passes everything to the OTLP/HTTP exporter
 * it wraps; the kind only tells the call sites apart.
 */
public final class a implements SpanExporter {
    public final OtlpHttpSpanExporter exporter;
    public final int kind;

    public a(OtlpHttpSpanExporter exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        return exporter.export(spans);
    }

    @Override
    public CompletableResultCode flush() {
        return exporter.flush();
    }

    @Override
    public CompletableResultCode shutdown() {
        return exporter.shutdown();
    }
}
