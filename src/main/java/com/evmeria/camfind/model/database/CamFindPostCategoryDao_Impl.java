/*
 * Stores PostCategory rows in the category table of a RoomDatabase and reads them back. The
 * constructor builds one insertion adapter whose SQL and bind method map the six PostCategory
 * fields to columns by position, and insertAll runs it inside a transaction. Both read methods
 * acquire a pooled query, look up the column indexes by name, build one PostCategory per cursor
 * row, and then close the cursor and release the query. The pseudo flag is stored as 1 or 0 and
 * read back as a boolean.
 */
package com.evmeria.camfind.model.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmeria.camfind.model.PostCategory;

import java.util.ArrayList;
import java.util.List;

public final class CamFindPostCategoryDao_Impl implements CamFindPostCategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PostCategory> __insertionAdapterOfPostCategory;

  public CamFindPostCategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPostCategory = new EntityInsertionAdapter<PostCategory>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a category whose id already exists overwrites that row instead of
        // failing. The column order here fixes the bind indexes 1 to 6 used below.
        return "INSERT OR REPLACE INTO `category`(`created_at`,`id`,`pseudo`,`position`,`title`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategory value) {
        // bindString does not take null, so null strings go through bindNull. Title and updated_at
        // get the same check.
        if (value.getCreated_at() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreated_at());
        }
        stmt.bindLong(2, value.getId());
        // SQLite has no boolean type, so the flag is written as 1 or 0. getCategoryPseudo binds
        // its argument with the same encoding.
        final int _tmp = value.is_pseudo_category() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getPosition());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdated_at());
        }
      }
    };
  }

  @Override
  public List<PostCategory> getCategoryPseudo(final boolean isPseudo) {
    // isPseudo is bound as 1 or 0 to match bind. For example, true binds 1 and returns only rows
    // stored with the flag set.
    final String _sql = "SELECT * FROM category where pseudo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isPseudo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room throws here if this blocking call is made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Indexes are looked up once before the loop. A missing column throws here, and the finally
      // block still closes the cursor.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPseudoCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pseudo");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is pre-sized from the row count. No matching rows gives an empty list, never
      // null.
      final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostCategory _item;
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIs_pseudo_category;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPseudoCategory);
        // Any nonzero stored value reads back as true, not only 1.
        _tmpIs_pseudo_category = _tmp_1 != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item = new PostCategory(_tmpCreated_at,_tmpId,_tmpIs_pseudo_category,_tmpPosition,_tmpTitle,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run even if mapping throws, so the query object goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final PostCategory... category) {
    db.assertNotSuspendingTransaction();
    // The whole array goes in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and every row from this call is rolled back; for example, three
    // categories with the second failing store none.
    db.beginTransaction();
    try {
      __insertionAdapterOfPostCategory.insert(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PostCategory> getAll() {
    // This uses the same mapping as getCategoryPseudo but with no WHERE clause, so every category
    // row is returned.
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPseudoCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "pseudo");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostCategory _item;
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIs_pseudo_category;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPseudoCategory);
        _tmpIs_pseudo_category = _tmp != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item = new PostCategory(_tmpCreated_at,_tmpId,_tmpIs_pseudo_category,_tmpPosition,_tmpTitle,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
