package loglevel;

/** Log level comparison. */
public final class LogLevels {
    private LogLevels() {}

    /** True when the two levels are the same level. */
    public static boolean matches(int level, int other) {
        return level == other;
    }
}
