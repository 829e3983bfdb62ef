/*
 * Wraps one immutable String so it can be passed as a Serializable.
 */
package my.game.sntat;

import java.io.Serializable;

public final class SerializableText implements Serializable {
    public final String text;

    public SerializableText(String text) {
        this.text = text;
    }
}
