/*
 * Gson body that holds a referral code, a room name and a list of strings. The SerializedName keys
 * set the JSON field names, and the constructor stores the raw list it is given.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GameRoomPayload {
    @SerializedName("JCNDJNECFJNLSO")
    public String codeParrinage;

    @SerializedName("NCSJCNDJIEF")
    public String roomName;

    @SerializedName("HBDHBDJZSNED")
    public List<String> listGameurJson;
    public GameRoomPayload(String codeParrinage, String roomName, ArrayList listGameurJson){
        this.codeParrinage = codeParrinage;
        this.roomName = roomName;
        this.listGameurJson = listGameurJson;
    }
}
