/*
 * Keyword table access that differs from the base class only on insert.
 */
package com.evmeria.camfind.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ImageKeywordsSqliteHelper extends BaseSqliteHelper {

  public ImageKeywordsSqliteHelper(final Context context,
      final SQLiteOpenHelper openHelper,
      final String tableName) {
    super(context, openHelper, tableName);
  }
  
  /**
   * A row that breaks a unique or primary-key constraint is deleted and replaced instead of
   * failing, so a repeated insert returns a new row id rather than -1.
   */
  @Override
  public long insert(final ContentValues values) {
    return getDatabase().insertWithOnConflict(getTable(),
        null,
        values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
