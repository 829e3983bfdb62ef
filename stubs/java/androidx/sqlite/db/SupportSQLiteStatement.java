// Stand-in for androidx.sqlite (not served here): a compiled statement, run on the framework's SQLite.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    int executeUpdateDelete();

    /** Runs an INSERT and returns the new row id, or -1 when nothing was inserted. */
    long executeInsert();
}
