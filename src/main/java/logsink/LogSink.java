package logsink;

/** A log destination numbered by kind (0 and 1 are the two kept by the media helpers). */
public final class LogSink {
    public final int kind;

    public LogSink(int kind) {
        this.kind = kind;
    }
}
