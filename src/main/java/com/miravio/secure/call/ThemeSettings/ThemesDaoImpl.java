/*
 * Implements ThemesDao over a RoomDatabase with SQL text written for the ApplicationEntity and
 * Resources tables that ThemesDataBase_Impl creates. The constructor builds four statement
 * adapters: theme insert, resource insert, theme delete by url and resource update. Each write
 * method runs its adapter in a transaction that commits only if the adapter returns without
 * throwing. Each read method acquires a pooled RoomSQLiteQuery, binds any arguments, copies every
 * cursor row into a new object and frees cursor and query in a finally block. Every method first
 * asserts that it is not running inside a suspending transaction.
 */
package com.miravio.secure.call.ThemeSettings;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ThemesDaoImpl implements ThemesDao {
    /**
     * Shared by all adapters and queries; every read, write and transaction goes through this one
     * database.
     */
    private final RoomDatabase __db;
    /**
     * Built once here and reused, so each call binds fresh values into the same compiled INSERT.
     */
    private final EntityInsertionAdapter<ThemeResponse.ThemeApplication> __insertionAdapterOfApplicationEntity;
    private final EntityInsertionAdapter<ResourceEntity> __insertionAdapterOfResourceEntity;
    /**
     * Deletes by url only; the other fields of the passed object play no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<ThemeResponse.ThemeApplication> __deletionAdapterOfApplicationEntity;
    // Runs an UPDATE keyed on the resource id.
    private final EntityDeletionOrUpdateAdapter<ResourceEntity> __updateAdapterOfResourceEntity;

    public ThemesDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfApplicationEntity = new EntityInsertionAdapter<ThemeResponse.ThemeApplication>(db) {

            @Override
            public String createQuery() {
                // OR ABORT: a theme whose url already exists, or whose url is null, breaks the
                // primary key or NOT NULL rule, so the insert throws and insertApplication rolls
                // its transaction back.
                return "INSERT OR ABORT INTO `ApplicationEntity` (`isThemInstalled`,`label`,`image`,`url`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ThemeResponse.ThemeApplication applicationEntity) {
                // SQLite has no boolean type, so installed is stored as 1 or 0 and the readers
                // turn any non-zero value back into true.
                statement.bindLong(1, applicationEntity.isInstalled() ? 1 : 0);
                // Null strings are bound with bindNull because bindString rejects null.
                if (applicationEntity.getLabel() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, applicationEntity.getLabel());
                }
                if (applicationEntity.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, applicationEntity.getImage());
                }
                if (applicationEntity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, applicationEntity.getUrl());
                }
            }
        };
        this.__insertionAdapterOfResourceEntity = new EntityInsertionAdapter<ResourceEntity>(db) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT picks the id: a new
                // ResourceEntity with id 0 gets the next id above any ever used, while id 12 is
                // stored as 12 and aborts if row 12 already exists.
                return "INSERT OR ABORT INTO `Resources` (`_id`,`name`,`Res_ID`,`Package_Name`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ResourceEntity resourceEntity) {
                // Bound as-is; the nullif in the SQL handles the 0 case.
                statement.bindLong(1, resourceEntity.id);
                String name = resourceEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                // resId is a primitive int, so a number is always bound and the NOT NULL on Res_ID
                // always holds.
                statement.bindLong(3, resourceEntity.resId);
                String packageName = resourceEntity.packageName;
                if (packageName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, packageName);
                }
            }
        };
        this.__deletionAdapterOfApplicationEntity = new EntityDeletionOrUpdateAdapter<ThemeResponse.ThemeApplication>(db) {

            @Override
            public String createQuery() {
                // A null url binds NULL, and url = NULL is never true in SQL, so nothing is
                // deleted.
                return "DELETE FROM `ApplicationEntity` WHERE `url` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ThemeResponse.ThemeApplication applicationEntity) {
                if (applicationEntity.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, applicationEntity.getUrl());
                }
            }
        };
        this.__updateAdapterOfResourceEntity = new EntityDeletionOrUpdateAdapter<ResourceEntity>(db) {

            @Override
            public String createQuery() {
                // The id fills both the new _id and the WHERE key, so a row never changes its id;
                // if no row has that id, nothing is updated and no error is raised.
                return "UPDATE OR ABORT `Resources` SET `_id` = ?,`name` = ?,`Res_ID` = ?,`Package_Name` = ? WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ResourceEntity resourceEntity) {
                statement.bindLong(1, resourceEntity.id);
                String name = resourceEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                statement.bindLong(3, resourceEntity.resId);
                String packageName = resourceEntity.packageName;
                if (packageName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, packageName);
                }
                statement.bindLong(5, resourceEntity.id);
            }
        };
    }

    @Override
    public List<ThemeResponse.ThemeApplication> findApplicationsByUrl(String url) {
        // Room pools these query objects; acquire takes one sized for one argument, and the
        // release in the finally block returns it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM APPLICATIONENTITY WHERE url=?", 1);
        // A null url binds NULL, which url=? never matches, so the result is an empty list.
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory first, and null means the query has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so SELECT * works whatever the column order; a missing
            // column throws IllegalArgumentException before any row is read.
            int installedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isThemInstalled");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            // getCount only sets the list's starting capacity; rows are still copied one at a
            // time.
            ArrayList<ThemeResponse.ThemeApplication> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ThemeResponse.ThemeApplication applicationEntity = new ThemeResponse.ThemeApplication();
                applicationEntity.setInstalled(cursor.getInt(installedIndex) != 0);
                // getString returns null for a NULL label or image, so those fields may come back
                // null.
                applicationEntity.setLabel(cursor.getString(labelIndex));
                applicationEntity.setImage(cursor.getString(imageIndex));
                applicationEntity.setUrl(cursor.getString(urlIndex));
                arrayList.add(applicationEntity);
            }
            return arrayList;
        } finally {
            // Inside finally, so the cursor is closed and the query returned to the pool even when
            // a column lookup or row read throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ResourceEntity> findResourcesByPackageAndName(String packageName, String name) {
        // Both values must match exactly. A null packageName or name binds NULL, and = NULL
        // matches no row, so rows whose name or Package_Name is NULL can never be found here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resources WHERE Package_Name=? AND name=?", 2);
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int resIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Res_ID");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Package_Name");
            ArrayList<ResourceEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ResourceEntity resourceEntity = new ResourceEntity();
                // _id is read as a long to fit the id field; Res_ID is read with getInt into the
                // int resId.
                resourceEntity.id = cursor.getLong(idIndex);
                resourceEntity.name = cursor.getString(nameIndex);
                resourceEntity.resId = cursor.getInt(resIdIndex);
                resourceEntity.packageName = cursor.getString(packageNameIndex);
                arrayList.add(resourceEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void updateResource(ResourceEntity resource) {
        this.__db.assertNotSuspendingTransaction();
        // The transaction commits only if setTransactionSuccessful is reached; if handle throws,
        // endTransaction rolls the update back and the exception reaches the caller.
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfResourceEntity.handle(resource);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertResource(ResourceEntity resource) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // With id 0 a new row is created; a nonzero id that already exists breaks the primary
            // key, so insert throws and the transaction is rolled back.
            this.__insertionAdapterOfResourceEntity.insert(resource);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertApplication(ThemeResponse.ThemeApplication application) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Throws on a duplicate or null url, which leaves the transaction unmarked, so
            // endTransaction rolls it back.
            this.__insertionAdapterOfApplicationEntity.insert(application);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ResourceEntity> findResourcesByPackage(String packageName) {
        // Same row mapping as findResourcesByPackageAndName, filtered on the package only; a null
        // packageName gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resources WHERE Package_Name=?", 1);
        if (packageName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int resIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Res_ID");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Package_Name");
            ArrayList<ResourceEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ResourceEntity resourceEntity = new ResourceEntity();
                resourceEntity.id = cursor.getLong(idIndex);
                resourceEntity.name = cursor.getString(nameIndex);
                resourceEntity.resId = cursor.getInt(resIdIndex);
                resourceEntity.packageName = cursor.getString(packageNameIndex);
                arrayList.add(resourceEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ThemeResponse.ThemeApplication> getAllApplications() {
        // No arguments, so the query is acquired with zero bindings; an empty table yields an
        // empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ApplicationEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int installedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isThemInstalled");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            ArrayList<ThemeResponse.ThemeApplication> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ThemeResponse.ThemeApplication applicationEntity = new ThemeResponse.ThemeApplication();
                applicationEntity.setInstalled(cursor.getInt(installedIndex) != 0);
                applicationEntity.setLabel(cursor.getString(labelIndex));
                applicationEntity.setImage(cursor.getString(imageIndex));
                applicationEntity.setUrl(cursor.getString(urlIndex));
                arrayList.add(applicationEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteApplication(ThemeResponse.ThemeApplication application) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows removed, which is dropped here, so deleting an
            // unknown url is not an error.
            this.__deletionAdapterOfApplicationEntity.handle(application);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
