/*
 * Creates the stream table when the database is first made: an integer _ID key, text ID, URL and
 * NAME, and INTEGER columns for the like count, favorite count and saved time. onUpgrade drops the
 * table and calls onCreate, so a version change clears every cached stream entry.
 */
package com.evmeria.camfind.provider.stream;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens StreamProviderMetaData.DATABASE_NAME with the table whose columns StreamTableMetaData names.
 */
public class StreamDatabaseHelper extends SQLiteOpenHelper {

    public StreamDatabaseHelper(Context context) {
        super(context, StreamProviderMetaData.DATABASE_NAME, null, StreamProviderMetaData.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID is declared INTEGER PRIMARY KEY, so SQLite assigns it on insert when no value is
        // given.
        db.execSQL("CREATE TABLE " + StreamProviderMetaData.POINTS_TABLE_NAME + " ("
                + StreamTableMetaData._ID + " INTEGER PRIMARY KEY,"
                + StreamTableMetaData.ID + " TEXT,"
                + StreamTableMetaData.URL + " TEXT,"
                + StreamTableMetaData.NAME + " TEXT,"
                + StreamTableMetaData.LIKES_COUNT + " INTEGER,"
                + StreamTableMetaData.FAVORITES_COUNT + " INTEGER,"
                + StreamTableMetaData.SAVED_TIME + " INTEGER"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + StreamProviderMetaData.POINTS_TABLE_NAME);
        onCreate(db);
    }
}
