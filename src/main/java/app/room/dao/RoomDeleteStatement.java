/*
 * Shared SQLite statement that empties a table: kind 0 deletes every row of adminroom, and any
 * other kind deletes every row of compteur.
 */
package app.room.dao;

import androidx.room.SharedSQLiteStatement;

import my.game.sntat.AppDatabase;

public final class RoomDeleteStatement extends SharedSQLiteStatement {

    public final Object value;

    public final int kind;

    public RoomDeleteStatement(Object object, AppDatabase _roomDatabase, int _kind) {
        super(_roomDatabase);

        kind = _kind;
        value = object;
    }

    @Override
    public String createQuery() {

        return kind == 0 ? "DELETE FROM adminroom" : "DELETE FROM compteur";
    }
}
