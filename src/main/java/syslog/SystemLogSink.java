package syslog;

/** logging.SystemLogSink under this package, as its caller names it. */
public class SystemLogSink extends logging.SystemLogSink {
    public SystemLogSink(int kind) {
        super(kind);
    }
}
