package my.game.sntat;

/**
 * One transaction of the history: amount, description (the back end's "nature_transaction"),
 * operationType ("debit" for a gain), category (the "transaction" kind: "support", "addRoom",
 * "recharge", ...), currencyType ("point" or money) and formatted date.
 */
public class HistoryItem {
    public final String amount;
    public final String description;
    public final String operationType;
    public final String category;
    public final String currencyType;
    public final String date;

    public HistoryItem(String amount, String description, String operationType, String category,
                       String currencyType, String date) {
        this.amount = amount;
        this.description = description;
        this.operationType = operationType;
        this.category = category;
        this.currencyType = currencyType;
        this.date = date;
    }
}
