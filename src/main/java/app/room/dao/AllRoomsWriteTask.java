/*
 * Writes one AllRooms value through the owner's adapters inside a database transaction: kind 0
 * inserts it, and any other kind hands it to the update adapter. call runs execute and returns
 * null, a value Completable.fromCallable in RoomDaoImpl ignores.
 */
package app.room.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import my.game.sntat.Entity.AllRooms;

public final class AllRoomsWriteTask implements Callable {

    public final int kind;
    public final RoomDaoImpl owner;
    /**
     * The row to write, passed as is to the adapter.
     */
    public final AllRooms rooms;

    public AllRoomsWriteTask(RoomDaoImpl owner, AllRooms value, int k) {
        this.kind = k;
        this.owner =  owner;
        this.rooms = value;
    }

    @Override
    public final Object call() {

        switch (kind) {
            case 0 : {
                this.execute();
                return null;
            }
            default : {
                this.execute();
                return null;
            }
        }
    }

    public final void execute() {

        AllRooms value = this.rooms;
        RoomDaoImpl owner = this.owner;
        switch (kind) {
            case 0 : {
                RoomDatabase room = owner.database;
                // The transaction begins before the try, so the endTransaction in finally always
                // closes a transaction that was actually started.
                room.beginTransaction();

                try {
                    owner.insertAdapter.insert(value);
                    // Success is marked only after insert returns, so an exception from the
                    // adapter makes endTransaction roll the insert back.
                    room.setTransactionSuccessful();

                } finally {
                    room.endTransaction();
                }
                break;
            }
            default : {
                RoomDatabase room = owner.database;
                room.beginTransaction();

                try {
                    // Same transaction pattern as the insert branch, with the update adapter
                    // handling the value.
                    owner.updateAdapter.handle(value);
                    room.setTransactionSuccessful();
                } finally {
                    room.endTransaction();
                }
            }

        }
    }
}
