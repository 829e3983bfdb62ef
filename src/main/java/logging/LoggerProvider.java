package logging;

import io.opentelemetry.sdk.b_2;

/** Hands out the SDK's named loggers. */
public final class LoggerProvider {
    private LoggerProvider() {}

    public static b_2 getLogger(String name) {
        return Logger.tag(name);
    }
}
