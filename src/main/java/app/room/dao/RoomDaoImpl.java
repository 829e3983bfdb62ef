/*
 * Implements the AllRoomsDao and MessageRoomDao interfaces in one class, with kind choosing which
 * table an instance serves. The constructor builds the insertion and update adapters and three
 * shared statements for that table, and the write methods wrap small Callable tasks that receive
 * this object as owner. Every write returns a Completable made with fromCallable, so nothing
 * reaches the database until it is subscribed. getAll instead returns LiveData from Room's
 * InvalidationTracker, which reruns an EntityQuery when the listed table changes.
 */
package app.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.DAO.MessageRoomDao;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.MessageRm;

import tasks.DeleteAllCallable;

public final class RoomDaoImpl implements AllRoomsDao, MessageRoomDao {

    /**
     * The constructor tests for 1, while deleteAll and getAll test for 0, so only kinds 0 and 1
     * pick matching tables in all three.
     */
    public final int kind;
    public final RoomDatabase database;
    public final RoomInsertionAdapter insertAdapter;
    public final RoomUpdateAdapter updateAdapter;
    /**
     * Holds the isFav update for allrooms or the delete-by-idRoom statement for messagerm;
     * RoomFlagWriteTask kind 0 acquires it.
     */
    public final SharedSQLiteStatement firstStatement;
    /**
     * Holds the isAdmin update for allrooms or the delete-by-idMessage statement for messagerm;
     * RoomFlagWriteTask kind 1 acquires it.
     */
    public final SharedSQLiteStatement secondStatement;
    /**
     * Holds the statement that deletes every row of this instance's table.
     */
    public final SharedSQLiteStatement clearStatement;

    @Override
    public final Completable insert(AllRooms value) {
        // AllRoomsWriteTask kind 0 inserts through insertAdapter, and kind 1 in update hands the
        // value to updateAdapter.
        return Completable.fromCallable((new AllRoomsWriteTask(this, value, 0)));
    }

    @Override
    public final Completable update(AllRooms value) {
        return Completable.fromCallable(new AllRoomsWriteTask(this, value, 1));
    }

    @Override
    public final Completable insert(MessageRm value) {
        // MessageRmWriteTask uses the same kind numbers: 0 inserts and 1 updates.
        return Completable.fromCallable(new MessageRmWriteTask(this, value, 0));
    }

    @Override
    public final Completable update(MessageRm value) {
        return Completable.fromCallable(new MessageRmWriteTask(this, value, 1));
    }

    public RoomDaoImpl(RoomDatabase db, int k) {
        this.kind = k;
        // Kind 1 serves the messagerm table, any other kind the allrooms table.
        if (k != 1) {
            this.database = db;
            this.insertAdapter = new RoomInsertionAdapter(this, db, 1);
            this.updateAdapter = new RoomUpdateAdapter(this, db, 1);
            this.firstStatement = new AllRoomsUpdateStatement(db, 0);
            this.secondStatement = new AllRoomsUpdateStatement(db, 1);
            this.clearStatement = new AllRoomsUpdateStatement(db, 2);
        } else {
            this.database = db;
            this.insertAdapter = new RoomInsertionAdapter(this, db, 3);
            this.updateAdapter = new RoomUpdateAdapter(this, db, 2);
            this.firstStatement = new MessageRmDeleteStatement(db, 0);
            this.secondStatement = new MessageRmDeleteStatement(db, 1);
            this.clearStatement = new MessageRmDeleteStatement(db, 2);
        }

    }


    @Override
    public final Completable deleteAll() {
        switch(this.kind) {
            case 0: {
                // The DeleteAllCallable is built with 2 for kind 0 and 4 for any other kind.
                return Completable.fromCallable(new DeleteAllCallable(this, 2));
            }
            default: {
                return Completable.fromCallable(new DeleteAllCallable(this, 4));
            }
        }
    }

    @Override
    public final Completable deleteByIdMsg(String idMsg) {
        Completable completable = Completable.fromCallable(new MessageRmDeleteTask(this, idMsg, 1));
        return completable;
    }

    @Override
    public final Completable deleteByIdRoom(String idRoom) {
        Completable completable = Completable.fromCallable(new MessageRmDeleteTask(this, idRoom, 0));
        return completable;
    }



    @Override
    public final LiveData getAll() {
        switch (kind) {
            case 0: {
                String sql = "SELECT * FROM allrooms";
                // The 0 is the number of bound arguments, as the SELECT has no placeholders.
                RoomSQLiteQuery sqLite = RoomSQLiteQuery.acquire(sql, 0);
                InvalidationTracker tracker = database.getInvalidationTracker();
                String[] tables = new String[]{"allrooms"};

                // false means the query is not run inside a transaction; EntityQuery kind 0 maps
                // allrooms rows and releases this query when it is finalized.
                return tracker.createLiveData(tables, false, new EntityQuery(0, this, sqLite));
            }
            default: {
                String sql = "SELECT * FROM MessageRm";
                RoomSQLiteQuery sqLite = RoomSQLiteQuery.acquire(sql, 0);
                InvalidationTracker tracker = database.getInvalidationTracker();
                String[] tables = new String[]{"MessageRm"};

                // Kind 3 falls to EntityQuery's default branch, which maps MessageRm rows with
                // this object as owner.
                return tracker.createLiveData(tables, false, new EntityQuery(3, this, sqLite));
            }
        }

    }


    @Override
    public final Completable setRoomAdmin(String roomId, String flag) {
        // Task kind 1 acquires secondStatement; flag binds the first placeholder and roomId the
        // second. On an allrooms instance, setRoomAdmin("r7", "1") runs UPDATE allrooms SET
        // isAdmin = '1' WHERE idRoom = 'r7'.
        Completable completable = Completable.fromCallable(new RoomFlagWriteTask(this, flag, roomId, 1));
        return completable;
    }

    @Override
    public final Completable setRoomfav(String roomId, String flag) {
        // Task kind 0 uses firstStatement, the isFav update on an allrooms instance.
        Completable completable = Completable.fromCallable(new RoomFlagWriteTask(this, flag, roomId, 0));
        return completable;
    }

}
