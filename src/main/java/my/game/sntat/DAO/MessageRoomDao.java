/*
 * Room access to cached MessageRm rows: insert, update, a live list, and deletes of everything, of
 * one message id, or of every message in a room.
 */
package my.game.sntat.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import my.game.sntat.Entity.MessageRm;

@Dao
public interface MessageRoomDao {


    @Insert
    Completable insert(MessageRm allRooms);

    @Update
    Completable update(MessageRm allRooms);



    @Query("SELECT * FROM MessageRm")
    LiveData<List<MessageRm>> getAll();

    @Query("DELETE FROM messagerm")
    Completable  deleteAll();

    @Query("DELETE FROM messagerm WHERE idMessage=:id")
    Completable  deleteByIdMsg(String id);

    /**
     * Removes every row that shares the room id, so a room's messages are cleared in one
     * statement.
     */
    @Query("DELETE FROM messagerm WHERE idRoom=:idRoom")
    Completable deleteByIdRoom(String idRoom);
}
