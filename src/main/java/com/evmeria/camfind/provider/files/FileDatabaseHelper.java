/*
 * Creates the files table when the database is first made: an integer _ID key, a text ID and a
 * text PATH. onUpgrade drops the table and calls onCreate, so any version bump deletes every
 * stored file entry.
 */
package com.evmeria.camfind.provider.files;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens FileProviderMetaData.DATABASE_NAME with the table whose columns FileTableMetaData names.
 */
public class FileDatabaseHelper extends SQLiteOpenHelper {

    public FileDatabaseHelper(Context context) {
        super(context, FileProviderMetaData.DATABASE_NAME, null, FileProviderMetaData.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + FileProviderMetaData.POINTS_TABLE_NAME + " ("
                + FileTableMetaData._ID + " INTEGER PRIMARY KEY,"
                + FileTableMetaData.ID + " TEXT,"
                + FileTableMetaData.PATH + " TEXT"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + FileProviderMetaData.POINTS_TABLE_NAME);
        onCreate(db);
    }
}
