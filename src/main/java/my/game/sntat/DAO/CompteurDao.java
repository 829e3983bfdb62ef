/*
 * Room access to Compteur rows: a live list of all rows, a single insert and a wipe of the whole
 * table, with each write deferred until it is subscribed.
 */
package my.game.sntat.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import my.game.sntat.Entity.Compteur;

@Dao
public interface CompteurDao {
    @Query("SELECT * FROM compteur")
    LiveData<List<Compteur>> getAll();

    @Insert
    Completable insert(Compteur allRooms);

    @Query("DELETE FROM compteur")
    Completable  deleteAll();
}
