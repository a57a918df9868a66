/*
 * Creates and versions the app's SQLite database. On first open it runs the create statements of
 * both contracts. On a version change it drops every listed table and rebuilds the schema, which
 * discards stored rows.
 */
package com.evmeria.camfind.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evmeria.camfind.contracts.ImageKeywordsContract;
import com.evmeria.camfind.contracts.ImageRecordsContract;

/**
 * Helper class to manage the app's SQLite database.
 */
public class EvmeRiaSQLiteOpenHelper extends SQLiteOpenHelper {
  private static final String TAG = EvmeRiaSQLiteOpenHelper.class.getSimpleName();
  
  private static final String DATABASE_NAME = "com.camfind.sqlite";
  /**
   * Raising this value makes the next open call onUpgrade, which wipes existing data.
   */
  private static final int DATABASE_VERSION = 2;

  public EvmeRiaSQLiteOpenHelper(final Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    Log.d(TAG, "OnCreate db.");
    // Image record tables are created before keyword tables, and statements run in array order.
    for (final String sql : ImageRecordsContract.SQL_CREATE_TABLES) {
      db.execSQL(sql);
    }
    for (String sql : ImageKeywordsContract.SQL_CREATE_TABLES) {
      db.execSQL(sql);
    }
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, 
	      final int oldVersion, 
	      final int newVersion) {
	Log.d("DBSQlite", "OnCreate upgrade.");
    for (final String imageRecordTable: ImageRecordsContract.TABLE_NAMES) {
      db.execSQL("DROP TABLE IF EXISTS " + imageRecordTable);
    }
    for (final String imageKeywordsTable: ImageKeywordsContract.TABLE_NAMES) {
      db.execSQL("DROP TABLE IF EXISTS " + imageKeywordsTable);
    }
    // Rebuilds the empty schema after the drops, so the database matches a fresh install.
    onCreate(db);
  }
}
