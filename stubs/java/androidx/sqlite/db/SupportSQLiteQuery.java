// Stand-in for androidx.sqlite (not served here): a query text with its arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    /** Binds this query's arguments onto the given program. */
    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
