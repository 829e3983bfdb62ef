package androidx.media3.datasource.cache;

import java.util.Comparator;

import my.game.sntat.AudioItem;

/** Orders chat messages by send time, oldest first (code 9: the private chat history). */
public final class MessageTimeComparator implements Comparator<Object> {
    public final int code;

    public MessageTimeComparator(int code) {
        this.code = code;
    }

    @Override
    public int compare(Object left, Object right) {
        return Long.compare(((AudioItem) left).timestamp, ((AudioItem) right).timestamp);
    }
}
