package my.game.sntat;

/**
 * An order or an order's instalment: id, reference, price, status ("done" once paid), date,
 * orderType ("pret" for a loan) and currency ("point" or gems).
 */
public class OrderItem {
    public final String id;
    public final String reference;
    public final String price;
    public String status;
    public final String date;
    public final String orderType;
    public final String currency;

    public OrderItem(String id, String reference, String price, String status, String date, String orderType,
                     String currency) {
        this.id = id;
        this.reference = reference;
        this.price = price;
        this.status = status;
        this.date = date;
        this.orderType = orderType;
        this.currency = currency;
    }
}
