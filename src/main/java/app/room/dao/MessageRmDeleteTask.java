package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes messagerm rows matching one id, in its own transaction: kind 0 by room id (the dao's
 * first statement), any other kind by message id (its second). Always returns null.
 */
public final class MessageRmDeleteTask implements Callable {

    public final RoomDaoImpl owner;
    public final String id;
    public final int kind;

    public MessageRmDeleteTask(RoomDaoImpl owner, String id, int kind) {
        this.owner = owner;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object call() {
        SharedSQLiteStatement statement = kind == 0 ? owner.firstStatement : owner.secondStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        // bindString rejects null, so a null id goes through bindNull and matches no row.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        RoomDatabase db = owner.database;
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.release(stmt);
        }
        return null;
    }
}
