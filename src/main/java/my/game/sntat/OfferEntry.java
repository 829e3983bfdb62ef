/*
 * Plain holder for one entry with two constructors: one sets selected and extra, the other price
 * and referralCode, and the fields a constructor does not set stay null.
 */
package my.game.sntat;

public final class OfferEntry {
    public final String title;
    public Boolean selected;
    public final String code;
    public String extra;
    public String price;
    public String referralCode;

    public OfferEntry(Boolean selected, String title, String code, String extra) {
        this.title = title;
        this.selected = selected;
        this.code = code;
        this.extra = extra;
    }
    public OfferEntry( String title, String code, String price, String referralCode) {
        this.title = title;
        this.code = code;
        this.price = price;
        this.referralCode = referralCode;
    }
}
