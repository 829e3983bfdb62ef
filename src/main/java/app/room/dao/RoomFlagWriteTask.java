/*
 * Runs single-row flag updates through a RoomDaoImpl's shared statements. For objects built with
 * the measurement constructor, it instead checks worker state and throws. Kind 0 writes through
 * firstStatement and kind 1 through secondStatement; each binds flag to placeholder 1 and roomId
 * to placeholder 2, runs the statement in a transaction, then returns it to its
 * SharedSQLiteStatement. The measurement constructor fixes kind at 2, which call sends to the
 * default branch.
 */
package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.MeasurementClient;
import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.WorkerThread;

import java.util.concurrent.Callable;

public final class RoomFlagWriteTask implements Callable {

    public final int kind;
    /**
     * A RoomDaoImpl for kinds 0 and 1, a MeasurementClient for kind 2.
     */
    public final Object owner;
    /**
     * Declared as Object because the measurement constructor stores an EventParcel here; the
     * update branches cast it to String.
     */
    public final Object roomId;
    public final String flag;

    /**
     * Kind is fixed at 2 so call takes the measurement branch; target goes into roomId and value
     * into flag.
     */
    public RoomFlagWriteTask(MeasurementClient client, EventParcel target, String value) {
        this.kind = 2;
        this.owner = client;
        this.roomId = target;
        this.flag = value;
    }

    /**
     * Arguments come flag first, then roomId, the reverse of the parameter order in
     * RoomDaoImpl.setRoomAdmin and setRoomfav.
     */
    public RoomFlagWriteTask(RoomDaoImpl dao, String flag, String roomId, int k) {
        this.kind = k;
        this.owner = dao;
        this.flag = flag;
        this.roomId = roomId;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0 : {
                this.updateFlag();
                return null;
            }
            case 1 : {
                this.updateFlag();
                return null;
            }

            // Checks that the service's worker was created and that this runs on the worker
            // thread, then throws IllegalStateException whenever those calls return.
            default: {
                MeasurementClient t = (MeasurementClient)this.owner;
                t.service.checkWorkerCreated();
                WorkerThread v = t.service.worker;
                MeasurementService.checkCreated(v);
                v.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");

            }
        }
    }

    /**
     * Kind 0 updates through firstStatement, and any other kind through secondStatement.
     */
    public final void updateFlag() {
        switch (this.kind) {
            case 0 : {
                final RoomDaoImpl dao = (RoomDaoImpl) this.owner;
                final SharedSQLiteStatement statement = dao.firstStatement;
                final SharedSQLiteStatement releasedStatement = dao.firstStatement;
                // acquire hands out the compiled statement, and the release in finally returns it
                // so later calls can reuse it.
                final SupportSQLiteStatement stmt = statement.acquire();
                // A null flag binds SQL NULL, storing NULL in the column.
                if (this.flag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, this.flag);
                }

                // With a null roomId, WHERE idRoom = NULL matches no row under SQL rules, so
                // nothing is updated.
                if (this.roomId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, (String) this.roomId);
                }

                final RoomDatabase db = dao.database;
                db.beginTransaction();

                try {
                    // The count of changed rows is discarded; zero means no row had that idRoom.
                    stmt.executeUpdateDelete();
                    ((RoomDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The statement is released after endTransaction, including when the update
                    // throws.
                    releasedStatement.release(stmt);
                }
                break;
            }
            default : {
                RoomDaoImpl dao = (RoomDaoImpl) this.owner;
                // Same steps as kind 0, using secondStatement, the isAdmin update on an allrooms
                // instance.
                final SharedSQLiteStatement statement = dao.secondStatement;
                final SharedSQLiteStatement releasedStatement = dao.secondStatement;
                final SupportSQLiteStatement stmt = statement.acquire();
                if (this.flag == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, this.flag);
                }

                if (this.roomId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2,  (String) this.roomId);
                }

                final RoomDatabase db = dao.database;
                db.beginTransaction();

                try {
                    stmt.executeUpdateDelete();
                    ((RoomDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The release happens on every exit from the try, so the shared statement is
                    // never left acquired after an update.
                    releasedStatement.release(stmt);
                }
            }

        }
    }
}
