/*
 * Stores and reads comment rows of the post_comment SQLite table through Room, converting each row
 * to and from CamFindPostComment. Inserts go through one shared insertion adapter inside a
 * transaction, using INSERT OR REPLACE, so a row that clashes with an existing unique key replaces
 * it. Each read acquires a RoomSQLiteQuery, runs it on the calling thread, maps the cursor row by
 * row, and closes the cursor and releases the statement in finally. The column order in the INSERT
 * text, in bind and in the constructor calls must stay aligned.
 */
package com.evmeria.camfind.model.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmeria.camfind.model.CamFindPostComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CamFindPostCommentDao; its only state is the database and the insertion
 * adapter built from it.
 */
public final class CamFindPostCommentDao_Impl implements CamFindPostCommentDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by insert and insertAll.
   */
  private final EntityInsertionAdapter<CamFindPostComment> __insertionAdapterOfCamFindPostComment;

  public CamFindPostCommentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCamFindPostComment = new EntityInsertionAdapter<CamFindPostComment>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow this column list, so bind index 1 is approved_answer and
        // index 10 is receiver_username.
        return "INSERT OR REPLACE INTO `post_comment`(`approved_answer`,`author_avatar`,`author_id`,`author_username`,`content`,`created_at`,`id`,`post_id`,`receiver_id`,`receiver_username`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CamFindPostComment value) {
        // The boolean is stored as the integer 1 or 0, which the readers turn back with a nonzero
        // test.
        final int _tmp = value.getApproved_answer() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Nullable strings are written as SQL NULL, so bindString only ever receives a non-null
        // value.
        if (value.getAuthor_avatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthor_avatar());
        }
        // author_id, id and post_id are primitive longs, so they are bound with no null branch.
        stmt.bindLong(3, value.getAuthor_id());
        if (value.getAuthor_username() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor_username());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getPost_id());
        // receiver_id is a boxed Long that may be null, and it is unboxed only in the else branch.
        if (value.getReceiver_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReceiver_id());
        }
        if (value.getReceiver_username() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiver_username());
        }
      }
    };
  }

  @Override
  public void insertAll(final CamFindPostComment... postDBS) {
    // Room rejects a blocking call made while a coroutine-based transaction is active, so this
    // check runs before the transaction opens.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every element of the varargs array is written in this single transaction, so if one insert
      // throws, none of them is kept; an empty array commits nothing.
      __insertionAdapterOfCamFindPostComment.insert(postDBS);
      db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; without the preceding setTransactionSuccessful the
      // transaction is rolled back.
      db.endTransaction();
    }
  }

  @Override
  public void insert(final CamFindPostComment postCommentDB) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfCamFindPostComment.insert(postCommentDB);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CamFindPostComment> getAll() {
    final String _sql = "SELECT * FROM post_comment";
    // The query has no placeholders, so zero arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Each column index is looked up by name once, before the loop, and a missing column throws
      // here instead of when a row is read.
      final int _cursorIndexOfApprovedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_answer");
      final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfReceiverUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_username");
      // The list is sized from the row count, so an empty table returns an empty list, never null.
      final List<CamFindPostComment> _result = new ArrayList<CamFindPostComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CamFindPostComment _item;
        final boolean _tmpApproved_answer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApprovedAnswer);
        // Any nonzero value counts as true, so a stored 1 or 2 both give true and only 0 gives
        // false.
        _tmpApproved_answer = _tmp != 0;
        final String _tmpAuthor_avatar;
        // The string columns come back as null when the stored value is NULL.
        _tmpAuthor_avatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
        final long _tmpAuthor_id;
        // The primitive columns are read with no null check, unlike receiver_id below.
        _tmpAuthor_id = _cursor.getLong(_cursorIndexOfAuthorId);
        final String _tmpAuthor_username;
        _tmpAuthor_username = _cursor.getString(_cursorIndexOfAuthorUsername);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPost_id;
        _tmpPost_id = _cursor.getLong(_cursorIndexOfPostId);
        final Long _tmpReceiver_id;
        // This check keeps a NULL receiver_id as null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiver_id = null;
        } else {
          _tmpReceiver_id = _cursor.getLong(_cursorIndexOfReceiverId);
        }
        final String _tmpReceiver_username;
        _tmpReceiver_username = _cursor.getString(_cursorIndexOfReceiverUsername);
        // The arguments follow the same column order as the INSERT statement.
        _item = new CamFindPostComment(_tmpApproved_answer,_tmpAuthor_avatar,_tmpAuthor_id,_tmpAuthor_username,_tmpContent,_tmpCreated_at,_tmpId,_tmpPost_id,_tmpReceiver_id,_tmpReceiver_username);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and hands the statement back even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CamFindPostComment> getCommentByPostId(final long postId) {
    // The mapping is the same as in getAll, limited to one post; a post with no comments gives an
    // empty list.
    final String _sql = "SELECT * FROM post_comment where post_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // postId fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, postId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfApprovedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "approved_answer");
      final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfReceiverUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_username");
      // The list is sized from the filtered row count.
      final List<CamFindPostComment> _result = new ArrayList<CamFindPostComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CamFindPostComment _item;
        final boolean _tmpApproved_answer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApprovedAnswer);
        _tmpApproved_answer = _tmp != 0;
        final String _tmpAuthor_avatar;
        _tmpAuthor_avatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
        final long _tmpAuthor_id;
        _tmpAuthor_id = _cursor.getLong(_cursorIndexOfAuthorId);
        final String _tmpAuthor_username;
        _tmpAuthor_username = _cursor.getString(_cursorIndexOfAuthorUsername);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPost_id;
        _tmpPost_id = _cursor.getLong(_cursorIndexOfPostId);
        final Long _tmpReceiver_id;
        // Keeps a NULL receiver_id as null, as in getAll.
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiver_id = null;
        } else {
          _tmpReceiver_id = _cursor.getLong(_cursorIndexOfReceiverId);
        }
        final String _tmpReceiver_username;
        _tmpReceiver_username = _cursor.getString(_cursorIndexOfReceiverUsername);
        // The constructor order must match the INSERT column order.
        _item = new CamFindPostComment(_tmpApproved_answer,_tmpAuthor_avatar,_tmpAuthor_id,_tmpAuthor_username,_tmpContent,_tmpCreated_at,_tmpId,_tmpPost_id,_tmpReceiver_id,_tmpReceiver_username);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed on every exit path, as in getAll.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCommentCountByPostId(final long postId) {
    // COUNT(*) gives one row even when nothing matches, so no rows are mapped to objects.
    final String _sql = "SELECT COUNT(*) FROM post_comment where post_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      // The fallback to 0 covers a cursor with no row; for example, a post with three comments
      // returns 3 and one with none returns 0.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count, since it is the only column selected.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
