/*
 * Room delete-or-update adapter whose kind, fixed at construction, picks both the SQL from
 * createQuery and the parameters that bind writes, so the two switches must agree. Kind 0 deletes
 * an AdminRoom row matched on user and room, kind 1 rewrites an AllRooms row found by idRoom, and
 * any other kind rewrites a MessageRm row found by idMessage. Room calls bind once per entity and
 * then runs the statement; the key placeholder in each WHERE clause comes after all SET values.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.MessageRm;

public final class RoomUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final Object value;

    /**
     * Either 0, 1 or anything else; there is no separate branch for 2, so kind 2 is handled as
     * MessageRm like any other value.
     */
    public final int kind;

    @Override
    public void bind(SupportSQLiteStatement _stmt, Object entity) {

        // Each branch casts entity to its table's type, so an entity of another type throws
        // ClassCastException.
        switch (kind) {

            case 0:
            {
                // Binds idUser at 1 and idRoom at 2, the reverse of the insert adapter, because
                // the DELETE names idUser first in its WHERE clause.
                final AdminRoom adminSalon = (AdminRoom) entity;
                if (adminSalon.idUser == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, adminSalon.idUser);
                }
                // A null idRoom binds NULL, and in SQL idRoom = NULL is never true, so such an
                // entity deletes no row.
                if (adminSalon.idRoom == null) _stmt.bindNull(2);
                else _stmt.bindString(2, adminSalon.idRoom);
            }

            // Without this break control would fall into the AllRooms branch and cast the same
            // entity again.
            break;

            case 1: {

                // Positions 1 to 13 fill the SET list in column order; position 14 fills the WHERE
                // key.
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
                // maxUser is bound as a number with no null check, so it is never written as NULL.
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
                // idRoom is bound a second time for the WHERE clause; since it also sits in the
                // SET list at 2, the row is found by the entity's idRoom and keeps that same
                // value, so for an idRoom of r1 both slots 2 and 14 carry r1.
                if (roomEntity.idRoom == null) {
                    _stmt.bindNull(14);
                } else {
                    _stmt.bindString(14, roomEntity.idRoom);
                }
            }

            break;

            default:
            {
                // Positions 1 to 16 fill the SET list, body through cadre, and 17 fills the WHERE
                // key.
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
                // idMessage is bound again at 17 for the WHERE clause, so a message with a null
                // idMessage matches no row and nothing is updated.
                if (adminSalonMessageData.idMessage == null) {
                    _stmt.bindNull(17);
                } else {
                    _stmt.bindString(17, adminSalonMessageData.idMessage);
                }
            }

            break;
        }
    }

    @Override
    public String createQuery() {

        switch (kind) {

            case 0:
               // DELETE rather than UPDATE: for kind 0 this adapter removes the AdminRoom row
               // whose idUser and idRoom both match.
               return "DELETE FROM `AdminRoom` WHERE `idUser` = ? AND `idRoom` = ?";

            case 1:
               // OR ABORT makes a constraint conflict fail the statement instead of replacing or
               // ignoring the row; the 14th placeholder is the WHERE key.
               return "UPDATE OR ABORT `AllRooms` SET `name` = ?,`idRoom` = ?,`image` = ?,`numberOnline` = ?,`ownerId` = ?,`isOwner` = ?,`background` = ?,`isAdmin` = ?,`updatedAt` = ?,`isFav` = ?,`maxUser` = ?,`micro` = ?,`top` = ? WHERE `idRoom` = ?";



            default:
               // Reached by every kind other than 0 and 1; seventeen placeholders, with the WHERE
               // key last.
               return "UPDATE OR ABORT `MessageRm` SET `body` = ?,`sender` = ?,`idRoom` = ?,`idMessage` = ?,`msgTime` = ?,`nameSender` = ?,`urlSender` = ?,`color` = ?,`bodyToReply` = ?,`nameUserToReply` = ?,`giftImage` = ?,`giftNumber` = ?,`badgeSender` = ?,`fromTop` = ?,`image` = ?,`cadre` = ? WHERE `idMessage` = ?";


        }
    }

    /**
     * The database goes to the superclass, which compiles the createQuery SQL and reuses it; kind
     * must match the entity type later passed to handle.
     */
    public RoomUpdateAdapter(Object object,
                             RoomDatabase _roomDatabase,
                             int _kind) {
        super(_roomDatabase);

        // Both fields are final, so an adapter keeps one table and one statement for its lifetime.
        kind = _kind; value = object;

    }
}
