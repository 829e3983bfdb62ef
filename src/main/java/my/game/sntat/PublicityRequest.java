/*
 * Holds a user id and a list of publicity strings for Gson, which reads and writes them under the
 * two JSON keys named in @SerializedName.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PublicityRequest {
    @SerializedName("HJBDXJEDBGEJ") public String userId;
    @SerializedName("HCDBHJBDCBCED") public List<String> publicities;

    public PublicityRequest(String userId, ArrayList publicities) {
        this.userId = userId;
        this.publicities = publicities;
    }
}
