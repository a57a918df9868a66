/*
 * Wraps one SQLite table behind the content provider's SqliteHelper interface: each query, insert,
 * delete and update goes to the table named at construction, using a database taken from the
 * shared SQLiteOpenHelper. Subclasses override single operations and reuse getDatabase and
 * getTable.
 */
package com.evmeria.camfind.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.evmeria.camfind.provider.EvmeRiaContentProvider;

public class BaseSqliteHelper implements EvmeRiaContentProvider.SqliteHelper{

    @SuppressWarnings("unused")
	private final Context mContext;
  private final SQLiteOpenHelper mOpenHelper;
  private final String mTableName;

  public BaseSqliteHelper(Context context,
      SQLiteOpenHelper openHelper,
      String tableName) {
    super();

    mContext = context;
    mOpenHelper = openHelper;
    mTableName = tableName;
  }

  protected final Context getContext() {
    return mContext;
  }

  /**
   * Called on every operation; SQLiteOpenHelper keeps the opened database, so repeated calls reuse
   * it rather than reopening.
   */
  protected final SQLiteDatabase getDatabase() {
    return mOpenHelper.getWritableDatabase();
  }

  protected final String getTable() {
    return mTableName;
  }

  @Override
public Cursor query(final String[] projection,
      final String selection,
      final String[] selectionArgs,
      final String sortOrder) {
    final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

    queryBuilder.setTables(getTable());

    // groupBy and having are passed as null, so rows are never grouped; a null projection returns
    // every column.
    return queryBuilder.query(getDatabase(),
        projection,
        selection,
        selectionArgs,
        null,
        null,
        sortOrder);
  }

  @Override
public long insert(final ContentValues values) {
    // Returns the new row id, or -1 if the insert fails.
    return getDatabase().insert(getTable(),
        null,
        values);
  }
  
  @Override
public int delete(final String selection,
      final String[] selectionArgs) {
    // A null selection deletes every row of the table; the result is the number of rows removed.
    return getDatabase().delete(getTable(),
        selection,
        selectionArgs);
  }

  @Override
public int update(final ContentValues values,
      final String selection,
      final String[] selectionArgs) {
    return getDatabase().update(getTable(),
        values,
        selection,
        selectionArgs);
  }
}
