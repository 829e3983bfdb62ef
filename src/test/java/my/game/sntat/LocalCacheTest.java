/*
 * Opens the app's AppDatabase singleton on the Robolectric application and checks that
 * sqlite_master lists the four expected tables. For each DAO it clears the table, writes through
 * Completable-returning calls, blocking on each, then reads back through LiveData using read. The
 * database is a shared instance, so each block starts with deleteAll and rows left by other tests
 * do not count.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Entity.AllRooms;
import my.game.sntat.Entity.Compteur;
import my.game.sntat.Entity.MessageRm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The local cache (AppDatabase) opens with its four tables; each DAO reads back what it wrote. */
@RunWith(SntatTestRunner.class)
public class LocalCacheTest {
    /**
     * Attaches an observer that stores every emission, polls until the first non-null list
     * arrives, and returns it. The observer stays attached after the call.
     */
    static <T> List<T> read(LiveData<List<T>> live) {
        AtomicReference<List<T>> seen = new AtomicReference<>();
        live.observeForever(seen::set);
        Screens.waitFor(() -> seen.get() != null);
        return seen.get();
    }

    @Test
    public void fourTablesAndEachDaoReadsBackWhatItWrote() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<String> tables = new ArrayList<>();
        // Names are lower-cased so the check does not depend on the case the tables were declared
        // with, and the list is printed as the failure message.
        try (Cursor c = db.getOpenHelper().getWritableDatabase().query("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) tables.add(c.getString(0).toLowerCase());
        }
        assertTrue(tables.toString(), tables.containsAll(List.of("allrooms", "messagerm", "adminroom", "compteur")));

        Map<String, Object> snap = new HashMap<>();
        snap.put("name", "Salon A");
        snap.put("id", "r1");
        // The room size goes in as the double 50.0 under maxAffiliations, as a parsed JSON map
        // would hold it, and is expected back as the int 50 in maxUser.
        snap.put("maxAffiliations", 50.0);
        db.allRoomsDao().deleteAll().blockingAwait();
        db.allRoomsDao().insert(new AllRooms(snap)).blockingAwait();
        // The favourite flag is a string, so "true" written here is read back as the string in
        // isFav.
        db.allRoomsDao().setRoomfav("r1", "true").blockingAwait();
        List<AllRooms> rooms = read(db.allRoomsDao().getAll());
        assertEquals(1, rooms.size());
        assertEquals("Salon A", rooms.get(0).name);
        assertEquals("true", rooms.get(0).isFav);
        assertEquals(50, rooms.get(0).maxUser);

        db.adminRoomDao().deleteAll().blockingAwait();
        db.adminRoomDao().add(new AdminRoom("u1", "r1")).blockingAwait();
        db.adminRoomDao().add(new AdminRoom("u2", "r1")).blockingAwait();
        // This repeats the first (u1, r1) pair and must end in an error, so the pair cannot be
        // stored twice. test() with awaitDone asserts the error, where blockingAwait would throw
        // out of the test.
        db.adminRoomDao().add(new AdminRoom("u1", "r1")).test().awaitDone(5, TimeUnit.SECONDS).assertError(Throwable.class);
        // The comparison relies on AdminRoom equality and on rows coming back in insertion order,
        // u1 then u2.
        assertEquals(List.of(new AdminRoom("u1", "r1"), new AdminRoom("u2", "r1")), read(db.adminRoomDao().loadAdminByIdRoom("r1")));

        db.compteurDao().deleteAll().blockingAwait();
        db.compteurDao().insert(new Compteur("2024-01-01", "2024-01-02")).blockingAwait();
        List<Compteur> counters = read(db.compteurDao().getAll());
        assertEquals("2024-01-01", counters.get(0).dateDebut);
        assertEquals("2024-01-02", counters.get(0).dateFin);

        db.messageRoomDao().deleteAll().blockingAwait();
        // Only the body, user, room and message ids matter here; the remaining constructor
        // arguments are filler.
        db.messageRoomDao().insert(new MessageRm("bonjour", "u1", "r1", "m1", "10:00", "Samir", "", "", "", "", "", "", "", "", null, "")).blockingAwait();
        db.messageRoomDao().insert(new MessageRm("salut", "u2", "r2", "m2", "10:01", "Lina", "", "", "", "", "", "", "", "", null, "")).blockingAwait();
        // Deleting by room "r2" removes only the second message, leaving the single body
        // "bonjour".
        db.messageRoomDao().deleteByIdRoom("r2").blockingAwait();
        List<MessageRm> messages = read(db.messageRoomDao().getAll());
        assertEquals(List.of("bonjour"), messages.stream().map(m -> m.body).collect(Collectors.toList()));
    }
}
