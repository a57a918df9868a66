/*
 * Creates the favorites table with an integer _ID key and text ID and TIMESTAMP columns when the
 * file is first made. On any version change it drops the table and rebuilds it, so every stored
 * favorite is lost.
 */
package com.evmeria.camfind.provider.favorite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens FavoriteProviderMetaData.DATABASE_NAME with the table whose columns FavoriteTableMetaData names.
 */
public class FavoriteDatabaseHelper extends SQLiteOpenHelper {

    public FavoriteDatabaseHelper(Context context) {
        super(context, FavoriteProviderMetaData.DATABASE_NAME, null, FavoriteProviderMetaData.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes _ID the row id, which SQLite fills in on insert.
        db.execSQL("CREATE TABLE " + FavoriteProviderMetaData.POINTS_TABLE_NAME + " ("
                + FavoriteTableMetaData._ID + " INTEGER PRIMARY KEY,"
                + FavoriteTableMetaData.ID + " TEXT,"
                + FavoriteTableMetaData.TIMESTAMP + " TEXT"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + FavoriteProviderMetaData.POINTS_TABLE_NAME);
        onCreate(db);
    }
}
