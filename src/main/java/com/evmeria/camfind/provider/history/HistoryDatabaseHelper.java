/*
 * Creates the history table when the database is first made. It has text columns for the id,
 * token, URL, description and timestamp, INTEGER columns for the barcode, sound, not-recognized
 * and focused flags, and REAL columns for the two focus coordinates. onUpgrade drops the table and
 * calls onCreate again, so a version change deletes all history.
 */
package com.evmeria.camfind.provider.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens history.db with the history table whose columns HistoryTableMetaData names.
 */
public class HistoryDatabaseHelper extends SQLiteOpenHelper {

    public HistoryDatabaseHelper(Context context) {
        super(context, HistoryProviderMetaData.DATABASE_NAME, null, HistoryProviderMetaData.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite has no boolean type, so the four flags are stored as INTEGER columns.
        db.execSQL("CREATE TABLE " + HistoryProviderMetaData.POINTS_TABLE_NAME + " ("
                + HistoryTableMetaData._ID + " INTEGER PRIMARY KEY,"
                + HistoryTableMetaData.ID + " TEXT,"
                + HistoryTableMetaData.TOKEN + " TEXT,"
                + HistoryTableMetaData.URL + " TEXT,"
                + HistoryTableMetaData.DESCRIPTION + " TEXT,"
                + HistoryTableMetaData.TIMESTAMP + " TEXT,"
                + HistoryTableMetaData.BARCODE + " INTEGER,"
                + HistoryTableMetaData.SOUND + " INTEGER,"
                + HistoryTableMetaData.NOT_RECOGNIZED + " INTEGER,"
                + HistoryTableMetaData.FOCUSED + " INTEGER,"
                + HistoryTableMetaData.FOCUS_X + " REAL,"
                + HistoryTableMetaData.FOCUS_Y + " REAL"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + HistoryProviderMetaData.POINTS_TABLE_NAME);
        onCreate(db);
    }
}
