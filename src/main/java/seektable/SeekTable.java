package seektable;

/**
 * A seek table: for each entry its time (entries) and its byte offset (offsets), both in rising
 * order and of the same length.
 */
public final class SeekTable {
    public final long[] entries;
    public final int[] offsets;

    public SeekTable(long[] entries, int[] offsets) {
        this.entries = entries;
        this.offsets = offsets;
    }
}
