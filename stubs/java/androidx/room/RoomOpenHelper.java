// Stand-in for the Room runtime (not served here): runs a generated schema delegate from the
// open helper's create, upgrade and open hooks, and checks the stored identity hash.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /**
     * No migrations are registered, so a version change drops and re-creates the tables when the
     * builder allowed it, and fails otherwise. The new tables are checked against the entities.
     */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (configuration.requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        delegate.onPreMigrate(db);
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        delegate.onPostMigrate(db);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /** Refuses a file whose stored schema hash is not this schema's, then opens the delegate. */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        String stored = null;
        RoomSQLiteQuery table = RoomSQLiteQuery.acquire("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?", 2);
        table.bindString(1, "table");
        table.bindString(2, "room_master_table");
        try (Cursor c = db.query(table)) {
            if (c.moveToFirst()) {
                RoomSQLiteQuery hash = RoomSQLiteQuery.acquire("SELECT identity_hash FROM room_master_table WHERE id = ?", 1);
                hash.bindLong(1, 42);
                try (Cursor h = db.query(hash)) {
                    stored = h.moveToFirst() ? h.getString(0) : null;
                }
            }
        }
        if (stored != null && !identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed"
                    + " without a version change. Expected identity hash: " + identityHash + ", found: " + stored);
        }
        delegate.onOpen(db);
    }

    /** The schema steps a generated database supplies. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void dropAllTables(SupportSQLiteDatabase db);

        protected abstract void createAllTables(SupportSQLiteDatabase db);

        protected abstract void onOpen(SupportSQLiteDatabase db);

        protected abstract void onCreate(SupportSQLiteDatabase db);

        protected void onPreMigrate(SupportSQLiteDatabase db) {
        }

        protected void onPostMigrate(SupportSQLiteDatabase db) {
        }

        protected abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** Whether the tables on disk match the entities; if not, what was expected and found. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
