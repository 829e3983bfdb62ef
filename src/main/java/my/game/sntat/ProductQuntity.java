/*
 * Holds a product id and its quantity, both as strings.
 */
package my.game.sntat;

public class ProductQuntity {
    public String id;
    public String quantity;

    public ProductQuntity(String id, String quantity){

        this.id=id;
        this.quantity=quantity;
    }
}
