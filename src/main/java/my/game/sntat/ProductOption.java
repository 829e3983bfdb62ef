/*
 * Name and value of one product option, plus a string selected flag that starts as "false".
 */
package my.game.sntat;

public final class ProductOption {
    public final String name;
    public String selected;
    public final String value;

    public ProductOption(String name, String value) {
        this.name = name;
        this.selected = "false";
        this.value = value;
    }
}
