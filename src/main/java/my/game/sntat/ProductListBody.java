/*
 * Request body pairing a user id with a list of product quantities; Gson writes each field under
 * its SerializedName key.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ProductListBody {
    @SerializedName("nqabszhsded")
    public List<ProductQuntity> jsonArray;
    @SerializedName("DCHXBJHJXBER")
    public String userId;

    public ProductListBody(String userId, ArrayList<ProductQuntity> jsonArray) {
        this.jsonArray = jsonArray;
        this.userId = userId;
    }
}
