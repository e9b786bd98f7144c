/*
 * Defines and opens the Room database holding the ApplicationEntity and Resources tables at schema
 * version 2. createOpenHelper wires a RoomOpenHelper delegate that creates the tables for a new
 * file, drops them on a destructive migration and validates the live schema against the expected
 * columns and indices. On open, the delegate hands the database to the base class, starts the
 * invalidation tracker and then notifies registered callbacks. getThemeDao lazily builds a single
 * ThemesDaoImpl bound to this database, and clearAllTables empties both tables.
 */
package com.miravio.secure.call.ThemeSettings;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ThemesDataBase_Impl extends ThemesDataBase {
    /**
     * volatile, so a DAO built by one thread is fully visible to another thread that reads it
     * without taking the lock.
     */
    private volatile ThemesDao _themesDao;

    @Override
    public ThemesDao getThemeDao() {
        ThemesDao dao;
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads from each building one.
        if (this._themesDao != null) {
            return this._themesDao;
        }
        synchronized (this) {
            if (this._themesDao == null) {
                this._themesDao = new ThemesDaoImpl(this);
            }
            dao = this._themesDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Throws IllegalStateException on the main thread unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ApplicationEntity`");
            writableDatabase.execSQL("DELETE FROM `Resources`");
            super.setTransactionSuccessful();
        } finally {
            // These steps run even when a DELETE throws.
            super.endTransaction();
            // A full WAL checkpoint writes logged changes into the main database file before
            // VACUUM compacts it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped while a caller still holds an
            // outer transaction; endTransaction above closes only this method's nesting level.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Change observers are tracked on these two table names; the empty maps mean no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ApplicationEntity", "Resources");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version; a file stored with another version goes through Room's
        // migration path before this delegate validates it.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // url is the NOT NULL primary key, so each theme is stored once per url, and
                // whenever the key holds, the unique (label, url) index holds too.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationEntity` (`isThemInstalled` INTEGER NOT NULL, `label` TEXT, `image` TEXT, `url` TEXT NOT NULL, PRIMARY KEY(`url`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ApplicationEntity_label_url` ON `ApplicationEntity` (`label`, `url`)");
                // AUTOINCREMENT never reuses an id, even after its row is deleted, so rows
                // inserted with id 0 always get a new id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Resources` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `Res_ID` INTEGER NOT NULL, `Package_Name` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Resources__id` ON `Resources` (`_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; RoomOpenHelper compares it on open with the
                // first hash passed below, so the two strings must stay identical.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73568fb7ea9fb3080ab0fe94cf36df22')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ApplicationEntity`");
                db.execSQL("DROP TABLE IF EXISTS `Resources`");
                if (ThemesDataBase_Impl.this.mCallbacks != null) {
                    int size = ThemesDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemesDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (ThemesDataBase_Impl.this.mCallbacks != null) {
                    int size = ThemesDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemesDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker started before any callback runs,
                // so a callback can already query and observe the database.
                ThemesDataBase_Impl.this.mDatabase = db;
                ThemesDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (ThemesDataBase_Impl.this.mCallbacks != null) {
                    int size = ThemesDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemesDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers Room created before migrating; no FTS tables are
                // declared here, so nothing is removed unless such triggers exist.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap applicationColumns = new HashMap(4);
                // Column arguments are name, SQL type, NOT NULL, primary-key position (0 when
                // outside the key) and default, so url at position 1 is the only key column.
                applicationColumns.put("isThemInstalled", new TableInfo.Column("isThemInstalled", "INTEGER", true, 0, null, 1));
                applicationColumns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                applicationColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                applicationColumns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                HashSet applicationForeignKeys = new HashSet(0);
                HashSet applicationIndices = new HashSet(1);
                applicationIndices.add(new TableInfo.Index("index_ApplicationEntity_label_url", true, Arrays.asList("label", "url")));
                TableInfo expectedApplications = new TableInfo("ApplicationEntity", applicationColumns, applicationForeignKeys, applicationIndices);
                TableInfo existingApplications = TableInfo.read(db, "ApplicationEntity");
                // ApplicationEntity is checked first and a mismatch returns at once, so Resources
                // is checked only when the first table matches; a false result makes Room refuse
                // to open the database.
                if (!expectedApplications.equals(existingApplications)) {
                    return new RoomOpenHelper.ValidationResult(false, "ApplicationEntity(com.miravio.secure.call.ThemeSettings.ThemesModel.ApplicationEntity).\n Expected:\n" + expectedApplications + "\n Found:\n" + existingApplications);
                }
                HashMap resourceColumns = new HashMap(4);
                resourceColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                resourceColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                resourceColumns.put("Res_ID", new TableInfo.Column("Res_ID", "INTEGER", true, 0, null, 1));
                resourceColumns.put("Package_Name", new TableInfo.Column("Package_Name", "TEXT", false, 0, null, 1));
                HashSet resourceForeignKeys = new HashSet(0);
                HashSet resourceIndices = new HashSet(1);
                // false marks this index as not unique, though _id is already unique as the
                // primary key.
                resourceIndices.add(new TableInfo.Index("index_Resources__id", false, Arrays.asList("_id")));
                TableInfo expectedResources = new TableInfo("Resources", resourceColumns, resourceForeignKeys, resourceIndices);
                TableInfo existingResources = TableInfo.read(db, "Resources");
                // Both tables match the expected layout, so validation succeeds with no message.
                if (expectedResources.equals(existingResources)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Resources(com.miravio.secure.call.ThemeSettings.ResourceIDs).\n Expected:\n" + expectedResources + "\n Found:\n" + existingResources);
            }
        }, "73568fb7ea9fb3080ab0fe94cf36df22", "0353f475d2c6b46b9320afea6f42ded1");
        // The helper built above becomes the open callback, so its delegate handles create,
        // upgrade and open for the file named in configuration.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The factory taken from configuration decides how the SQLite file itself is opened.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
