package my.game.sntat;

/**
 * Immutable holder for one string. Null is stored as given.
 */
public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
