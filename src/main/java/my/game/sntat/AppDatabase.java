package my.game.sntat;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.DAO.MessageRoomDao;
import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.Compteur;
import my.game.sntat.Entity.MessageRm;

/**
 * The local cache of rooms, room messages, room admins and counters (AppDatabase_Impl holds the
 * generated side). One instance serves the whole process.
 */
@Database(entities = {AllRooms.class, MessageRm.class, AdminRoom.class, Compteur.class}, version = 34, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public abstract AdminRoomDao adminRoomDao();

    public abstract AllRoomsDao allRoomsDao();

    public abstract CompteurDao compteurDao();

    public abstract MessageRoomDao messageRoomDao();

    /** Called as a top-ten profile popup opens; the cache keeps nothing per popup to reset. */
    public void reset() {
    }

    /** The room-chat screens' names for the admin, room and message DAOs. */
    public AdminRoomDao adminDao() {
        return adminRoomDao();
    }

    public AllRoomsDao roomDao() {
        return allRoomsDao();
    }

    public MessageRoomDao messageDao() {
        return messageRoomDao();
    }

    /**
     * Builds the database on first use, from the application context so no screen is held. A new
     * schema version drops the cached tables instead of migrating them: the server refills them.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
