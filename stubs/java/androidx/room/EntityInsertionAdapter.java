// Stand-in for the Room runtime (not served here): inserts entities through a shared INSERT.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds the entity's fields to the placeholders of {@link #createQuery()}. */
    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Inserts one entity; a constraint failure (OR ABORT) throws and inserts nothing. */
    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
