/*
 * Writes one MessageRm through a RoomDaoImpl's adapters inside a transaction: kind 0 inserts it,
 * and any other kind passes it to the update adapter. call runs execute and returns null, which
 * Completable.fromCallable ignores.
 */
package app.room.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import my.game.sntat.Entity.MessageRm;

public  final class MessageRmWriteTask implements Callable {

    public final int kind;
    public final RoomDaoImpl owner;
    /**
     * The message to write, handed directly to the chosen adapter.
     */
    public final MessageRm message;

    public MessageRmWriteTask(RoomDaoImpl owner, MessageRm message, int k) {
        this.kind = k;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0 : {
                this.execute();
                return null;
            }
            default :{
                this.execute();
                return null;
            }
        }
    }

    public final void execute() {
        MessageRm message = this.message;
        RoomDaoImpl owner = this.owner;
        switch (kind) {
            case 0 : {
                RoomDatabase db = owner.database;
                // The transaction is opened before the try, so the finally block only ends a
                // transaction that was begun.
                db.beginTransaction();

                try {
                    owner.insertAdapter.insert(message);
                    // Reached only when insert returns normally; if it throws, endTransaction
                    // rolls the insert back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            }
            default : {
                RoomDatabase db = owner.database;
                db.beginTransaction();

                try {
                    // Same commit-or-rollback pattern, with the update adapter handling the
                    // message.
                    owner.updateAdapter.handle(message);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

        }

    }
}
