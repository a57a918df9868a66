/*
 * Image record table access. Every operation behaves as in the base class, because the update
 * override only delegates to it.
 */
package com.evmeria.camfind.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class ImageRecordsSqliteHelper extends BaseSqliteHelper {

  public ImageRecordsSqliteHelper(final Context context,
      final SQLiteOpenHelper openHelper,
      final String tableName) {
    super(context, openHelper, tableName);
  }
  
  @Override
  public int update(final ContentValues values,
      final String selection,
      final String[] selectionArgs) {
    return super.update(values, selection, selectionArgs);
  }
}
