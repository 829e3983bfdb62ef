package app.core;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import app.room.dao.EntityQuery;
import app.room.dao.RoomDeleteStatement;
import app.room.dao.RoomInsertionAdapter;
import my.game.sntat.AppDatabase;
import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.Entity.Compteur;
import tasks.DeleteAllCallable;

/**
 * Shared holder of three values and a kind; what each field holds depends on the constructor
 * used. Built on the database it is the Compteur DAO, and only then may its DAO methods be called.
 */
public class BaseHolder implements CompteurDao {

    /** DAO mode: the database. Otherwise the first value given. */
    public final Object database;
    /** DAO mode: the Compteur insertion adapter. Otherwise the second value. */
    public final Object insertAdapter;
    /** DAO mode: the statement that empties compteur. Otherwise the third value. */
    public final Object clearStatement;
    public final int kind;

    /** Compteur DAO mode. */
    public BaseHolder(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new RoomInsertionAdapter(this, database, 2);
        this.clearStatement = new RoomDeleteStatement(this, database, 1);
        this.kind = 0;
    }

    /** Holds one value, the others stay null. */
    public BaseHolder(Object value) {
        this(value, null, null, 0);
    }

    public BaseHolder(Object first, Object second, Object third, int kind) {
        this.database = first;
        this.insertAdapter = second;
        this.clearStatement = third;
        this.kind = kind;
    }

    /** Re-runs after every write while observed. */
    @Override
    public LiveData<List<Compteur>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM compteur", 0);
        return ((RoomDatabase) database).getInvalidationTracker()
                .createLiveData(new String[]{"compteur"}, false, new EntityQuery(2, this, query));
    }

    /** Nothing is written until the Completable is subscribed, and each subscription inserts again. */
    @Override
    public Completable insert(Compteur compteur) {
        return Completable.fromCallable(new EntityQuery(1, this, compteur));
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new DeleteAllCallable(this, 3));
    }
}
