/*
 * Keeps one SQLite table of numbers with a name and a whitelist flag. Inserts and deletes use the
 * writable database. Every single-number lookup goes through readColumn, which matches the exact
 * stored number string and reads the first matching row. getContactsAsJson dumps every row in id
 * order.
 */
package com.miravio.secure.call.SecureCall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored private and whitelisted numbers. isWhiteList holds "true" or "false".
 */
public class FilterDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "FilterNumbers.db";
    private static final String TABLE = "contacts";

    public FilterDatabaseHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the table and every stored
        // number with it.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, Ph_number TEXT, name TEXT, isWhiteList TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertContact(ContactItem item) {
        ContentValues values = new ContentValues();
        values.put("Ph_number", item.phoneNumber);
        values.put("name", item.name);
        // Written as the text "true" or "false"; isWhitelisted reads it back with
        // Boolean.parseBoolean.
        values.put("isWhiteList", String.valueOf(item.whitelisted));
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteContact(ContactItem item) {
        // Deletes by number, not by id, so every row holding that number goes, duplicates
        // included.
        getWritableDatabase().delete(TABLE, "Ph_number = ?", new String[]{item.phoneNumber});
    }

    public JSONArray getContactsAsJson() {
        JSONArray array = new JSONArray();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                row.put("id", cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                row.put("Ph_number", cursor.getString(cursor.getColumnIndexOrThrow("Ph_number")));
                row.put("name", cursor.getString(cursor.getColumnIndexOrThrow("name")));
                row.put("isWhiteList", cursor.getString(cursor.getColumnIndexOrThrow("isWhiteList")));
                array.put(row);
            }
        } catch (JSONException e) {
            // A JSONException ends the loop; the rows already added are still returned.
            e.printStackTrace();
        }
        return array;
    }

    public boolean containsNumber(String number) {
        return readColumn(number, "id") != null;
    }

    public boolean isWhitelisted(String number) {
        // parseBoolean gives false for a missing number (null), for "false", and for any other
        // text.
        return Boolean.parseBoolean(readColumn(number, "isWhiteList"));
    }

    public String getNameByNumber(String number) {
        String name = readColumn(number, "name");
        // A number that isn't stored, or a row with a null name, yields "" instead of null.
        return name == null ? "" : name;
    }

    private String readColumn(String number, String column) {
        // A null number skips the query, so containsNumber gives false, isWhitelisted false and
        // getNameByNumber "".
        if (number == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{column}, "Ph_number = ?", new String[]{number}, null, null, null)) {
            // Only the first matching row is read; the query has no ordering, so with duplicate
            // numbers which row comes first is not fixed.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
