// Stand-in for androidx.sqlite (not served here): the binding half of a statement or query.
package androidx.sqlite.db;

import java.io.Closeable;

/** Binds values to the 1-based placeholders of a compiled SQL text. */
public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
