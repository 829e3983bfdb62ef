/*
 * Room data-access interface for the AdminRoom table, pairing users with rooms. Reads return
 * LiveData that Room refreshes after the table changes, and writes return Completables that run
 * only once subscribed.
 */
package my.game.sntat.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;

@Dao
public interface AdminRoomDao {
    @Query("SELECT * FROM adminroom")
    LiveData<List<AdminRoom>> getAll();

    @Query("SELECT * FROM adminroom WHERE idRoom = :allRoomsIds")
    LiveData<List<AdminRoom>> loadAdminByIdRoom(String allRoomsIds);

    @Insert
    Completable add(AdminRoom adminRooms);

    @Delete
    Completable delete(AdminRoom adminRooms);
    @Query("DELETE FROM adminroom")
    Completable deleteAll();
}
