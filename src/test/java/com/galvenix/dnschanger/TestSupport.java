package com.galvenix.dnschanger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvenix.dnschanger.db.Database;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared test step: the app's Room singleton outlives a Robolectric test, so each test closes it. */
final class TestSupport {
    /**
     * Clearing the static field makes the next access build a new database. A null instance is
     * allowed.
     */
    static void closeDatabase() throws Exception {
        Field f = Database.class.getDeclaredField("instance");
        f.setAccessible(true);
        Database db = (Database) f.get(null);
        if (db != null) db.close();
        f.set(null, null);
    }

    /** Lets the main looper and the app's worker threads run until done holds (fails after ~15 s). */
    static void waitFor(BooleanSupplier done) throws Exception {
        // Each round advances looper time 100 ms and sleeps 50 ms of real time so worker threads
        // can progress.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
