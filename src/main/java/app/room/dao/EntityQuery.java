/*
 * Runs Room reads and one insert as Callables, with kind choosing the work and the types held in
 * owner and arg. Kind 0 maps allrooms rows and any kind other than 0, 1 or 2 maps messagerm rows,
 * both through a RoomDaoImpl owner. Kind 2 maps Compteur rows through a BaseHolder owner, and kind
 * 1 inserts one Compteur through that holder's insertion adapter inside a transaction. For the
 * reading kinds, arg is a RoomSQLiteQuery that stays usable across calls, so RoomDaoImpl.getAll
 * can hand kinds 0 and 3 to LiveData for repeated runs, and finalize releases it.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.core.BaseHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.Compteur;
import my.game.sntat.Entity.MessageRm;

public final class EntityQuery implements Callable {

    /**
     * Selects the branch in call, queryRows and finalize; the three switches must agree on which
     * kinds read a query and which kind writes.
     */
    public final int kind;
    /**
     * A RoomDaoImpl for kind 0 and for kinds outside 0 to 2, a BaseHolder for kinds 1 and 2; a
     * mismatched owner throws ClassCastException at the first cast.
     */
    public final Object owner;
    /**
     * The RoomSQLiteQuery to run for the reading kinds, or the Compteur to insert for kind 1.
     */
    public final Object arg;

    public EntityQuery(int k, Object owner, Object arg) {
        this.kind = k;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void finalize() throws Throwable {

        int k = this.kind;
        Object query = this.arg;

        switch (k) {
            case 0:
                ((RoomSQLiteQuery) query).release();
                break;
            case 2:
                ((RoomSQLiteQuery) query).release();
                break;
            case 3:
                ((RoomSQLiteQuery) query).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        int k = this.kind;
        Object owner = this.owner;
        Object arg = this.arg;

        switch (k) {
            case 0: {
                return this.queryRows();
            }
            case 1: {
                // Kind 1 casts the holder's database to RoomDatabase and its insertAdapter to
                // EntityInsertionAdapter, then inserts arg as a Compteur. setTransactionSuccessful
                // comes only after the insert, so if insert throws, endTransaction rolls the write
                // back.
                BaseHolder baseHolder = (BaseHolder) owner;

                ((RoomDatabase) baseHolder.database).beginTransaction();
                try {

                    ((EntityInsertionAdapter) ((BaseHolder) owner).insertAdapter).insert((Compteur) arg);
                    ((RoomDatabase) ((BaseHolder) owner).database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) baseHolder.database).endTransaction();
                }
                // Nothing is returned for the write.
                return null;
            }
            case 2: {
                // Kind 2 reads Compteur rows through the BaseHolder owner.
                return this.queryRows();
            }
            default: {
                // Every other kind, including kind 3 from RoomDaoImpl.getAll, reads MessageRm
                // rows.
                return this.queryRows();
            }
        }
    }

    /**
     * Returns a new list mapped from the query in arg, one entity per row in cursor order, and an
     * empty list when nothing matches. Kind 0 builds AllRooms, kind 2 builds Compteur, and any
     * other kind builds MessageRm. Each named column must be present in the result, or
     * getColumnIndexOrThrow throws before the loop starts, and the cursor is closed in a finally
     * block on every path.
     */
    public final ArrayList queryRows() {
        switch (this.kind) {
            case 0 : {
                // Reads the database field of the RoomDaoImpl owner directly; false and null ask
                // DBUtil for a cursor that is not copied and has no cancellation signal.
                Cursor _cursor = DBUtil.query(((RoomDaoImpl) this.owner).database, ((RoomSQLiteQuery) this.arg), false, null);

                ArrayList rows;
                try {
                    // The thirteen column positions are looked up by name once, before the loop,
                    // so the mapping works with SELECT * whatever order the allrooms columns have.
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfNumberOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOnline");
                    int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
                    int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                    int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
                    int _cursorIndexOfMaxUser = CursorUtil.getColumnIndexOrThrow(_cursor, "maxUser");
                    int _cursorIndexOfMicro = CursorUtil.getColumnIndexOrThrow(_cursor, "micro");
                    int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    // Capacity comes from the row count, so 5 rows give a list of capacity 5 that
                    // never regrows.
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        AllRooms _item = new AllRooms();
                        String value;
                        int maxUser;
                        // Each text column keeps SQL NULL as a Java null; the same
                        // test-then-getString step repeats for all twelve text fields.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfName);
                        }

                        _item.name = value;
                        if (_cursor.isNull(_cursorIndexOfIdRoom)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfIdRoom);
                        }

                        _item.idRoom = value;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfImage);
                        }

                        _item.image = value;
                        if (_cursor.isNull(_cursorIndexOfNumberOnline)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfNumberOnline);
                        }

                        _item.numberOnline = value;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfOwnerId);
                        }

                        _item.ownerId = value;
                        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfIsOwner);
                        }

                        _item.isOwner = value;
                        if (_cursor.isNull(_cursorIndexOfBackground)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfBackground);
                        }

                        _item.background = value;
                        if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfIsAdmin);
                        }

                        _item.isAdmin = value;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }

                        _item.updatedAt = value;
                        if (_cursor.isNull(_cursorIndexOfIsFav)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfIsFav);
                        }

                        _item.isFav = value;
                        // maxUser is the only int column and is read with getInt without an isNull
                        // test, unlike the text fields.
                        maxUser = _cursor.getInt(_cursorIndexOfMaxUser);
                        _item.maxUser = maxUser;
                        if (_cursor.isNull(_cursorIndexOfMicro)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfMicro);
                        }

                        _item.micro = value;
                        if (_cursor.isNull(_cursorIndexOfTop)) {
                            value = null;
                        } else {
                            value = _cursor.getString(_cursorIndexOfTop);
                        }

                        _item.top = value;
                        // Rows are appended in cursor order, so the list keeps the query's
                        // ordering.
                        _result.add(_item);
                    }

                    rows = _result;

                } finally {
                    // Closing in finally frees the cursor even if a lookup or read throws.
                    _cursor.close();
                }

                return rows;

            }
            case 2 : {
                // Kind 2 reaches the database through the BaseHolder owner cast to RoomDatabase,
                // not through RoomDaoImpl.
                Cursor _cursor = DBUtil.query(((RoomDatabase) ((BaseHolder) this.owner).database), ((RoomSQLiteQuery) this.arg), false, null);

                ArrayList rows;
                try {
                    // Three columns are required: the integer id and the two date strings.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDateDebut = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDebut");
                    int _cursorIndexOfDateFin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFin");
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Both date strings are read before the object exists, because Compteur
                        // takes them in its constructor; only id is set afterwards.
                        String _tmpDateDebut;
                        if (_cursor.isNull(_cursorIndexOfDateDebut)) {
                            _tmpDateDebut = null;
                        } else {
                            _tmpDateDebut = _cursor.getString(_cursorIndexOfDateDebut);
                        }

                        String _tmpDateFin;
                        if (_cursor.isNull(_cursorIndexOfDateFin)) {
                            _tmpDateFin = null;
                        } else {
                            _tmpDateFin = _cursor.getString(_cursorIndexOfDateFin);
                        }

                        Compteur _item = new Compteur(_tmpDateDebut, _tmpDateFin);
                        // id is read with getInt and no isNull test.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }

                    rows = _result;

                } finally {
                    // The cursor is closed on both normal and exceptional exit.
                    _cursor.close();
                }

                return rows;
            }
            default : {
                // Default branch, reached by kind 3 from RoomDaoImpl.getAll, reads through the
                // RoomDaoImpl owner's database.
                Cursor _cursor = DBUtil.query(((RoomDaoImpl) this.owner).database, ((RoomSQLiteQuery) this.arg), false, null);

                ArrayList rows;
                try {
                    // Sixteen columns are looked up by name, all of them read as text.
                    int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
                    int _cursorIndexOfIdMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "idMessage");
                    int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
                    int _cursorIndexOfNameSender = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSender");
                    int _cursorIndexOfUrlSender = CursorUtil.getColumnIndexOrThrow(_cursor, "urlSender");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfBodyToReply = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyToReply");
                    int _cursorIndexOfNameUserToReply = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUserToReply");
                    int _cursorIndexOfGiftImage = CursorUtil.getColumnIndexOrThrow(_cursor, "giftImage");
                    int _cursorIndexOfGiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "giftNumber");
                    int _cursorIndexOfBadgeSender = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeSender");
                    int _cursorIndexOfFromTop = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTop");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfCadre = CursorUtil.getColumnIndexOrThrow(_cursor, "cadre");
                    // The list starts with capacity equal to the row count.
                    ArrayList _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Every field below is filled the same way: a SQL NULL stays a Java null,
                        // anything else is read with getString.
                        MessageRm _item = new MessageRm();
                        String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }

                        _item.body = _tmpBody;
                        String _tmpSender;
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmpSender = null;
                        } else {
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        }

                        _item.sender = _tmpSender;
                        String _tmpIdRoom;
                        if (_cursor.isNull(_cursorIndexOfIdRoom)) {
                            _tmpIdRoom = null;
                        } else {
                            _tmpIdRoom = _cursor.getString(_cursorIndexOfIdRoom);
                        }

                        _item.idRoom = _tmpIdRoom;
                        String _tmpIdMessage;
                        if (_cursor.isNull(_cursorIndexOfIdMessage)) {
                            _tmpIdMessage = null;
                        } else {
                            _tmpIdMessage = _cursor.getString(_cursorIndexOfIdMessage);
                        }

                        _item.idMessage = _tmpIdMessage;
                        String _tmpMsgTime;
                        if (_cursor.isNull(_cursorIndexOfMsgTime)) {
                            _tmpMsgTime = null;
                        } else {
                            _tmpMsgTime = _cursor.getString(_cursorIndexOfMsgTime);
                        }

                        _item.msgTime = _tmpMsgTime;
                        String _tmpNameSender;
                        if (_cursor.isNull(_cursorIndexOfNameSender)) {
                            _tmpNameSender = null;
                        } else {
                            _tmpNameSender = _cursor.getString(_cursorIndexOfNameSender);
                        }

                        _item.nameSender = _tmpNameSender;
                        String _tmpUrlSender;
                        if (_cursor.isNull(_cursorIndexOfUrlSender)) {
                            _tmpUrlSender = null;
                        } else {
                            _tmpUrlSender = _cursor.getString(_cursorIndexOfUrlSender);
                        }

                        _item.urlSender = _tmpUrlSender;
                        String _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }

                        _item.color = _tmpColor;
                        String _tmpBodyToReply;
                        if (_cursor.isNull(_cursorIndexOfBodyToReply)) {
                            _tmpBodyToReply = null;
                        } else {
                            _tmpBodyToReply = _cursor.getString(_cursorIndexOfBodyToReply);
                        }

                        _item.bodyToReply = _tmpBodyToReply;
                        String _tmpNameUserToReply;
                        if (_cursor.isNull(_cursorIndexOfNameUserToReply)) {
                            _tmpNameUserToReply = null;
                        } else {
                            _tmpNameUserToReply = _cursor.getString(_cursorIndexOfNameUserToReply);
                        }

                        _item.nameUserToReply = _tmpNameUserToReply;
                        String _tmpGiftImage;
                        if (_cursor.isNull(_cursorIndexOfGiftImage)) {
                            _tmpGiftImage = null;
                        } else {
                            _tmpGiftImage = _cursor.getString(_cursorIndexOfGiftImage);
                        }

                        _item.giftImage = _tmpGiftImage;
                        String _tmpGiftNumber;
                        if (_cursor.isNull(_cursorIndexOfGiftNumber)) {
                            _tmpGiftNumber = null;
                        } else {
                            _tmpGiftNumber = _cursor.getString(_cursorIndexOfGiftNumber);
                        }

                        _item.giftNumber = _tmpGiftNumber;
                        String _tmpBadgeSender;
                        if (_cursor.isNull(_cursorIndexOfBadgeSender)) {
                            _tmpBadgeSender = null;
                        } else {
                            _tmpBadgeSender = _cursor.getString(_cursorIndexOfBadgeSender);
                        }

                        _item.badgeSender = _tmpBadgeSender;
                        String _tmpFromTop;
                        if (_cursor.isNull(_cursorIndexOfFromTop)) {
                            _tmpFromTop = null;
                        } else {
                            _tmpFromTop = _cursor.getString(_cursorIndexOfFromTop);
                        }

                        _item.fromTop = _tmpFromTop;
                        String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }

                        _item.image = _tmpImage;
                        String _tmpCadre;
                        if (_cursor.isNull(_cursorIndexOfCadre)) {
                            _tmpCadre = null;
                        } else {
                            _tmpCadre = _cursor.getString(_cursorIndexOfCadre);
                        }

                        _item.cadre = _tmpCadre;
                        // Each message is added after all sixteen fields are set.
                        _result.add(_item);
                    }

                    rows = _result;

                } finally {
                    // Closing in finally frees the cursor whether the mapping finished or threw.
                    _cursor.close();
                }

                return rows;

            }
        }
    }
}
