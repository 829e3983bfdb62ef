// Stand-in for the Room runtime (not served here): the shape of a table, as an entity expects it
// or as SQLite reports it, for the schema check on open.
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the columns, foreign keys and CREATE INDEX indices of {@code tableName} from SQLite. */
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = pragma(db, "table_info", tableName)) {
            while (c.moveToNext()) {
                String col = c.getString(c.getColumnIndexOrThrow("name"));
                int dflt = c.getColumnIndexOrThrow("dflt_value");
                columns.put(col, new Column(col, c.getString(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, c.getInt(c.getColumnIndexOrThrow("pk")),
                        c.isNull(dflt) ? null : c.getString(dflt), Column.CREATED_FROM_DATABASE));
            }
        }
        Map<Integer, ForeignKey> keys = new HashMap<>();
        try (Cursor c = pragma(db, "foreign_key_list", tableName)) {
            while (c.moveToNext()) {
                int id = c.getInt(c.getColumnIndexOrThrow("id"));
                ForeignKey key = keys.get(id);
                if (key == null) {
                    key = new ForeignKey(c.getString(c.getColumnIndexOrThrow("table")),
                            c.getString(c.getColumnIndexOrThrow("on_delete")), c.getString(c.getColumnIndexOrThrow("on_update")),
                            new ArrayList<>(), new ArrayList<>());
                    keys.put(id, key);
                }
                // Columns are appended in the order the cursor returns the rows, whereas androidx
                // Room sorts each key's rows by id and seq before pairing the from and to columns.
                key.columnNames.add(c.getString(c.getColumnIndexOrThrow("from")));
                key.referenceColumnNames.add(c.getString(c.getColumnIndexOrThrow("to")));
            }
        }
        Set<Index> indices = new HashSet<>();
        try (Cursor c = pragma(db, "index_list", tableName)) {
            while (c.moveToNext()) {
                if (!"c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) {
                    continue;
                }
                String index = c.getString(c.getColumnIndexOrThrow("name"));
                List<String> cols = new ArrayList<>();
                // Index columns are taken in cursor order here, whereas androidx Room orders them
                // by seqno. Room also gives null indices when an index cannot be read, which never
                // happens in this stub.
                try (Cursor i = pragma(db, "index_info", index)) {
                    while (i.moveToNext()) {
                        cols.add(i.getString(i.getColumnIndexOrThrow("name")));
                    }
                }
                indices.add(new Index(index, c.getInt(c.getColumnIndexOrThrow("unique")) != 0, cols));
            }
        }
        return new TableInfo(tableName, columns, new HashSet<>(keys.values()), indices);
    }

    /** The table-valued form of a PRAGMA, so the table name goes in as a bound argument. */
    private static Cursor pragma(SupportSQLiteDatabase db, String pragma, String argument) {
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT * FROM pragma_" + pragma + "(?)", 1);
        q.bindString(1, argument);
        return db.query(q);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInfo)) return false;
        TableInfo t = (TableInfo) o;
        // Indices are always compared here. androidx Room skips the index check when either side's
        // indices are null, so in this stub a null set counts as different from a non-null one.
        return Objects.equals(name, t.name) && Objects.equals(columns, t.columns)
                && Objects.equals(foreignKeys, t.foreignKeys) && Objects.equals(indices, t.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** One column. Types compare by SQLite affinity, so VARCHAR and TEXT are the same. */
    public static final class Column {
        public static final int CREATED_FROM_ENTITY = 1;
        public static final int CREATED_FROM_DATABASE = 2;

        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinity(type);
        }

        /** SQLite's own rules: 1 INTEGER, 2 TEXT, 3 BLOB, 4 REAL, 5 NUMERIC. */
        private static int affinity(String type) {
            if (type == null) return 3;
            String t = type.toUpperCase(Locale.US);
            if (t.contains("INT")) return 1;
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 2;
            if (t.isEmpty() || t.contains("BLOB")) return 3;
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 4;
            return 5;
        }

        /** A default the entity names must be the one on disk; a column with none accepts any. */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Column)) return false;
            Column c = (Column) o;
            if (!name.equals(c.name) || notNull != c.notNull || primaryKeyPosition != c.primaryKeyPosition
                    || affinity != c.affinity) {
                return false;
            }
            if (createdFrom != c.createdFrom) {
                String expected = createdFrom == CREATED_FROM_ENTITY ? defaultValue : c.defaultValue;
                String found = createdFrom == CREATED_FROM_ENTITY ? c.defaultValue : defaultValue;
                return expected == null || expected.equals(found);
            }
            return Objects.equals(defaultValue, c.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) return false;
            ForeignKey k = (ForeignKey) o;
            return referenceTable.equals(k.referenceTable) && onDelete.equals(k.onDelete) && onUpdate.equals(k.onUpdate)
                    && columnNames.equals(k.columnNames) && referenceColumnNames.equals(k.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    public static final class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public Index(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Index)) return false;
            Index i = (Index) o;
            // Names must match exactly here; in androidx Room, two indices whose names both start
            // with index_ count as having equal names.
            return name.equals(i.name) && unique == i.unique && columns.equals(i.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
