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
    public String name,id,image,affiliationsCount;
    public String owner,flag,fav,background,admin,top,micro;
    public  int maxAffiliations;
    public String createdAt;
    public AllRooms(){

    }

    public AllRooms(Map<String, Object> snapshot) {


        // Locale.ENGLISH keeps ASCII digits; the fixed 15-character stamp sorts as text in time
        // order.
        createdAt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // String.valueOf turns a missing key into the text "null", never a null field.
        name=String.valueOf(snapshot.get("name"));
        id=String.valueOf(snapshot.get("id"));
        image=String.valueOf(snapshot.get("image"));
        affiliationsCount=String.valueOf(snapshot.get("affiliations_count"));
        owner=String.valueOf(snapshot.get("owner"));
        flag="false";

        fav=String.valueOf(snapshot.get("fav"));
        background=String.valueOf(snapshot.get("background"));
        admin=String.valueOf(snapshot.get("admin"));
        // The value must be present and a Double, or the unboxing or cast throws; 12.7 becomes 12.
        maxAffiliations =(int) Math.floor((Double) snapshot.get("maxAffiliations"));
        micro=String.valueOf(snapshot.get("micro"));
        top=String.valueOf(snapshot.get("top"));
    }
}
