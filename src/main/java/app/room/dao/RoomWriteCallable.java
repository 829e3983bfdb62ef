/*
 * Performs one AdminRoom write as a Callable: call() runs it inside a database transaction and
 * returns null. owner is read as a holder whose first slot is the RoomDatabase, second an
 * insertion adapter and third a delete-or-update adapter; the casts throw ClassCastException if
 * the slots hold other types.
 */
package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.caverock.androidsvg.FourValueHolder;

import java.util.concurrent.Callable;

import my.game.sntat.Entity.AdminRoom;

/**
 * Runs one AdminRoom write inside a transaction: kind 0 inserts through owner.second, and any other
 * kind goes through owner.third's handle.
 */
public final class RoomWriteCallable implements Callable {

    public final FourValueHolder owner;

    public final AdminRoom room;

    public final void executeInTransaction(){

    switch (kind){

        case 0: {

        ((RoomDatabase) owner.first).beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the transaction back; the exception still propagates.
        try {
            ((EntityInsertionAdapter) owner.second).insert(room);
            ((RoomDatabase) owner.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) owner.first).endTransaction();
        }

    }

    break;

        default: {

        ((RoomDatabase) owner.first).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) owner.third).handle(room);
            ((RoomDatabase) owner.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) owner.first).endTransaction();
        }

    }
        break;

    }

    }

    public final int kind;

    @Override
    public Object call() {

        // Both branches do the same thing; the choice between insert and handle is made inside
        // executeInTransaction.
        switch (kind){

            case 0: {

                executeInTransaction();
            }

            break;

            default: {
                executeInTransaction();
            }

            break;
        }

        return null;
    }

    public RoomWriteCallable(FourValueHolder _adminSalonDaoImpl, AdminRoom _adminSalon, int _kind) {

        kind = _kind; room = _adminSalon; owner = _adminSalonDaoImpl;
    }

}
