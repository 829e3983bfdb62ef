/*
 * Gives Room's SharedSQLiteStatement the SQL for the allrooms table, chosen by kind: 0 sets isFav
 * and 1 sets isAdmin, each for one idRoom, and any other kind deletes every row.
 */
package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AllRoomsUpdateStatement extends SharedSQLiteStatement {

    public final int kind;

    public AllRoomsUpdateStatement(RoomDatabase database, int k) {
        super(database);
        this.kind = k;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0 : {
                // Placeholder 1 takes the new value and placeholder 2 the idRoom.
                return "UPDATE allrooms SET isFav = ? WHERE idRoom = ?";
            }
            case 1 : {
                return "UPDATE allrooms SET isAdmin = ? WHERE idRoom = ?";
            }
            default: {
                return "DELETE FROM allrooms";
            }

        }
    }
}
