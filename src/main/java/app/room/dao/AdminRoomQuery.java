/*
 * Reads the idRoom and idUser text columns of a Room query into a list of AdminRoom objects,
 * behind the Callable interface. call sends every kind to queryAdminRooms, whose two branches run
 * the same steps: open a cursor on the RoomDatabase held in the holder's first field, map each
 * row, then close the cursor. The RoomSQLiteQuery is never released by a read, only by finalize,
 * so the same query runs again on each call until the object is collected.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caverock.androidsvg.FourValueHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import my.game.sntat.Entity.AdminRoom;

public final class AdminRoomQuery implements Callable {

    /**
     * Selects a branch in call, queryAdminRooms and finalize; every value leads to the same steps
     * in each of them.
     */
    public final int kind;
    /**
     * Only its first field is read, and it is cast to RoomDatabase to run the query.
     */
    public final FourValueHolder database;
    /**
     * Prepared query supplied by the caller; this class never builds or binds it, only runs it and
     * finally releases it.
     */
    public final RoomSQLiteQuery query;

    public AdminRoomQuery(FourValueHolder database, RoomSQLiteQuery roomSQlite, int k) {
        this.kind = k;
        this.database = database;
        this.query = roomSQlite;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return this.queryAdminRooms();
            default:
                return this.queryAdminRooms();

        }
    }

    /**
     * Returns a new list with one AdminRoom per result row, in cursor order; a query that matches
     * nothing gives an empty list. If either column is missing, getColumnIndexOrThrow throws
     * before any row is read, and the finally block still closes the cursor.
     */
    public final ArrayList queryAdminRooms() {
        switch (this.kind) {
            case 0 : {
                // The false and null arguments ask DBUtil for a cursor that is not copied and has
                // no cancellation signal.
                final Cursor cursor = DBUtil.query((RoomDatabase)this.database.first, this.query, false, null);

                ArrayList rows;
                try {
                    int idRoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idRoom");
                    int idUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idUser");
                    // The list is sized from the row count, so for 3 rows it starts with capacity
                    // 3 and never regrows.
                    ArrayList _result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        AdminRoom _data = new AdminRoom();
                        String value;
                        // A SQL NULL stays a Java null instead of being read through getString.
                        if (cursor.isNull(idRoomIndex)) {
                            value = null;
                        } else {
                            value = cursor.getString(idRoomIndex);
                        }

                        _data.idRoom = value;
                        if (cursor.isNull(idUserIndex)) {
                            value = null;
                        } else {
                            value = cursor.getString(idUserIndex);
                        }

                        _data.idUser = value;
                        _result.add(_data);
                    }

                    rows = _result;

                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a read
                    // throws.
                    cursor.close();
                }

                return rows;

            }
            default : {
                // Same query and mapping as case 0.
                final Cursor cursor = DBUtil.query((RoomDatabase)this.database.first, this.query, false, null);

                ArrayList rows;
                try {
                    int idRoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idRoom");
                    int idUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idUser");
                    ArrayList _result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        AdminRoom _data = new AdminRoom();
                        String value;
                        if (cursor.isNull(idRoomIndex)) {
                            value = null;
                        } else {
                            value = cursor.getString(idRoomIndex);
                        }

                        _data.idRoom = value;
                        if (cursor.isNull(idUserIndex)) {
                            value = null;
                        } else {
                            value = cursor.getString(idUserIndex);
                        }

                        _data.idUser = value;
                        _result.add(_data);
                    }

                    rows = _result;

                } finally {
                    cursor.close();
                }

                return rows;

            }

        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0 : {
                this.query.release();
                break;
            }
            default :{
                this.query.release();
            }

        }
    }
}
