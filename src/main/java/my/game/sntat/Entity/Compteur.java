package my.game.sntat.Entity;

import androidx.room.Entity;

@Entity
public class Compteur {
    public int count;
    public final  String name,value;
    public  Compteur(String name,String value){
        this.name=name;
        this.value=value;
    }
}
