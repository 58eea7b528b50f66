/*
 * Room's concrete implementation of Database. createOpenDelegate describes schema version 1: it
 * creates or drops the dns_servers, exclude_apps and isp_info tables, and on open it compares each
 * existing table against the expected columns. The invalidation tracker watches those three tables
 * so observers learn of writes. Each DAO getter builds its DAO once per database and reuses it
 * afterwards.
 */
package com.galvenix.dnschanger.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.galvenix.dnschanger.db.dao.DnsProfileDao;
import com.galvenix.dnschanger.db.dao.DnsServerDao;
import com.galvenix.dnschanger.db.dao.DnsServerDaoImpl;
import com.galvenix.dnschanger.db.dao.ExcludeAppDao;
import com.galvenix.dnschanger.db.dao.ExcludeAppDaoImpl;
import com.galvenix.dnschanger.db.dao.IspInfoDao_Impl;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // The three DAO fields are volatile so the unlocked first check in each getter sees a DAO fully
  // built by another thread.
  private volatile DnsServerDao _dnsServerDao;

  private volatile ExcludeAppDao _excludeAppDao;

  private volatile DnsProfileDao _ispInfoDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The first string is the schema identity that createAllTables also stores in
    // room_master_table; Room compares the stored value with it when opening an existing file.
    return new RoomOpenDelegate(1, "78ed4313867ecdcf40aa0892153ae490", "7bb63c60941e7b0a76e52a53ea7eac29") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // The column names, types and NOT NULL flags here must stay identical to the expectations
        // in onValidateSchema, or a freshly created database fails validation on its next open.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `dns_servers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_name` TEXT, `about` TEXT, `features` TEXT, `dns1_v4` TEXT, `dns2_v4` TEXT, `dns1_v6` TEXT, `dns2_v6` TEXT, `is_custom` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `exclude_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `internet_permission` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `system_app` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `isp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ip_address` TEXT, `isp` TEXT)");
        // Storing under a fixed id with INSERT OR REPLACE keeps exactly one identity row,
        // overwriting it rather than adding a duplicate.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78ed4313867ecdcf40aa0892153ae490')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // Only the three data tables are dropped; room_master_table stays.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `dns_servers`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `exclude_apps`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `isp_info`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Sets up change tracking on each opened connection, which the invalidation tracker needs
        // before it can report writes.
        Database_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Clears any full-text-search sync triggers before migrations run; none of the tables
        // declared here is full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // Each Column holds a name, type, not-null flag, primary-key position and default. For
        // example, id is INTEGER, not null and at key position 1, while server_name is nullable
        // TEXT at position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDnsServers = new HashMap<String, TableInfo.Column>(9);
        _columnsDnsServers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("server_name", new TableInfo.Column("server_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("dns1_v4", new TableInfo.Column("dns1_v4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("dns2_v4", new TableInfo.Column("dns2_v4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("dns1_v6", new TableInfo.Column("dns1_v6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("dns2_v6", new TableInfo.Column("dns2_v6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDnsServers.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDnsServers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDnsServers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDnsServers = new TableInfo("dns_servers", _columnsDnsServers, _foreignKeysDnsServers, _indicesDnsServers);
        // TableInfo.read loads the table as it actually exists in the file. Any difference from
        // the expected columns, foreign keys or indices returns a failed result carrying both
        // descriptions, and the remaining tables are not checked.
        final TableInfo _existingDnsServers = TableInfo.read(db, "dns_servers");
        if (!_infoDnsServers.equals(_existingDnsServers)) {
          return new RoomOpenDelegate.ValidationResult(false, "dns_servers(com.galvenix.dnschanger.models.DnsServer).\n"
                  + " Expected:\n" + _infoDnsServers + "\n"
                  + " Found:\n" + _existingDnsServers);
        }
        // In exclude_apps the internet_permission, last_updated and system_app columns are NOT
        // NULL integers, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsExcludeApps = new HashMap<String, TableInfo.Column>(6);
        _columnsExcludeApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludeApps.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludeApps.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludeApps.put("internet_permission", new TableInfo.Column("internet_permission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludeApps.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludeApps.put("system_app", new TableInfo.Column("system_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExcludeApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExcludeApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExcludeApps = new TableInfo("exclude_apps", _columnsExcludeApps, _foreignKeysExcludeApps, _indicesExcludeApps);
        final TableInfo _existingExcludeApps = TableInfo.read(db, "exclude_apps");
        if (!_infoExcludeApps.equals(_existingExcludeApps)) {
          return new RoomOpenDelegate.ValidationResult(false, "exclude_apps(com.galvenix.dnschanger.models.ExcludeApp).\n"
                  + " Expected:\n" + _infoExcludeApps + "\n"
                  + " Found:\n" + _existingExcludeApps);
        }
        // isp_info holds only the key and two nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsIspInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsIspInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIspInfo.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIspInfo.put("isp", new TableInfo.Column("isp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIspInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIspInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIspInfo = new TableInfo("isp_info", _columnsIspInfo, _foreignKeysIspInfo, _indicesIspInfo);
        final TableInfo _existingIspInfo = TableInfo.read(db, "isp_info");
        if (!_infoIspInfo.equals(_existingIspInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "isp_info(com.galvenix.dnschanger.models.ISPInfo).\n"
                  + " Expected:\n" + _infoIspInfo + "\n"
                  + " Found:\n" + _existingIspInfo);
        }
        // Reached only when all three tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables and no views, so only the three named tables
    // are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dns_servers","exclude_apps","isp_info");
  }

  @Override
  public void clearAllTables() {
    // The false argument tells the clear that no foreign keys exist; rows in all three tables are
    // deleted.
    super.performClear(false, "dns_servers", "exclude_apps", "isp_info");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO interface, the type converters its implementation declares it needs, so
    // Room can check that they were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DnsServerDao.class, DnsServerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExcludeAppDao.class, ExcludeAppDaoImpl.getRequiredConverters());
    // The DnsProfileDao entry draws its converters from IspInfoDao_Impl, the class getIspInfoDao
    // creates.
    _typeConvertersMap.put(DnsProfileDao.class, IspInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because version 1 has no automatic migrations, so no specs or migrations are
    // returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DnsServerDao getDnsServerDao() {
    // Once the DAO exists this path returns it without locking; the second null check under the
    // lock keeps two racing threads from each building one.
    if (_dnsServerDao != null) {
      return _dnsServerDao;
    } else {
      synchronized(this) {
        if(_dnsServerDao == null) {
          _dnsServerDao = new DnsServerDaoImpl(this);
        }
        return _dnsServerDao;
      }
    }
  }

  @Override
  public ExcludeAppDao getExcludeAppDao() {
    // Same once-only construction as getDnsServerDao, locking on this database.
    if (_excludeAppDao != null) {
      return _excludeAppDao;
    } else {
      synchronized(this) {
        if(_excludeAppDao == null) {
          _excludeAppDao = new ExcludeAppDaoImpl(this);
        }
        return _excludeAppDao;
      }
    }
  }

  @Override
  public DnsProfileDao getIspInfoDao() {
    // Same once-only construction as the other getters, locking on this database.
    if (_ispInfoDao != null) {
      return _ispInfoDao;
    } else {
      synchronized(this) {
        if(_ispInfoDao == null) {
          // getIspInfoDao returns a DnsProfileDao, backed here by IspInfoDao_Impl.
          _ispInfoDao = new IspInfoDao_Impl(this);
        }
        return _ispInfoDao;
      }
    }
  }
}
