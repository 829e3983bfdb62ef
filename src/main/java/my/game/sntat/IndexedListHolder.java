package my.game.sntat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One snapshot of a LiveVar list. Each holder gets the next id, so a later holder always has a
 * higher id. count is the number of readers walking items right now; LiveVar keeps a holder
 * while its count is positive.
 */
public final class IndexedListHolder {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final int id;
    public final List items;
    private int count;

    public IndexedListHolder(List items) {
        this.id = NEXT_ID.incrementAndGet();
        this.items = items;
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized void setCount(int count) {
        this.count = count;
    }
}
