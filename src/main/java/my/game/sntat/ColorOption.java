package my.game.sntat;

/** A colour of the story editor's palettes: name, code ("#RRGGBB") and whether it is chosen. */
public class ColorOption {
    public final String colorName, name;
    public final String colorCode, color, value;
    public boolean selected;

    public ColorOption(String colorName, String colorCode, boolean selected) {
        this.colorName = name = colorName;
        this.colorCode = color = value = colorCode;
        this.selected = selected;
    }
}
