/*
 * Implements the Room database for AppDataBase at schema version 4, with the single PromoApp
 * table. createOpenHelper wires a delegate that SQLite opening calls to create, drop, validate and
 * open the schema. onOpen stores the connection and starts the invalidation tracker, which watches
 * only PromoApp. promoAppDao lazily creates one DAO bound to this database, and clearAllTables
 * empties the table off the main thread.
 */
package com.lw.internalmarkiting.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AppDataBase_Impl extends AppDataBase {
  private volatile PromoAppDao _promoAppDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version. The two hash strings let Room detect a
    // stored schema that differs from this code.
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // The primary key is the pair (packageName, type), so one package may hold one row per
            // type.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `accountName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash that Room compares on later opens, and it must match the
            // hash passed to RoomOpenHelper below.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fcc36e4182b88dd84497e91f054b7fc')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Runs during destructive migration; registered callbacks are told after the table is
            // dropped, and Room then recreates the table through createAllTables.
            _db.execSQL("DROP TABLE IF EXISTS `PromoApp`");
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          @Override
          protected void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // Keeps the opened connection for the base class before callbacks run, so the
            // invalidation tracker and the callbacks work on it.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
          }

          @Override
          protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Builds the expected column set. The boolean of each Column is NOT NULL, and the next
            // number is its primary-key position: packageName 1, type 2, the rest 0. Example: a
            // stored table lacking accountName differs, so validation fails and the open reports
            // Expected and Found.
            final HashMap<String, TableInfo.Column> _columnsPromoApp = new HashMap<String, TableInfo.Column>(8);
            _columnsPromoApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
            _columnsPromoApp.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
            _columnsPromoApp.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
            _columnsPromoApp.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, 1));
            _columnsPromoApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
            _columnsPromoApp.put("appDescription", new TableInfo.Column("appDescription", "TEXT", false, 0, null, 1));
            _columnsPromoApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
            _columnsPromoApp.put("featureUrl", new TableInfo.Column("featureUrl", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysPromoApp = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesPromoApp = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoPromoApp = new TableInfo("PromoApp", _columnsPromoApp, _foreignKeysPromoApp, _indicesPromoApp);
            final TableInfo _existingPromoApp = TableInfo.read(_db, "PromoApp");
            if (! _infoPromoApp.equals(_existingPromoApp)) {
              return new RoomOpenHelper.ValidationResult(false, "PromoApp(com.lw.internalmarkiting.data.model.PromoApp).\n"
                  + " Expected:\n" + _infoPromoApp + "\n"
                  + " Found:\n" + _existingPromoApp);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "1fcc36e4182b88dd84497e91f054b7fc", "13642708ea2c08911458c7f0b6c9f6da");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PromoApp is tracked, so observers are notified of changes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PromoApp");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PromoApp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the full WAL checkpoint writes the deleted pages back to the
      // main file and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped
      // while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PromoAppDao promoAppDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from creating separate DAOs.
    if (_promoAppDao != null) {
      return _promoAppDao;
    } else {
      synchronized(this) {
        if(_promoAppDao == null) {
          _promoAppDao = new PromoAppDao_Impl(this);
        }
        return _promoAppDao;
      }
    }
  }
}
