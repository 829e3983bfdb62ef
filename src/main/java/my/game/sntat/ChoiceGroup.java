/*
 * Holds a code, label, description and an untyped options list in final fields; the constructor
 * takes description before options.
 */
package my.game.sntat;

import java.util.List;

public final class ChoiceGroup {
    public final String code;
    public final String label;
    public final List options;
    public final String description;

    public ChoiceGroup(String code, String label, String description, List options) {
        this.code = code;
        this.label = label;
        this.options = options;
        this.description = description;
    }
}
