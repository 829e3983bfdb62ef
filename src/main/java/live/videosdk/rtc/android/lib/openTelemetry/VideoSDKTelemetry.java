/*
 * Wraps an OpenTelemetry tracer in a process-wide singleton that exports spans over OTLP/HTTP to
 * the trace config's endpoint, using the session token as Authorization. getInstance creates the
 * singleton only when every argument is present and both JSON objects are non-empty. The
 * constructor builds the exporter, a batching processor and a tracer provider, then starts and
 * ends a root span named after the room and peer. Spans from trace and traceAutoComplete hang
 * under a given parent, the context's current span or that root, and carry room, peer and SDK
 * attributes. trace, traceAutoComplete, completeSpan and flush do nothing while tracesEnabled is
 * false, which a disabled config or a failed setup leaves in place.
 */
package live.videosdk.rtc.android.lib.openTelemetry;

import com.caverock.androidsvg.FourValueHolder;

import java.net.URI;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.exporter.internal.okhttp.OkHttpExporterBuilder;
import io.opentelemetry.exporter.internal.otlp.ExporterUserAgent;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class VideoSDKTelemetry {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed object.
     */
    private static volatile VideoSDKTelemetry INSTANCE;

    Tracer tracer;
    SdkTracerProvider sdkTracerProvider;
    boolean tracesEnabled = false;
    Span root_span;
    /**
     * These are static, so they survive resetInstance and are overwritten only when an enabled
     * constructor runs again.
     */
    static String _roomId;
    static String _peerId;

    private VideoSDKTelemetry(
            String roomId, String peerId, String token, JSONObject traceConfig, JSONObject participantDetails
    ) {
        try {

            // A missing "enabled" key reads as false, and a missing "pbEndPoint" as empty. Either
            // case returns early with tracer, provider and root_span left null.
            tracesEnabled = traceConfig.optBoolean("enabled");
            String pbEndPoint = traceConfig.optString("pbEndPoint");

            if (!tracesEnabled || pbEndPoint.isEmpty()) { tracesEnabled = false; return; }

            _roomId = roomId;
            _peerId = peerId;

            Resource resource = Resource.getDefault().merge(Resource.create(
                    Attributes.of(
                            AttributeKey.stringKey("service.name"),
                            "videosdk-otel",
                            AttributeKey.stringKey("service.version"),
                            "0.0.1"
                    )
            ));

            // The placeholder endpoint given to the builder is replaced with pbEndPoint two lines
            // later. A malformed pbEndPoint makes URI.create throw, and the catch below then
            // disables tracing.
            OkHttpExporterBuilder bSpanExporterCustomBuilder = new OkHttpExporterBuilder("span", "http://localhost:4318/v1/traces");

            bSpanExporterCustomBuilder.addHeader("User-Agent", ExporterUserAgent.VALUE);
            bSpanExporterCustomBuilder.endpoint = URI.create(pbEndPoint).toString();
            // Add custom headers
            bSpanExporterCustomBuilder.addHeader("Authorization", token);


            OtlpHttpSpanExporter bSpanExporter = bSpanExporterCustomBuilder.build();

            // These give a 5,000,000,000 ns export interval and a 30,000,000,000 ns export
            // timeout. Up to 2048 ended spans are queued and sent in batches of at most 512. The
            // no-op meter provider keeps the processor from recording its own metrics.
            long scheduleDelayNanos = TimeUnit.MILLISECONDS.toNanos(5_000);
            long exporterTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(30_000);

            MeterProvider meterProvider1 = io.opentelemetry.api.metrics.MeterProvider.noop();
            BatchSpanProcessor bSpanProcessorCustom = BatchSpanProcessor.builder(bSpanExporter)
                    .setMeterProvider(meterProvider1)
                    .setScheduleDelay(scheduleDelayNanos, TimeUnit.NANOSECONDS)
                    .setMaxQueueSize(2048)
                    .setMaxExportBatchSize(512)
                    .setExporterTimeout(exporterTimeoutNanos, TimeUnit.NANOSECONDS)
                    .build();

            SdkTracerProviderBuilder builder = SdkTracerProvider.builder();
            builder.addSpanProcessor(bSpanProcessorCustom);
            builder.setResource(resource);
            SdkTracerProvider tracerProvider = builder.build();
            // The provider is kept so that flush can shut it down later.
            sdkTracerProvider = tracerProvider;

            FourValueHolder builder1 = new FourValueHolder(3);
            builder1.second = tracerProvider;

            ContextPropagators create = ContextPropagators.create(W3CTraceContextPropagator.getInstance());
            builder1.first = create;

            // The holder receives the tracer provider and a W3C trace-context propagator before
            // buildSdk is called, and the tracer is requested under the peer id.
            tracer = builder1.buildSdk().getTracer(peerId);


            // With roomId "abc" and peerId "p1", the span is named "room_abc_peer_p1_sdk_android".
            // It is ended right away but is still used as a parent for later spans.
            root_span = tracer.spanBuilder("room_" + roomId + "_peer_" + peerId + "_sdk_android")
                    .setAttribute("roomId", roomId)
                    .setAttribute("peerId", peerId)
                    .setAttribute("sdkName", "android")
                    .setAttribute("userId", participantDetails.optString("userId"))
                    .setAttribute("email", participantDetails.optString("email"))
                    .startSpan();
            root_span.end();

        } catch (Exception err) {
            tracesEnabled = false;
            VideoSDKLogs.createLog("Error in VideoSDKTelemetry  \n " + err.getMessage(), "DEBUG");
            t6.TaggedLog.error(err.getMessage());
        }
    }

    /**
     * If any argument is null or either JSON object is empty, nothing is stored and null is
     * returned, so a later call with full arguments can still create the instance. Once an
     * instance exists, every argument is ignored until resetInstance.
     */
    public static VideoSDKTelemetry getInstance(
            String roomId, String peerId, String token, JSONObject traceConfig, JSONObject participantDetails
    ) {
        if (INSTANCE == null) {
            synchronized (VideoSDKTelemetry.class) {
                if (
                        roomId != null &&
                                peerId != null &&
                                token != null &&
                                traceConfig != null &&
                                traceConfig.length() != 0 &&
                                participantDetails != null &&
                                participantDetails.length() != 0) {
                    // Even a config with tracing disabled stores an instance here, so later calls
                    // get that inert object.
                    INSTANCE = new VideoSDKTelemetry(roomId, peerId, token, traceConfig, participantDetails);
                }

            }
        }
        return INSTANCE;
    }

    /**
     * Only drops the reference; it does not shut down the tracer provider, which flush does.
     */
    public static void resetInstance() {
        INSTANCE = null;
    }


    /**
     * The span must not be null when tracing is on. trace only returns null while tracing is off
     * (when this method also returns early) or after an error.
     */
    public void completeSpan(Span span, StatusCode status, String description) {
        if (!tracesEnabled) return;
        span.setStatus(status, description);
        span.end();
    }


    /**
     * Shutting down the provider ends export for this instance, while tracesEnabled keeps its
     * value.
     */
    public void flush() {
        if (!tracesEnabled) return;
        sdkTracerProvider.shutdown();
    }

    /**
     * trace uses this when no parent is passed. It returns root_span in the two checked cases and
     * otherwise the span current in the context.
     */
    public Span getCurrentSpan() {
        Span current = Span.current();
        if (current == null || current.getSpanContext().getSpanId() == "0000000000000000") {
            return root_span;
        }
        return current;
    }

    /**
     * The caller owns the returned span and must end it, for example through completeSpan. Null is
     * returned when tracing is off or span creation fails.
     */
    public Span trace(String spanName, Map meta, Span parentSpan) {

        if (!tracesEnabled) return null;
        Span newSpan = null;

        try {
            if (parentSpan == null) parentSpan = getCurrentSpan();

            // Adding the parent to the current context makes the new span its child.
            newSpan = tracer
                    .spanBuilder(spanName)
                    .setParent(Context.current().with(parentSpan))
                    .startSpan();

            if (newSpan != null) {
                if (meta != null) {
                    Set metaEntrySet = meta.entrySet();
                    for (Object entryObj: metaEntrySet) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        newSpan.setAttribute(entry.getKey().toString(), String.valueOf(entry.getValue()));
                    }
                }

                // These are written after the meta entries, so a meta key such as "roomId" is
                // overwritten. Meta values are stored as text, so an Integer 5 becomes "5".
                newSpan.setAttribute("roomId", _roomId);
                newSpan.setAttribute("peerId", _peerId);
                newSpan.setAttribute("sdkName", "android");
            }
        } catch (Exception error) {
            VideoSDKLogs.createLog("Error in VideoSDKTelemetry :: trace() \n " + error.getMessage(), "DEBUG");
            t6.TaggedLog.error(error.getMessage());
        }

        return newSpan;
    }

    /**
     * `traceAutoComplete` method creates a span and immediately completes it with the specified status and description.
     *
     * @param  spanName     The name of the span to be created and completed.
     * @param  meta         Optional metadata associated with the span.
     * @param  parentSpan   The parent span to link the new span to.
     * @param  status       The status to set for the span.
     * @param  description  The description to set for the span.
     */
    public void traceAutoComplete(String spanName, Map meta, Span parentSpan, StatusCode status, String description) {
        if (!tracesEnabled) return;
        Span newSpan = null;
        try {
            // Unlike trace, this defaults to the root span rather than to the context's current
            // span.
            if (parentSpan == null) parentSpan = root_span;

            newSpan = tracer
                    .spanBuilder(spanName)
                    .setParent(Context.current().with(parentSpan))
                    .startSpan();

            if (newSpan != null) {
                if (meta != null) {
                    Set metaEntrySet = meta.entrySet();
                    for (Object entryObj: metaEntrySet) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        newSpan.setAttribute(entry.getKey().toString(), String.valueOf(entry.getValue()));
                    }
                }

                newSpan.setAttribute("roomId", _roomId);
                newSpan.setAttribute("peerId", _peerId);
                newSpan.setAttribute("sdkName", "android");

                // The status is set only when both the status and the description are non-null;
                // otherwise the span ends with its default status.
                if (status != null && description != null) {
                    newSpan.setStatus(status, description);
                }
                // The span is ended here and not returned, so callers cannot add to it afterwards.
                newSpan.end();
            }
        } catch (Exception error) {
            VideoSDKLogs.createLog("Error in VideoSDKTelemetry :: traceAutoComplete() \n " + error.getMessage(), "DEBUG");
            t6.TaggedLog.error(error.getMessage());
        }
    }
}
