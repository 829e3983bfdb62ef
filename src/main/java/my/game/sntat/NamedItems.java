/*
 * Holds a name and a raw item list in final fields. The list reference is stored as passed, and
 * its contents can still change.
 */
package my.game.sntat;

import java.util.ArrayList;
import java.util.List;

public final class NamedItems {
    public final String name;
    public final List items;

    public NamedItems(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }
}
