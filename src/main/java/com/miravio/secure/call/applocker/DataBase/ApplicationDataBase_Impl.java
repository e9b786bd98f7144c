/*
 * Implements ApplicationDataBase for one ApplicationModel table at schema version 1.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops and validates that table
 * and passes create, open and destructive-migration events to any registered callbacks. The DAO is
 * made once on first request and shared by later callers. clearAllTables empties the table and
 * then compacts the file.
 */
package com.miravio.secure.call.applocker.DataBase;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ApplicationDataBase_Impl extends ApplicationDataBase {
    private volatile ApplicationModelDao applicationModelDao;

    @Override 
    public ApplicationModelDao applicationModelDao() {
        ApplicationModelDao applicationModelDao;
        // The fast path reads the volatile field without locking. The synchronized block checks it
        // again, so two racing threads still end up sharing a single ApplicationModelDao_Impl.
        if (this.applicationModelDao != null) {
            return this.applicationModelDao;
        }
        synchronized (this) {
            if (this.applicationModelDao == null) {
                this.applicationModelDao = new ApplicationModelDao_Impl(this);
            }
            applicationModelDao = this.applicationModelDao;
        }
        return applicationModelDao;
    }

    @Override 
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ApplicationModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged changes into the main
            // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open, and it reclaims the pages that the delete freed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only ApplicationModel is observed, with no shadow tables and no views, so invalidation
        // observers hear about changes to that one table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ApplicationModel");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1. The first hash string equals the one
        // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored
        // value with it on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AppName` TEXT, `AppPackag` TEXT, `IsLocke` INTEGER NOT NULL, `Icon` INTEGER NOT NULL)");
                // Two rows may share a package or a name but not both. An insert or update that
                // repeats an existing (AppPackag, AppName) pair fails with a constraint error.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ApplicationModel_AppPackag_AppName` ON `ApplicationModel` (`AppPackag`, `AppName`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b52ff7494b1c7ecfe3d21d99b257785')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs on destructive migration, which getInstance enables. The table is dropped
                // first, then each registered callback's onDestructiveMigration runs in list
                // order.
                db.execSQL("DROP TABLE IF EXISTS `ApplicationModel`");
                if (ApplicationDataBase_Impl.this.mCallbacks != null) {
                    int size = ApplicationDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ApplicationDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override 
            protected void onCreate(SupportSQLiteDatabase db) {
                if (ApplicationDataBase_Impl.this.mCallbacks != null) {
                    int size = ApplicationDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ApplicationDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first because the invalidation tracker and the callbacks both
                // work on this open connection.
                ApplicationDataBase_Impl.this.mDatabase = db;
                ApplicationDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (ApplicationDataBase_Impl.this.mCallbacks != null) {
                    int size = ApplicationDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ApplicationDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected schema mirrors createAllTables. Column arguments are name, type,
                // notNull, primary-key position, default value and origin, so id alone is the
                // primary key and only IsLocke and Icon must be non-null.
                HashMap columns = new HashMap(5);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("AppName", new TableInfo.Column("AppName", "TEXT", false, 0, null, 1));
                columns.put("AppPackag", new TableInfo.Column("AppPackag", "TEXT", false, 0, null, 1));
                columns.put("IsLocke", new TableInfo.Column("IsLocke", "INTEGER", true, 0, null, 1));
                columns.put("Icon", new TableInfo.Column("Icon", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_ApplicationModel_AppPackag_AppName", true, Arrays.asList("AppPackag", "AppName")));
                TableInfo tableInfo = new TableInfo("ApplicationModel", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "ApplicationModel");
                // Any difference in columns, the unique index or foreign keys yields an invalid
                // result. Its message prints both the expected and the found table, and
                // RoomOpenHelper rejects the open with it.
                if (tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ApplicationModel(com.miravio.secure.call.applocker.Models.ApplicationModel).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        }, "0b52ff7494b1c7ecfe3d21d99b257785", "f5e1ffa181ba19f946da3482e6b57f2c");
        // The platform open helper gets the configured file name and this RoomOpenHelper as its
        // callback, so create, migrate and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }
}
