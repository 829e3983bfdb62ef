// Stand-in for the Room runtime (not served here): keeps LiveData queries up to date with writes.
package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every write transaction that ends makes each observed query run again on the database's query
 * executor, and its LiveData receives the new result. Tables are not told apart: a write to any
 * table refreshes every observed query.
 */
public class InvalidationTracker {
    private final RoomDatabase database;
    private final String[] tableNames;
    private final Set<QueryLiveData<?>> active = ConcurrentHashMap.newKeySet();
    private volatile boolean initialized;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    void internalInit(SupportSQLiteDatabase db) {
        initialized = true;
    }

    /** Runs every observed query again. */
    public void refreshVersionsAsync() {
        if (!initialized) {
            return;
        }
        for (QueryLiveData<?> liveData : active) {
            liveData.refresh();
        }
    }

    /**
     * A LiveData holding {@code computeFunction}'s result: it runs when the LiveData gets its first
     * observer and again after every write while it is observed.
     */
    @SuppressWarnings("unchecked")
    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<?> computeFunction) {
        return new QueryLiveData<>((Callable<T>) computeFunction, inTransaction);
    }

    private final class QueryLiveData<T> extends LiveData<T> {
        private final Callable<T> compute;
        private final boolean inTransaction;

        QueryLiveData(Callable<T> compute, boolean inTransaction) {
            this.compute = compute;
            this.inTransaction = inTransaction;
        }

        void refresh() {
            database.getQueryExecutor().execute(this::run);
        }

        /** One run at a time, so the last posted value comes from the last read. */
        private synchronized void run() {
            SupportSQLiteDatabase db = inTransaction ? database.getOpenHelper().getWritableDatabase() : null;
            if (db != null) {
                db.beginTransaction();
            }
            try {
                postValue(compute.call());
                if (db != null) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
            }
        }

        @Override
        protected void onActive() {
            active.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }
    }
}
