/*
 * Creates a table with just an integer _ID key and a text ID when the database is first made. Any
 * version change drops the table and rebuilds it, discarding every stored like.
 */
package com.evmeria.camfind.provider.like;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens LikeProviderMetaData.DATABASE_NAME with the table whose columns LikeTableMetaData names.
 */
public class LikeDatabaseHelper extends SQLiteOpenHelper {

    public LikeDatabaseHelper(Context context) {
        super(context, LikeProviderMetaData.DATABASE_NAME, null, LikeProviderMetaData.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + LikeProviderMetaData.POINTS_TABLE_NAME + " ("
                + LikeTableMetaData._ID + " INTEGER PRIMARY KEY,"
                + LikeTableMetaData.ID + " TEXT"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + LikeProviderMetaData.POINTS_TABLE_NAME);
        onCreate(db);
    }
}
