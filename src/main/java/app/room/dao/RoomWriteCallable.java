package app.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.caverock.androidsvg.w_2;

import java.util.concurrent.Callable;

import my.game.sntat.Entity.AdminRoom;

/**
 * Runs one AdminRoom write inside a transaction: kind 0 inserts through owner.b, and any other
 * kind goes through owner.c's handle.
 */
public final class RoomWriteCallable implements Callable {

    public final w_2 owner;

    public final AdminRoom room;

    public final void executeInTransaction(){

    switch (kind){

        case 0: {

        ((RoomDatabase) owner.a).beginTransaction();
        // setTransactionSuccessful comes only after the write succeeds. If the write throws,
        // endTransaction in finally rolls it back.
        try {
            ((EntityInsertionAdapter) owner.b).insert(room);
            ((RoomDatabase) owner.a).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) owner.a).endTransaction();
        }

    }

    break;

        default: {

        ((RoomDatabase) owner.a).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) owner.c).handle(room);
            ((RoomDatabase) owner.a).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) owner.a).endTransaction();
        }

    }
        break;

    }

    }

    public final int kind;

    @Override
    public Object call() {

        // Both branches call the same method, and the kind split that matters is inside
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

        // Always returns null, so callers learn only of completion or the exception.
        return null;
    }

    public RoomWriteCallable(w_2 _adminSalonDaoImpl, AdminRoom _adminSalon, int _kind) {

        kind = _kind; room = _adminSalon; owner = _adminSalonDaoImpl;
    }

}
