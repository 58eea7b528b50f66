package com.galvenix.dnschanger;

import com.galvenix.dnschanger.db.Database;
import java.lang.reflect.Field;

/** Shared test step: the app's Room singleton outlives a Robolectric test, so each test closes it. */
final class TestSupport {
    static void closeDatabase() throws Exception {
        Field f = Database.class.getDeclaredField("instance");
        f.setAccessible(true);
        Database db = (Database) f.get(null);
        if (db != null) db.close();
        f.set(null, null);
    }
}
