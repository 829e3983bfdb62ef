/*
 * Gives Room's SharedSQLiteStatement the SQL for the messagerm table, chosen by kind: 0 deletes by
 * idRoom, 1 deletes by idMessage, and any other kind deletes every row.
 */
package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageRmDeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public MessageRmDeleteStatement(RoomDatabase database, int k) {

        super(database);

        this.kind = k;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0: {
                return "DELETE FROM messagerm WHERE idRoom=?";
            }
            case 1: {
                return "DELETE FROM messagerm WHERE idMessage=?";
            }
            default: {
                return "DELETE FROM messagerm";
            }
        }
    }
}
