package androidx.emoji2.text.flatbuffer;

import io.opentelemetry.sdk.logs.LogLimits;

import java.util.function.Supplier;

/**
 * Supplies the default log record limits; the kind only tells the call sites apart.
 */
public final class DefaultLogLimitsSupplier implements Supplier<LogLimits> {
    public final int kind;

    public DefaultLogLimitsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public LogLimits get() {
        return LogLimits.getDefault();
    }
}
