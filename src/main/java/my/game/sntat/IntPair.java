/*
 * Holds a mutable count paired with a limit fixed at construction.
 */
package my.game.sntat;

public final class IntPair {
    public IntPair(int count, int limit) {
        this.count = count;
        this.limit = limit;
    }
    public int count;
    public final int limit;
}
