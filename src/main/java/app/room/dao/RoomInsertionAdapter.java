/*
 * Room insertion adapter that serves four entity tables from one class. The kind fixed at
 * construction selects both the INSERT statement from createQuery and the parameter binding in
 * bind, so the two switches must stay in step. Room prepares the query and calls bind once per
 * entity, with placeholders numbered from 1 in the column order of the INSERT. Kind 0 writes
 * AdminRoom, 1 writes AllRooms, 2 writes Compteur, and every other value writes MessageRm.
 */
package app.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.Compteur;
import my.game.sntat.Entity.MessageRm;

public final class RoomInsertionAdapter extends EntityInsertionAdapter {
    public final Object value;

    /**
     * Selects the table and its binding; values other than 0, 1 and 2 all fall to the MessageRm
     * branch.
     */
    public final int kind;

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {

        // Each branch casts entity to its table's type, so passing an object of another type
        // throws ClassCastException; strings that are null are bound as SQL NULL instead of going
        // through bindString.
        switch (kind){

            case 0: {
                final AdminRoom adminSalon = (AdminRoom) entity;
                // Placeholders 1 and 2 map to idRoom then idUser, the order of the AdminRoom
                // INSERT.
                if (adminSalon.idRoom == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, adminSalon.idRoom);
                }
                if (adminSalon.idUser == null) _stmt.bindNull(2);
                else _stmt.bindString(2, adminSalon.idUser);
            }
            // Every break keeps one branch from falling into the next, which would cast entity
            // again and rebind its slots.
            break;

            case 1: {
                // Thirteen placeholders, from name at 1 to top at 13, matching the AllRooms column
                // list.
                final AllRooms roomEntity = (AllRooms) entity;
                if (roomEntity.name == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, roomEntity.name);
                }
                if (roomEntity.idRoom == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, roomEntity.idRoom);
                }
                if (roomEntity.image == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, roomEntity.image);
                }
                // numberOnline, isOwner, isAdmin and isFav are bound with bindString, so they are
                // stored as text.
                if (roomEntity.numberOnline == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, roomEntity.numberOnline);
                }
                if (roomEntity.ownerId == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, roomEntity.ownerId);
                }
                if (roomEntity.isOwner == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, roomEntity.isOwner);
                }
                if (roomEntity.background == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, roomEntity.background);
                }
                if (roomEntity.isAdmin == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindString(8, roomEntity.isAdmin);
                }
                if (roomEntity.updatedAt == null) {
                    _stmt.bindNull(9);
                } else {
                    _stmt.bindString(9, roomEntity.updatedAt);
                }
                if (roomEntity.isFav == null) {
                    _stmt.bindNull(10);
                } else {
                    _stmt.bindString(10, roomEntity.isFav);
                }
                // maxUser is bound with bindLong and no null check, unlike the string columns
                // around it, so it is never bound as NULL here.
                _stmt.bindLong(11, roomEntity.maxUser);
                if (roomEntity.micro == null) {
                    _stmt.bindNull(12);
                } else {
                    _stmt.bindString(12, roomEntity.micro);
                }
                if (roomEntity.top == null) {
                    _stmt.bindNull(13);
                } else {
                    _stmt.bindString(13, roomEntity.top);
                }
            }
            break;

            case 2: {
                // Compteur uses three placeholders: id, dateDebut and dateFin.
                final Compteur compteurEntity = (Compteur) entity;
                // The query wraps this slot in nullif(?, 0), so an id of 0 is stored as NULL while
                // any other id, say 7, is stored as 7.
                _stmt.bindLong(1, compteurEntity.id);
                if (compteurEntity.dateDebut == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, compteurEntity.dateDebut);
                }
                if (compteurEntity.dateFin == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, compteurEntity.dateFin);
                }
            }
            break;

            default: {
                // Sixteen placeholders, body at 1 through cadre at 16, in the MessageRm column
                // order.
                final MessageRm adminSalonMessageData = (MessageRm) entity;
                if (adminSalonMessageData.body == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, adminSalonMessageData.body);
                }
                if (adminSalonMessageData.sender == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, adminSalonMessageData.sender);
                }
                if (adminSalonMessageData.idRoom == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, adminSalonMessageData.idRoom);
                }
                if (adminSalonMessageData.idMessage == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, adminSalonMessageData.idMessage);
                }
                if (adminSalonMessageData.msgTime == null) {
                    _stmt.bindNull(5);
                } else {
                    _stmt.bindString(5, adminSalonMessageData.msgTime);
                }
                if (adminSalonMessageData.nameSender == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindString(6, adminSalonMessageData.nameSender);
                }
                if (adminSalonMessageData.urlSender == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, adminSalonMessageData.urlSender);
                }
                if (adminSalonMessageData.color == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindString(8, adminSalonMessageData.color);
                }
                if (adminSalonMessageData.bodyToReply == null) {
                    _stmt.bindNull(9);
                } else {
                    _stmt.bindString(9, adminSalonMessageData.bodyToReply);
                }
                if (adminSalonMessageData.nameUserToReply == null) {
                    _stmt.bindNull(10);
                } else {
                    _stmt.bindString(10, adminSalonMessageData.nameUserToReply);
                }
                if (adminSalonMessageData.giftImage == null) {
                    _stmt.bindNull(11);
                } else {
                    _stmt.bindString(11, adminSalonMessageData.giftImage);
                }
                if (adminSalonMessageData.giftNumber == null) {
                    _stmt.bindNull(12);
                } else {
                    _stmt.bindString(12, adminSalonMessageData.giftNumber);
                }
                if (adminSalonMessageData.badgeSender == null) {
                    _stmt.bindNull(13);
                } else {
                    _stmt.bindString(13, adminSalonMessageData.badgeSender);
                }
                if (adminSalonMessageData.fromTop == null) {
                    _stmt.bindNull(14);
                } else {
                    _stmt.bindString(14, adminSalonMessageData.fromTop);
                }
                if (adminSalonMessageData.image == null) {
                    _stmt.bindNull(15);
                } else {
                    _stmt.bindString(15, adminSalonMessageData.image);
                }
                if (adminSalonMessageData.cadre == null) {
                    _stmt.bindNull(16);
                } else {
                    _stmt.bindString(16, adminSalonMessageData.cadre);
                }
            }
            break;
        }
    }

    @Override
    public String createQuery() {

        // OR ABORT makes a constraint conflict abort the current statement with an error rather
        // than replace or skip the row.
        switch (kind){

            case 0:
             // This column order fixes the bind positions used in case 0.
             return "INSERT OR ABORT INTO `AdminRoom` (`idRoom`,`idUser`) VALUES (?,?)";

            case 1:
                // Thirteen question marks, one per column; adding a column needs a new placeholder
                // here and a matching bind in case 1.
                return "INSERT OR ABORT INTO `AllRooms` (`name`,`idRoom`,`image`,`numberOnline`,`ownerId`,`isOwner`,`background`,`isAdmin`,`updatedAt`,`isFav`,`maxUser`,`micro`,`top`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

            case 2:
                return "INSERT OR ABORT INTO `Compteur` (`id`,`dateDebut`,`dateFin`) VALUES (nullif(?, 0),?,?)";

            default:
            // The default covers kind 3 and every other value not matched above, so an unexpected
            // kind inserts into MessageRm.
            return "INSERT OR ABORT INTO `MessageRm` (`body`,`sender`,`idRoom`,`idMessage`,`msgTime`,`nameSender`,`urlSender`,`color`,`bodyToReply`,`nameUserToReply`,`giftImage`,`giftNumber`,`badgeSender`,`fromTop`,`image`,`cadre`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }


    /**
     * Passes the database to the superclass, which compiles the statement built from createQuery
     * and reuses it; kind must match the entity type later passed to insert.
     */
    public RoomInsertionAdapter(
            Object object,
            RoomDatabase _roomDatabase,
            int _kind) {
        super(_roomDatabase);

        // kind is final, so one adapter instance always writes to the same table.
        kind = _kind;
        value = object;

    }
}
