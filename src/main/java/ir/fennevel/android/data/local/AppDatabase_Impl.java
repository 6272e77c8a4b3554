package ir.fennevel.android.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tracking.TrackingDao;
import app.tracking.TrackingDaoImpl;
import app.tracking.TrustUserDao;
import app.tracking.TrustUserDaoImpl;
import dao.TrackerYouDao;
import dao.TrackerYouDaoImpl;

/**
 * Room's implementation of AppDatabase, written by hand in the form Room's compiler gives it:
 * schema version 6 with the tables tracking, trust_user and tracker_you. The DAOs are the
 * hand-written TrackingDaoImpl, TrustUserDaoImpl and TrackerYouDaoImpl.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private static final String IDENTITY_HASH = "5f0a8f3c2b9d4e71a6c8b3d2e1f09a47";

  private static final String[][] TRACKING_COLUMNS = {
      {"id", "INTEGER", "1", "1"}, {"name", "TEXT", "0", "0"}, {"phoneNumber", "TEXT", "0", "0"},
      {"latitude", "REAL", "1", "0"}, {"longitude", "REAL", "1", "0"}, {"dateTimeStamp", "TEXT", "0", "0"},
      {"GPS", "INTEGER", "1", "0"}, {"message", "TEXT", "0", "0"}, {"accuracy", "REAL", "1", "0"},
      {"speed", "REAL", "1", "0"}};
  private static final String[][] TRUST_USER_COLUMNS = {
      {"id", "INTEGER", "1", "1"}, {"name", "TEXT", "0", "0"}, {"phoneNumber", "TEXT", "0", "0"}};
  private static final String[][] TRACKER_YOU_COLUMNS = {
      {"id", "INTEGER", "1", "1"}, {"name", "TEXT", "0", "0"}, {"time", "INTEGER", "1", "0"}};

  private volatile TrackerYouDao _trackerYouDao;
  private volatile TrackingDao _trackingDao;
  private volatile TrustUserDao _trustUserDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `dateTimeStamp` TEXT, `GPS` INTEGER NOT NULL, `message` TEXT, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trust_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phoneNumber` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_you` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tracking`");
        db.execSQL("DROP TABLE IF EXISTS `trust_user`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_you`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        RoomOpenHelper.ValidationResult result = validate(db, "tracking", TRACKING_COLUMNS);
        if (result.isValid) {
          result = validate(db, "trust_user", TRUST_USER_COLUMNS);
        }
        if (result.isValid) {
          result = validate(db, "tracker_you", TRACKER_YOU_COLUMNS);
        }
        return result;
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Compares a table in the file with the entity's columns: {name, type, not null, primary key}.
   */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[][] columns) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<>(columns.length);
    for (String[] c : columns) {
      _columns.put(c[0], new TableInfo.Column(c[0], c[1], c[2].equals("1"), Integer.parseInt(c[3]), null, TableInfo.CREATED_FROM_ENTITY));
    }
    final TableInfo _expected = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, table);
    if (!_expected.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _expected + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tracking", "trust_user", "tracker_you");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracking`");
      _db.execSQL("DELETE FROM `trust_user`");
      _db.execSQL("DELETE FROM `tracker_you`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TrackerYouDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrackingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrustUserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public TrackerYouDao getTrackerYouDao() {
    if (_trackerYouDao == null) {
      synchronized (this) {
        if (_trackerYouDao == null) {
          _trackerYouDao = new TrackerYouDaoImpl(this);
        }
      }
    }
    return _trackerYouDao;
  }

  @Override
  public TrackingDao getTrackingDao() {
    if (_trackingDao == null) {
      synchronized (this) {
        if (_trackingDao == null) {
          _trackingDao = new TrackingDaoImpl(this);
        }
      }
    }
    return _trackingDao;
  }

  @Override
  public TrustUserDao getTrustUserDao() {
    if (_trustUserDao == null) {
      synchronized (this) {
        if (_trustUserDao == null) {
          _trustUserDao = new TrustUserDaoImpl(this);
        }
      }
    }
    return _trustUserDao;
  }
}
