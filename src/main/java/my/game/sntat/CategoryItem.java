package my.game.sntat;

/** A product category of the shop; diamond is set for a category priced in gems. */
public class CategoryItem {
    public final String id;
    public final String name;
    public final boolean diamond;

    public CategoryItem(String id, String name, boolean diamond) {
        this.id = id;
        this.name = name;
        this.diamond = diamond;
    }
}
