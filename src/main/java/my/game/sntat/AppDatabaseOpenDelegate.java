/*
 * Creates, drops, opens and validates the local Room database that holds four entity tables:
 * AllRooms, MessageRm, AdminRoom and Compteur. RoomOpenHelper drives these hooks: createAllTables
 * and onCreate for a new file, onPreMigrate and onPostMigrate around migrations, dropAllTables on
 * a destructive fallback, onValidateSchema to compare the file's schema with the expected one, and
 * onOpen each time the database is opened. dropAllTables, onCreate and onOpen pass the event on to
 * the RoomDatabase.Callback objects that the shared AppDatabase_Impl exposes. onOpen also hands
 * the open connection back to AppDatabase_Impl.
 */
package my.game.sntat;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Ties the table SQL in createAllTables to the TableInfo expected in onValidateSchema for a single
 * AppDatabase_Impl. The two must describe the same columns, types, NOT NULL flags and keys, or a
 * freshly created file fails its own validation.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database whose callback lists are walked by the lifecycle hooks and whose connection is set
     * in onOpen.
     */
    public final AppDatabase_Impl db;

    public AppDatabaseOpenDelegate(AppDatabase_Impl db) {
        // 34 is passed to the open helper as the schema version, which it compares with the
        // version stored in the file to choose between create, migrate or a plain open.
        super(34);
        this.db = db;
    }

    /**
     * IF NOT EXISTS lets a repeated run skip tables that already exist instead of failing.
     */
    @Override public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllRooms` (`name` TEXT, `idRoom` TEXT NOT NULL, `image` TEXT, `numberOnline` TEXT, `ownerId` TEXT, `isOwner` TEXT, `background` TEXT, `isAdmin` TEXT, `updatedAt` TEXT, `isFav` TEXT, `maxUser` INTEGER NOT NULL, `micro` TEXT, `top` TEXT, PRIMARY KEY(`idRoom`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageRm` (`body` TEXT, `sender` TEXT, `idRoom` TEXT, `idMessage` TEXT NOT NULL, `msgTime` TEXT, `nameSender` TEXT, `urlSender` TEXT, `color` TEXT, `bodyToReply` TEXT, `nameUserToReply` TEXT, `giftImage` TEXT, `giftNumber` TEXT, `badgeSender` TEXT, `fromTop` TEXT, `image` TEXT, `cadre` TEXT, PRIMARY KEY(`idMessage`))");
        // The key is composite, so a given (idUser, idRoom) pair can be stored once, while either
        // value alone may repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminRoom` (`idRoom` TEXT NOT NULL, `idUser` TEXT NOT NULL, PRIMARY KEY(`idUser`, `idRoom`))");
        // AUTOINCREMENT makes SQLite hand out strictly increasing ids that are not reused after a
        // row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Compteur` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateDebut` TEXT, `dateFin` TEXT)");
        // room_master_table keeps the schema identity hash that RoomOpenHelper compares on open
        // with the hash it expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even when the tables
        // are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f92ea2464fedc5038215fda585b5614')"); }

    /**
     * Drops only the four entity tables and leaves room_master_table in place. On a destructive
     * migration Room then calls createAllTables to rebuild them.
     */
    @Override public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AllRooms`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageRm`");
        _db.execSQL("DROP TABLE IF EXISTS `AdminRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `Compteur`");
        AppDatabase_Impl aADOD = db;
        int _i;
        // When the accessor returns null the notification loop is skipped entirely.
        if (AppDatabase_Impl.getCallbacks1(aADOD) != null) {
            int _size = AppDatabase_Impl.getCallbacks2(aADOD).size();
            for (_i = 0;_i < _size; _i++) {
                // Each element is cast to RoomDatabase.Callback and told of the destructive
                // migration only after every DROP above has already run.
                RoomDatabase.Callback value = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks4(aADOD).get(_i);
                value.onDestructiveMigration(_db);
            }
        } }

    /**
     * Runs once, right after createAllTables on a new file, and notifies each callback in list
     * order.
     */
    @Override public final void onCreate(SupportSQLiteDatabase _db) {
        AppDatabase_Impl aADOD = db;
        int _i;
        if (AppDatabase_Impl.getCallbacks5(aADOD) != null) {
            int _size = AppDatabase_Impl.getCallbacks6(aADOD).size();
            for (_i = 0;_i < _size; _i++) {
                RoomDatabase.Callback value = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks7(aADOD).get(_i);
                value.onCreate(_db);
            }
        } }

    @Override public final void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl aADOD = db;
        // The connection is stored on db first, so the invalidation-tracker setup and the
        // callbacks that follow run against a database that already holds it.
        AppDatabase_Impl.setDatabase(aADOD, _db);
        // Table-change tracking is set up on this connection before any callback's onOpen runs.
        aADOD.internalInitInvalidationTracker(_db);
        int _i;
        if (AppDatabase_Impl.getCallbacks8(aADOD) != null) {
            int _size = AppDatabase_Impl.getCallbacks9(aADOD).size();
            for (_i = 0;_i < _size; _i++) {
                RoomDatabase.Callback value = (RoomDatabase.Callback) AppDatabase_Impl.getCallbacks3(aADOD).get(_i);
                value.onOpen(_db);
            }
        } }

    /**
     * Left empty. No FTS triggers need restoring, because none of the tables created here is an
     * FTS table.
     */
    @Override public final void onPostMigrate(SupportSQLiteDatabase _db) { }

    /**
     * Removes Room's FTS sync triggers before the migration statements run.
     */
    @Override public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db); }

    /**
     * Builds the expected TableInfo for each table and compares it with what TableInfo.read finds
     * in the file, in the order AllRooms, MessageRm, AdminRoom, Compteur. It returns a failed
     * result at the first mismatch, with a message that prints both the expected and the found
     * schema.
     */
    @Override public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsAllRooms = new HashMap<String, TableInfo.Column>(13);
        // The Column arguments are the name, the SQL type, notNull, the primary-key position (0
        // when the column is not in the key), the default value (null here) and the origin flag 1.
        _columnsAllRooms.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // idRoom is notNull with key position 1, matching NOT NULL and PRIMARY KEY(`idRoom`) in
        // createAllTables.
        _columnsAllRooms.put("idRoom", new TableInfo.Column("idRoom", "TEXT", true, 1, null, 1));
        _columnsAllRooms.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("numberOnline", new TableInfo.Column("numberOnline", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("isOwner", new TableInfo.Column("isOwner", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("isAdmin", new TableInfo.Column("isAdmin", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("isFav", new TableInfo.Column("isFav", "TEXT", false, 0, null, 1));
        // maxUser is the only column outside a primary key, across all four tables, that is
        // expected to be notNull, matching its INTEGER NOT NULL declaration.
        _columnsAllRooms.put("maxUser", new TableInfo.Column("maxUser", "INTEGER", true, 0, null, 1));
        _columnsAllRooms.put("micro", new TableInfo.Column("micro", "TEXT", false, 0, null, 1));
        _columnsAllRooms.put("top", new TableInfo.Column("top", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected for any table, matching the plain CREATE
        // statements.
        HashSet<TableInfo.ForeignKey> _foreignKeysAllRooms = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesAllRooms = new HashSet<TableInfo.Index>(0);
        TableInfo _infoAllRooms = new TableInfo("AllRooms", _columnsAllRooms, _foreignKeysAllRooms, _indicesAllRooms);
        // Reads the named table's columns, foreign keys and indices from the open file.
        TableInfo _existingAllRooms = TableInfo.read(_db, "AllRooms");
        // For example, a file whose AllRooms lacks the top column does not equal the expected
        // info, so validation fails here and the later tables are not checked.
        if (!_infoAllRooms.equals(_existingAllRooms)) return new RoomOpenHelper.ValidationResult(false, "AllRooms(my.game.sntat.Entity.AllRooms).\n Expected:\n" + _infoAllRooms + "\n" + " Found:\n" + _existingAllRooms);
        HashMap<String, TableInfo.Column> _columnsMessageRm = new HashMap<String, TableInfo.Column>(16);
        _columnsMessageRm.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("idRoom", new TableInfo.Column("idRoom", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("idMessage", new TableInfo.Column("idMessage", "TEXT", true, 1, null, 1));
        _columnsMessageRm.put("msgTime", new TableInfo.Column("msgTime", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("nameSender", new TableInfo.Column("nameSender", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("urlSender", new TableInfo.Column("urlSender", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("bodyToReply", new TableInfo.Column("bodyToReply", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("nameUserToReply", new TableInfo.Column("nameUserToReply", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("giftImage", new TableInfo.Column("giftImage", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("giftNumber", new TableInfo.Column("giftNumber", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("badgeSender", new TableInfo.Column("badgeSender", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("fromTop", new TableInfo.Column("fromTop", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMessageRm.put("cadre", new TableInfo.Column("cadre", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysMessageRm = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesMessageRm = new HashSet<TableInfo.Index>(0);
        TableInfo _infoMessageRm = new TableInfo("MessageRm", _columnsMessageRm, _foreignKeysMessageRm, _indicesMessageRm);
        TableInfo _existingMessageRm = TableInfo.read(_db, "MessageRm");
        if (!_infoMessageRm.equals(_existingMessageRm)) return new RoomOpenHelper.ValidationResult(false, "MessageRm(my.game.sntat.Entity.MessageRm).\n Expected:\n" + _infoMessageRm + "\n" + " Found:\n" + _existingMessageRm);
        HashMap<String, TableInfo.Column> _columnsAdminRoom = new HashMap<String, TableInfo.Column>(2);
        // Key positions follow the order in PRIMARY KEY(`idUser`, `idRoom`): idUser is 1 and
        // idRoom is 2. Swapping them would fail validation against a table made by
        // createAllTables.
        _columnsAdminRoom.put("idRoom", new TableInfo.Column("idRoom", "TEXT", true, 2, null, 1));
        _columnsAdminRoom.put("idUser", new TableInfo.Column("idUser", "TEXT", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysAdminRoom = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesAdminRoom = new HashSet<TableInfo.Index>(0);
        TableInfo _infoAdminRoom = new TableInfo("AdminRoom", _columnsAdminRoom, _foreignKeysAdminRoom, _indicesAdminRoom);
        TableInfo _existingAdminRoom = TableInfo.read(_db, "AdminRoom");
        if (!_infoAdminRoom.equals(_existingAdminRoom)) return new RoomOpenHelper.ValidationResult(false, "AdminRoom(my.game.sntat.Entity.AdminRoom).\n Expected:\n" + _infoAdminRoom + "\n" + " Found:\n" + _existingAdminRoom);
        HashMap<String, TableInfo.Column> _columnsCompteur = new HashMap<String, TableInfo.Column>(3);
        // The AUTOINCREMENT id is expected as INTEGER, notNull, at key position 1.
        _columnsCompteur.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCompteur.put("dateDebut", new TableInfo.Column("dateDebut", "TEXT", false, 0, null, 1));
        _columnsCompteur.put("dateFin", new TableInfo.Column("dateFin", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysCompteur = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesCompteur = new HashSet<TableInfo.Index>(0);
        TableInfo _infoCompteur = new TableInfo("Compteur", _columnsCompteur, _foreignKeysCompteur, _indicesCompteur);
        TableInfo _existingCompteur = TableInfo.read(_db, "Compteur");
        if (!_infoCompteur.equals(_existingCompteur)) return new RoomOpenHelper.ValidationResult(false, "Compteur(my.game.sntat.Entity.Compteur).\n Expected:\n" + _infoCompteur + "\n" + " Found:\n" + _existingCompteur);
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
