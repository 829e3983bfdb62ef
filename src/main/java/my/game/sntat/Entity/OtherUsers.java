/*
 * Room entity for another user, keyed and compared only by userCodeParrainage. The full
 * constructor stamps usedAt with the creation time, and objectToJson serialises the fields through
 * Gson into an org.json JSONObject.
 */
package my.game.sntat.Entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Entity()
public class OtherUsers {

   public String userNom;
    public String usedAt,badge,topTen;
/**
 * Room needs this key to be non-null; the no-argument constructor leaves it null until it is set.
 */
@PrimaryKey(autoGenerate = false)
@NonNull
   public String userCodeParrainage;

   public String userImage;
   /**
    * id is stored but takes no part in the key, equals or hashCode.
    */
   public int id;

    public OtherUsers(){

    }
    public OtherUsers(String userNom, String userCodeParrainage, String userImage,  String badge, String topTen) {

       // The pattern yields year, month and day digits, an underscore, then hours, minutes and
       // seconds in 24-hour form, so these strings sort in time order.
       usedAt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

       this.userNom = userNom;
       this.userCodeParrainage = userCodeParrainage;
        this.userImage = userImage;
        this.badge = badge;
        this.topTen = topTen;
    }

    public String getUserNom() {
        return userNom;
    }

    public void setUserNom(String userNom) {
        this.userNom = userNom;
    }

    public String getUserCodeParrainage() {
        return userCodeParrainage;
    }

    public void setUserCodeParrainage(String userCodeParrainage) {
        this.userCodeParrainage = userCodeParrainage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUsedAt() {
        return usedAt;
    }

    public void setUsedAt(String usedAt) {
        this.usedAt = usedAt;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getTopTen() {
        return topTen;
    }

    public void setTopTen(String topTen) {
        this.topTen = topTen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        OtherUsers otherUsers = (OtherUsers) obj;
        // Two objects with the same code are equal even if their names, images or badges differ;
        // Objects.equals also makes two null codes equal.
        return Objects.equals(userCodeParrainage, otherUsers.userCodeParrainage);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userCodeParrainage);
    }

    public JSONObject objectToJson() throws JSONException {
        // Utilisez un convertisseur de votre choix (ici, Gson)
        Gson gson = new Gson();
        // Gson writes every non-static, non-transient field, including id and usedAt. By default
        // it skips fields that are null, so those keys are absent from the result.
        String json = gson.toJson(this);
        return new JSONObject(json);
    }

}
