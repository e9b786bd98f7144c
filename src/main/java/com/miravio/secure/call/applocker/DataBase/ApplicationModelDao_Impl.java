/*
 * Maps AppInfo objects to and from rows of the ApplicationModel table. The constructor builds
 * three adapters once, and they bind an AppInfo's fields for insert, delete by id and update by
 * id. Each write runs in its own transaction. The two queries read each cursor row into a new
 * AppInfo and always close the cursor and release the pooled statement in a finally block.
 */
package com.miravio.secure.call.applocker.DataBase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.miravio.secure.call.applocker.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class ApplicationModelDao_Impl implements ApplicationModelDao {
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<AppInfo> deletionAdapter;
    private final EntityInsertionAdapter<AppInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AppInfo> updateAdapter;

    /**
     * All three adapters are bound to the same database, so their statements run on the connection
     * and transaction the write methods open.
     */
    public ApplicationModelDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AppInfo>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo appInfo) {
                // With nullif(?, 0) in the query, a uid of 0 becomes NULL and SQLite assigns the
                // next AUTOINCREMENT id. For example, a uid of 0 gets a new id, while a uid of 7
                // is stored as row 7 and aborts if 7 already exists.
                statement.bindLong(1, appInfo.uid);
                String label = appInfo.label;
                // A null label or package is written as SQL NULL instead of failing the bind.
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                String packageName = appInfo.packageName;
                if (packageName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packageName);
                }
                // The boolean is stored as 1 or 0, and the readers below turn any nonzero value
                // back into true.
                statement.bindLong(4, appInfo.locked ? 1 : 0);
                // icon is kept in the Icon column and read back from it.
                statement.bindLong(5, appInfo.icon);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate id or a duplicate (AppPackag, AppName) pair throw.
                // Because insert never reaches setTransactionSuccessful in that case, the write is
                // rolled back.
                return "INSERT OR ABORT INTO `ApplicationModel` (`id`,`AppName`,`AppPackag`,`IsLocke`,`Icon`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo appInfo) {
                // Only uid is bound, so the other fields are ignored. A uid that matches no row
                // deletes nothing.
                statement.bindLong(1, appInfo.uid);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ApplicationModel` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(roomDatabase) {

            @Override
            public void bind(SupportSQLiteStatement statement, AppInfo appInfo) {
                // Parameter 1 sets the id and parameter 6 selects the row, and both come from the
                // same uid, so a row's id never changes here.
                statement.bindLong(1, appInfo.uid);
                String label = appInfo.label;
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                String packageName = appInfo.packageName;
                if (packageName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packageName);
                }
                statement.bindLong(4, appInfo.locked ? 1 : 0);
                statement.bindLong(5, appInfo.icon);
                statement.bindLong(6, appInfo.uid);
            }

            @Override
            public String createQuery() {
                // Changing the label or package to a pair another row already holds aborts on the
                // unique index.
                return "UPDATE OR ABORT `ApplicationModel` SET `id` = ?,`AppName` = ?,`AppPackag` = ?,`IsLocke` = ?,`Icon` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public List<AppInfo> findByPackage(String packageName) {
        // A null package is bound as NULL, and AppPackag = NULL matches no row in SQL, so the
        // result is an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ApplicationModel WHERE  AppPackag=?", 1);
        if (packageName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packageName);
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor is used directly, without copying it into memory, and no cancellation signal
        // is passed.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppName");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppPackag");
            int lockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsLocke");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Icon");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                appInfo.uid = cursor.getInt(idIndex);
                appInfo.label = cursor.getString(labelIndex);
                appInfo.packageName = cursor.getString(packageNameIndex);
                // Any nonzero IsLocke value reads as locked, and only 0 reads as unlocked.
                boolean locked = true;
                if (cursor.getInt(lockedIndex) == 0) {
                    locked = false;
                }
                appInfo.locked = locked;
                appInfo.icon = cursor.getInt(iconIndex);
                arrayList.add(appInfo);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the statement back to the query pool happen even
            // when reading throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(AppInfo appInfo) {
        // If the adapter throws, endTransaction runs without setTransactionSuccessful, so the
        // insert is rolled back and the exception propagates.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(appInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(AppInfo appInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of rows deleted is discarded, so callers cannot tell whether a row
            // matched.
            this.deletionAdapter.handle(appInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(AppInfo appInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An AppInfo whose uid matches no row updates nothing, and no error is raised.
            this.updateAdapter.handle(appInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<AppInfo> getAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
        // table gives an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select * FROM ApplicationModel ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppName");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AppPackag");
            int lockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsLocke");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Icon");
            // The list is sized from the cursor's row count before the rows are read.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                appInfo.uid = cursor.getInt(idIndex);
                appInfo.label = cursor.getString(labelIndex);
                appInfo.packageName = cursor.getString(packageNameIndex);
                boolean locked = true;
                if (cursor.getInt(lockedIndex) == 0) {
                    locked = false;
                }
                appInfo.locked = locked;
                appInfo.icon = cursor.getInt(iconIndex);
                arrayList.add(appInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
