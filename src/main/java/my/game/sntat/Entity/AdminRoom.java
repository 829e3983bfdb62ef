/*
 * Room entity keyed by the pair of user id and room id, so one user may appear for many rooms;
 * equality and hashing follow the same pair, matching the table key.
 */
package my.game.sntat.Entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Objects;

@Entity(tableName = "AdminRoom", primaryKeys = {"idUser", "idRoom"})
public class AdminRoom {
    @NonNull
    public String idUser;
    @NonNull
    public String idRoom;
    public AdminRoom(){

    }
    public AdminRoom(String uid,String idRoom){
        this.idUser=uid;
        this.idRoom=idRoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AdminRoom adminRoom = (AdminRoom) obj;
        // Throws NullPointerException if idUser or idRoom is still null, as after the no-argument
        // constructor.
        return idUser.equals(adminRoom.idUser) && idRoom.equals(adminRoom.idRoom);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(idUser, idRoom);
    }
}
