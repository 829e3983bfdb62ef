package tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.core.BaseHolder;
import app.room.dao.RoomDaoImpl;
import com.caverock.androidsvg.FourValueHolder;

/**
 * Empties one table through its DAO's shared delete statement, in its own transaction. Kind 1 is
 * the AdminRoom DAO (FourValueHolder), kind 3 the Compteur DAO (BaseHolder), and kinds 2 and 4 a RoomDaoImpl
 * (allrooms and messagerm). Always returns null.
 */
public final class DeleteAllCallable implements Callable {

    public final Object owner;
    public final int kind;

    public DeleteAllCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        RoomDatabase database;
        SharedSQLiteStatement statement;
        switch (kind) {
            case 1:
                database = (RoomDatabase) ((FourValueHolder) owner).first;
                statement = (SharedSQLiteStatement) ((FourValueHolder) owner).fourth;
                break;
            case 3:
                database = (RoomDatabase) ((BaseHolder) owner).database;
                statement = (SharedSQLiteStatement) ((BaseHolder) owner).clearStatement;
                break;
            default:
                database = ((RoomDaoImpl) owner).database;
                statement = ((RoomDaoImpl) owner).clearStatement;
                break;
        }
        // The statement goes back for reuse even when the delete throws and is rolled back.
        SupportSQLiteStatement stmt = statement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
        return null;
    }
}
