/*
 * Gson request body that pairs a user code with a list of StoryViews, serialized under the fixed
 * JSON keys given by @SerializedName.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class StoryRequestBody {

    @SerializedName("XDF215H454HYUNJ")
    public String codeParrinage;
    @SerializedName("GBDSCQ2EF47")
    public List<StoryViews> publicities;

    public StoryRequestBody(String codeParrinage, ArrayList<StoryViews> publicities) {
        this.codeParrinage = codeParrinage;
        this.publicities = publicities;
    }
}
