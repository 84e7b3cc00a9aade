package com.elrimex.saint_michel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The nine novena dates, dd/MM/yyyy, one row a day with ids 1 to 9.
 */
public class DataBaseDate extends SQLiteOpenHelper {
    private static final String TABLE = "dates";

    public DataBaseDate(Context context) {
        super(context, "novena.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True while no date is stored. */
    public boolean isEmpty() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE) == 0;
    }

    /** Adds a row with the next id. */
    public void writeToDB(String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** id holds the row id as its only element. */
    public void rewriteDb(String[] id, String date) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        getWritableDatabase().update(TABLE, values, "id = ?", id);
    }

    /** The stored date of that row, or null while the row is missing. */
    public String getDateById(int id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "date" }, "id = ?",
                new String[] { String.valueOf(id) }, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
