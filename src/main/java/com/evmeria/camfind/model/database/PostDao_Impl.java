/*
 * Reads and writes rows of the post table, whose only column is id, through Room. The constructor
 * builds one insertion adapter that compiles an INSERT OR REPLACE statement, and insertAll reuses
 * it for every Post. getAll maps each row of a full-table query back to a Post. Both methods throw
 * if called on a thread inside a suspending transaction.
 */
package com.evmeria.camfind.model.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmeria.camfind.model.Post;

import java.util.ArrayList;
import java.util.List;

public final class PostDao_Impl implements PostDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  public PostDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `post`(`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final Post... posts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds and runs the statement once per post. If any post fails, setTransactionSuccessful is
      // skipped, so endTransaction rolls back the whole batch rather than keeping the earlier
      // rows.
      __insertionAdapterOfPost.insert(posts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Post> getAll() {
    final String _sql = "SELECT * FROM post";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The cursor starts before the first row, so an empty table gives an empty list, not null.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Post _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Post(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the query object back to Room's shared pool, so it must not be touched after this.
      _statement.release();
    }
  }
}
