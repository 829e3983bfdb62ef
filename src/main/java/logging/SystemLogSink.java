package logging;

/**
 * A small shared object numbered by kind: the sliders hand it to setCustomAnimation (kind 29),
 * where it adds no movement of its own, so the slider keeps its default page change; the other
 * kinds only hold the number for the code that keeps them.
 */
public class SystemLogSink {
    public final int kind;

    public SystemLogSink(int kind) {
        this.kind = kind;
    }
}
