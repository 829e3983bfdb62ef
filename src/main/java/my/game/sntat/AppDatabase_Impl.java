/*
 * Supplies the concrete database behind AppDatabase. It builds the SQLite open helper from
 * AppDatabaseOpenDelegate and a schema hash, and it names the four tables that change tracking
 * watches. It also deletes every row on request and hands out one DAO object per table. The static
 * helpers give the delegate access to state held by RoomDatabase: the callback list and the
 * mDatabase field.
 */
package my.game.sntat;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import app.core.BaseHolder;
import app.room.dao.RoomDaoImpl;
import com.caverock.androidsvg.FourValueHolder;
import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.DAO.MessageRoomDao;

/**
 * The generated side of AppDatabase: the open helper runs AppDatabaseOpenDelegate, and each DAO is
 * made once, on first request. RoomDaoImpl kind 0 serves allrooms and kind 1 messagerm.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees a fully built
     * DAO. Null means the DAO has not been requested yet.
     */
    private volatile AdminRoomDao adminRoomDao;
    private volatile AllRoomsDao allRoomsDao;
    private volatile CompteurDao compteurDao;
    private volatile MessageRoomDao messageRoomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The hash is the one AppDatabaseOpenDelegate writes into room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this),
                "2f92ea2464fedc5038215fda585b5614", "2f92ea2464fedc5038215fda585b5614");
        // The configuration's factory builds the actual helper. RoomOpenHelper is passed as its
        // callback, so the delegate's create, open and check steps run on the file named in the
        // configuration.
        return configuration.sqliteOpenHelperFactory.create(
                new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, callback));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the entity tables, because observed queries are re-run only when
        // a write touches one of the names listed here.
        return new InvalidationTracker(this, "AllRooms", "MessageRm", "AdminRoom", "Compteur");
    }

    /** Empties the four tables in one transaction; the schema stays. */
    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The transaction makes the four deletes all-or-nothing. If one throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls back
        // the deletes already done.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `AllRooms`");
            db.execSQL("DELETE FROM `MessageRm`");
            db.execSQL("DELETE FROM `AdminRoom`");
            db.execSQL("DELETE FROM `Compteur`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AdminRoomDao adminRoomDao() {
        if (adminRoomDao == null) {
            // All four getters lock on this instance. The second null check stops a thread that
            // waited for the lock from building a second DAO.
            synchronized (this) {
                if (adminRoomDao == null) {
                    adminRoomDao = new FourValueHolder(this);
                }
            }
        }
        return adminRoomDao;
    }

    @Override
    public AllRoomsDao allRoomsDao() {
        if (allRoomsDao == null) {
            synchronized (this) {
                if (allRoomsDao == null) {
                    // AllRoomsDao and MessageRoomDao use the same RoomDaoImpl class, and the
                    // second argument picks the table. Here 0 serves allrooms, so swapping it with
                    // the 1 in messageRoomDao would cross the tables.
                    allRoomsDao = new RoomDaoImpl(this, 0);
                }
            }
        }
        return allRoomsDao;
    }

    @Override
    public CompteurDao compteurDao() {
        if (compteurDao == null) {
            synchronized (this) {
                if (compteurDao == null) {
                    compteurDao = new BaseHolder(this);
                }
            }
        }
        return compteurDao;
    }

    @Override
    public MessageRoomDao messageRoomDao() {
        if (messageRoomDao == null) {
            synchronized (this) {
                if (messageRoomDao == null) {
                    messageRoomDao = new RoomDaoImpl(this, 1);
                }
            }
        }
        return messageRoomDao;
    }

    /** The open delegate reads the builder's callbacks through these; each gives the same list. */
    public static List<RoomDatabase.Callback> getCallbacks1(AppDatabase_Impl db) {
        // mCallbacks is inherited from RoomDatabase and holds the builder's callbacks. The field's
        // own list is returned, so changes made through it reach the database.
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks2(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks3(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks4(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks5(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks6(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks7(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks8(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks9(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    /** Set from the delegate's onOpen, before the tracker starts and the callbacks run. */
    public static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }
}
