/*
 * Room access to cached rooms: a LiveData of every row, plus Completable writes that include two
 * single-column updates keyed by room id.
 */
package my.game.sntat.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import my.game.sntat.Entity.AllRooms;

@Dao
public interface AllRoomsDao {


    @Query("SELECT * FROM allrooms")
    LiveData<List<AllRooms>> getAll();


    /**
     * Only the isAdmin column of rows with a matching idRoom changes; when no row matches, the
     * update completes and changes nothing.
     */
    @Query("UPDATE allrooms SET isAdmin = :state WHERE idRoom = :roomId")
    Completable setRoomAdmin(String state,  String roomId);

    @Query("UPDATE allrooms SET isFav = :state WHERE idRoom = :roomId")
    Completable setRoomfav(String state,  String roomId);

    @Insert
    Completable insert(AllRooms allRooms);

    @Update
    Completable update(AllRooms allRooms);

    @Query("DELETE FROM allrooms")
    Completable deleteAll();
}
