/*
 * Holds a label with the caller's string array, stored without copying.
 */
package my.game.sntat;

public final class LabelledValues {
    public final String label;
    public final String[] values;

    public LabelledValues(String label, String[] values) {
        this.label = label;
        this.values = values;
    }
}
