package my.game.sntat;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON body of a cart order. Gson writes each field under its own name and leaves out null fields.
 * The field names are those the cart screens give the values.
 */
public final class OrderBody {
    public List<ProductQuntity> products;
    public String userId;
    public String firstField;
    public String secondField;
    public String thirdField;
    public String fourthField;
    public String optionalField;
    public String fifthField;
    public String userDateLogin;
    public String password;

    /**
     * The list is stored as passed, not copied. optionalField comes before fifthField.
     */
    public OrderBody(ArrayList products, String userId, String firstField, String secondField, String thirdField,
                     String fourthField, String optionalField, String fifthField, String userDateLogin, String password) {
        this(products, userId, firstField, secondField, thirdField, fourthField, optionalField, userDateLogin, password);
        this.fifthField = fifthField;
    }

    /**
     * Without fifthField, which stays null and is not sent.
     */
    public OrderBody(ArrayList products, String userId, String firstField, String secondField, String thirdField,
                     String fourthField, String optionalField, String userDateLogin, String password) {
        this.products = products;
        this.userId = userId;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.optionalField = optionalField;
        this.userDateLogin = userDateLogin;
        this.password = password;
    }
}
