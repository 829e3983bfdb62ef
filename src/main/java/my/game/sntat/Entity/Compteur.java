/*
 * Room entity holding a start and end date string pair that is fixed at construction; id starts at
 * zero.
 */
package my.game.sntat.Entity;

import androidx.room.Entity;

@Entity
public class Compteur {
    public int id;
    public final  String dateDebut,dateFin;
    public  Compteur(String dateDebut,String dateFin){
        this.dateDebut=dateDebut;
        this.dateFin=dateFin;
    }
}
