/*
 * Holds two values of independent types, fixed once built; the getters return the same references
 * as the fields.
 */
package tuples;

/** Two values. */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() { return first; }

    public B getSecond() { return second; }
}
