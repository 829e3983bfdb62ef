/*
 * Room entity caching one room, built from a key-value snapshot whose values all become strings
 * except the maximum user count; updatedAt records when the object was built.
 */
package my.game.sntat.Entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@Entity
public class AllRooms {
    @NonNull
    @PrimaryKey(autoGenerate = false)
    public String name,idRoom,image,numberOnline;
    public String ownerId,isOwner,isFav,background,isAdmin,top,micro;
    public  int maxUser;
    public String updatedAt;
    public AllRooms(){

    }

    public AllRooms(Map<String, Object> snapshot) {


        updatedAt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // String.valueOf turns a missing key into the text "null" rather than a Java null, and
        // turns other values into their toString form.
        name=String.valueOf(snapshot.get("name"));
        idRoom=String.valueOf(snapshot.get("id"));
        image=String.valueOf(snapshot.get("image"));
        numberOnline=String.valueOf(snapshot.get("affiliations_count"));
        ownerId=String.valueOf(snapshot.get("owner"));
        isOwner="false";

        isFav=String.valueOf(snapshot.get("fav"));
        background=String.valueOf(snapshot.get("background"));
        isAdmin=String.valueOf(snapshot.get("admin"));
        // Needs a Double in the map: a missing key fails unboxing with NullPointerException, and
        // another type fails with ClassCastException. A value of 12.9 floors to 12.
        maxUser =(int) Math.floor((Double) snapshot.get("maxAffiliations"));
        micro=String.valueOf(snapshot.get("micro"));
        top=String.valueOf(snapshot.get("top"));
    }
}
