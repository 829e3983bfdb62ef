package t6;

import android.util.Log;

/**
 * A tagged log: TaggedLog.tag(tag).debug(message) for debugging, TaggedLog.error(message) for
 * errors.
 */
public final class TaggedLog {
    private final String tag;

    private TaggedLog(String tag) {
        this.tag = tag;
    }

    public static TaggedLog tag(String tag) {
        return new TaggedLog(tag);
    }

    /** Logs the message for debugging under the tag. */
    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Logs the message as an error under the tag "VideoSDK". */
    public static void error(String message) {
        Log.e("VideoSDK", String.valueOf(message));
    }
}
