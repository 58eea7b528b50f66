/*
 * Entry point to the app's Room database. getInstance builds one shared instance on first use from
 * the application context. It uses a volatile field and a second null check inside the lock, so
 * two threads calling at once still build only one instance. allowMainThreadQueries lets DAO calls
 * run on the main thread, while databaseExecutor offers four threads for work kept off it.
 */
package com.galvenix.dnschanger.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galvenix.dnschanger.db.dao.DnsProfileDao;
import com.galvenix.dnschanger.db.dao.DnsServerDao;
import com.galvenix.dnschanger.db.dao.ExcludeAppDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Database extends RoomDatabase {
    private static final int THREAD_COUNT = 4;
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(THREAD_COUNT);

    private static volatile Database instance;

    public static Database getInstance(Context context) {
        if(instance == null) {
            synchronized (Database.class) {
                if(instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), Database.class, "GalveNixDnsChangerDatabase").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract DnsServerDao getDnsServerDao();

    public abstract ExcludeAppDao getExcludeAppDao();

    public abstract DnsProfileDao getIspInfoDao();
}
