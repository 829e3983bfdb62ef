package my.game.sntat;

/**
 * A counter (an offer earning points every day) of the counter lists: id, price, daily points,
 * the owner's referral code and special code, picture and owner name.
 */
public class CounterItem {
    public final String id;
    public final String price;
    public final String dailyPoints, priceWin;
    public final String codeParrainage, codeParrinage;
    public final String codeParrinageSpecial;
    public final String image;
    public final String name;

    public CounterItem(String id, String price, String dailyPoints, String codeParrainage,
                       String codeParrinageSpecial, String image, String name) {
        this.id = id;
        this.price = price;
        this.dailyPoints = priceWin = dailyPoints;
        this.codeParrainage = codeParrinage = codeParrainage;
        this.codeParrinageSpecial = codeParrinageSpecial;
        this.image = image;
        this.name = name;
    }
}
