package logging;

import io.opentelemetry.sdk.TaggedLogger;

/** Hands out the SDK's named loggers. */
public final class LoggerProvider {
    private LoggerProvider() {}

    public static TaggedLogger getLogger(String name) {
        return Logger.tag(name);
    }
}
