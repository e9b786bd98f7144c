/*
 * Runs the promo app database operations against PromoApp through Room statement helpers. Writes
 * go through three entity adapters and one shared DELETE statement, each inside a
 * begin/set-successful/end transaction, so a thrown exception rolls the write back. Reads acquire
 * a pooled RoomSQLiteQuery, map the cursor, and release both in finally. Filters use the
 * (packageName, type) key or type alone, and a null type binds SQL NULL, which equals nothing, so
 * such calls see or change no rows.
 */
package com.lw.internalmarkiting.data.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lw.internalmarkiting.data.model.PromoApp;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoAppDao_Impl implements PromoAppDao {
  private final RoomDatabase __db;

  // Each adapter compiles its statement once for this database and reuses it across calls.
  private final EntityInsertionAdapter<PromoApp> __insertionAdapterOfPromoApp;

  private final EntityDeletionOrUpdateAdapter<PromoApp> __deletionAdapterOfPromoApp;

  private final EntityDeletionOrUpdateAdapter<PromoApp> __updateAdapterOfPromoApp;

  private final SharedSQLiteStatement __preparedStmtOfClearApps;

  public PromoAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoApp = new EntityInsertionAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes addPromo an upsert: a row with an existing (packageName, type)
        // pair replaces the old row, so every column, accountName included, takes the new values.
        return "INSERT OR REPLACE INTO `PromoApp` (`packageName`,`accountName`,`type`,`adId`,`appName`,`appDescription`,`imageUrl`,`featureUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        // Parameter positions 1 to 8 follow the column list in the query above. Null strings bind
        // NULL, and adId binds as a long.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getAdId());
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getAppDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getFeatureUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureUrl());
        }
      }
    };
    this.__deletionAdapterOfPromoApp = new EntityDeletionOrUpdateAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the primary key pair only, and the other fields of the passed object are
        // ignored.
        return "DELETE FROM `PromoApp` WHERE `packageName` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
      }
    };
    this.__updateAdapterOfPromoApp = new EntityDeletionOrUpdateAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rolls the statement back on a constraint conflict. Positions 9 and 10
        // bind the WHERE key from the same object, so only the row with that key changes. If no
        // row matches, nothing is changed and nothing is inserted.
        return "UPDATE OR ABORT `PromoApp` SET `packageName` = ?,`accountName` = ?,`type` = ?,`adId` = ?,`appName` = ?,`appDescription` = ?,`imageUrl` = ?,`featureUrl` = ? WHERE `packageName` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getAdId());
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getAppDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getFeatureUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureUrl());
        }
        // This is the second binding of the key, for the WHERE clause, and it must carry the same
        // values as positions 1 and 3.
        if (value.getPackageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageName());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
      }
    };
    this.__preparedStmtOfClearApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One compiled statement is shared across clearApps calls: acquire hands it out and
        // release returns it.
        final String _query = "DELETE FROM PromoApp WHERE type= ?";
        return _query;
      }
    };
  }

  @Override
  public Long addPromo(final PromoApp promoApp) {
    // Room throws if this is called inside a suspending transaction. The returned id is the SQLite
    // rowid of the inserted row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPromoApp.insertAndReturnId(promoApp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearApps(final String type) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and is released in finally, so the next
    // caller can reuse it even after an exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearApps.acquire();
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
    __db.beginTransaction();
    try {
      // Example: with rows of type A, A and B, clearApps("A") removes two rows and leaves the B
      // row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearApps.release(_stmt);
    }
  }

  @Override
  public void delete(final PromoApp promoApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete, and a missing row raises no error.
      __deletionAdapterOfPromoApp.handle(promoApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PromoApp> getAllPromo(final String type) {
    // The 1 is the number of bind arguments. The query object comes from a shared pool and must be
    // released, which happens in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PromoApp WHERE type= ?", 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order that SELECT * returns does not matter.
      // A missing column throws IllegalArgumentException.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "appDescription");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "featureUrl");
      // The list is sized to the row count, and an empty result returns an empty list, never null.
      final List<PromoApp> _result = new ArrayList<PromoApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromoApp _item;
        _item = new PromoApp();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        _item.setAccountName(_tmpAccountName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpAdId;
        _tmpAdId = _cursor.getInt(_cursorIndexOfAdId);
        _item.setAdId(_tmpAdId);
        final String _tmpAppName;
        // A NULL in a nullable text column reads back as null.
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpAppDescription;
        _tmpAppDescription = _cursor.getString(_cursorIndexOfAppDescription);
        _item.setAppDescription(_tmpAppDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpFeatureUrl;
        _tmpFeatureUrl = _cursor.getString(_cursorIndexOfFeatureUrl);
        _item.setFeatureUrl(_tmpFeatureUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllPromoCount() {
    // COUNT(packageName) skips NULL packageName values, but that column is NOT NULL, so the result
    // is the total row count across every type. Example: rows of type A, A and B give 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(packageName) FROM PromoApp", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row, and the 0 branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount(final String type) {
    // Gives the same count restricted to one type: for rows A, A and B, getCount("A") returns 2
    // and getCount(null) returns 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(packageName) FROM PromoApp WHERE type= ?", 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final PromoApp promoApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole entity, matched by its own key, is rewritten, and the number of rows changed is
      // not returned.
      __updateAdapterOfPromoApp.handle(promoApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
