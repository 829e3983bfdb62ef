/*
 * Gson-mapped room payload that carries the member list, gift fields, room name, date and a
 * password; the constructor sets the password to a fixed value instead of taking it as a
 * parameter.
 */
package my.game.sntat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RoomPayload {
    @SerializedName ("list_member")
    public List<String> list_member ;
    @SerializedName ("id_cadeaux")
    public String id_cadeaux ;
    @SerializedName ("multi_gift")
    public String multi_gift ;
    @SerializedName ("ELXLV5FRLGKTVG")
    public String currentRoomName ;
    @SerializedName ("fromDate")
    public String fromDate ;
    @SerializedName ("SXHBBSHBDHSEJD")
    public String password ;
    /**
     * The argument order differs from the field order: fromDate comes first and list_member last,
     * and the raw ArrayList is stored as is.
     */
    public RoomPayload(String fromDate,String currentRoomName ,String multi_gift,String id_cadeaux,ArrayList list_member){
        this.list_member = list_member ;
        this.id_cadeaux = id_cadeaux ;
        this.multi_gift = multi_gift ;
        this.currentRoomName = currentRoomName ;
        this.fromDate = fromDate ;
        this.password = "YOUR_ROOM_PASSWORD" ;
    }
}
