/*
 * Stores Scoop rows in the scoops table of a RoomDatabase and reads them back. The constructor
 * prepares five reusable pieces: an insert adapter, a delete adapter and an update adapter (both
 * keyed by id), and two shared DELETE statements, one for the whole table and one for a category
 * id. Each write method runs its work in a transaction and marks it successful only after the
 * statement returns, so a throw rolls it back. Each read method acquires a pooled query, maps each
 * cursor row to a Scoop, and closes the cursor and releases the query in finally. A Scoop is built
 * from six columns through its constructor; is_folder and scoop_type are then applied with
 * setters.
 */
package com.evmeria.camfind.model.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmeria.camfind.model.Scoop;

import java.util.ArrayList;
import java.util.List;

public final class CamFindScoopsDao_Impl implements CamFindScoopsDao {
  private final RoomDatabase db;

  /**
   * insertAll and insert share this adapter, so both use the same SQL and binding order.
   */
  private final EntityInsertionAdapter<Scoop> __insertionAdapterOfScoop;

  /**
   * Delete matches on id alone; the other fields of the passed Scoop play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Scoop> __deletionAdapterOfScoop;

  private final EntityDeletionOrUpdateAdapter<Scoop> __updateAdapterOfScoop;

  /**
   * This statement is compiled once and reused. Each use must pair acquire with release so the
   * next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

  public CamFindScoopsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfScoop = new EntityInsertionAdapter<Scoop>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 into id, so a Scoop with id 0 does not store 0 as
        // its key; if id is an integer primary key, SQLite then picks one. A nonzero id is written
        // as is, and OR REPLACE overwrites the existing row with that id.
        return "INSERT OR REPLACE INTO `scoops`(`id`,`created_by`,`scoopName`,`category_id`,`path`,`imageName`,`is_folder`,`scoop_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scoop value) {
        // Positions 1 to 8 follow the column list in createQuery: getUserId fills created_by and
        // getScoopFolderId fills category_id. Changing either list means changing both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getScoopName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScoopName());
        }
        stmt.bindLong(4, value.getScoopFolderId());
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageName());
        }
        // is_folder is stored as 1 or 0, which is the value getAllScoopFolders tests for.
        final int _tmp = value.isFolder() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getScoopType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScoopType());
        }
      }
    };
    this.__deletionAdapterOfScoop = new EntityDeletionOrUpdateAdapter<Scoop>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `scoops` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scoop value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScoop = new EntityDeletionOrUpdateAdapter<Scoop>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing rows. id
        // appears in both SET and WHERE, and both are bound from getId, so the key never changes.
        // A Scoop whose id matches no row updates nothing.
        return "UPDATE OR ABORT `scoops` SET `id` = ?,`created_by` = ?,`scoopName` = ?,`category_id` = ?,`path` = ?,`imageName` = ?,`is_folder` = ?,`scoop_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scoop value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getScoopName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScoopName());
        }
        stmt.bindLong(4, value.getScoopFolderId());
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageName());
        }
        final int _tmp = value.isFolder() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getScoopType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScoopType());
        }
        // The ninth placeholder is the WHERE key, taken from the same getId as position 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scoops";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS would also match NULL, but deleteByCategoryId binds a primitive long, so here it
        // selects the same rows as = would.
        final String _query = "DELETE FROM scoops WHERE category_id is ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Scoop... scoops) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All scoops go in one transaction, so a failure on any element also rolls back the elements
      // inserted before it.
      __insertionAdapterOfScoop.insert(scoops);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final Scoop scoop) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // For a Scoop with id 0, this is the row id SQLite chose through nullif. This method does
      // not write that id back into the Scoop; callers must use the return value.
      long _result = __insertionAdapterOfScoop.insertAndReturnId(scoop);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final Scoop scoop) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows affected, so this is 1 when a row with this id existed
      // and 0 otherwise.
      _total +=__deletionAdapterOfScoop.handle(scoop);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<Scoop> scoop) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple adds up the per-item counts; for example, three scoops of which two are in
      // the table give 2. All the deletes commit or roll back together.
      _total +=__deletionAdapterOfScoop.handleMultiple(scoop);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Scoop scoop) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether any row
      // matched.
      __updateAdapterOfScoop.handle(scoop);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Scoop> scoopList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every item is updated in one transaction, so an abort on any item undoes all updates from
      // this call.
      __updateAdapterOfScoop.handleMultiple(scoopList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released only after endTransaction,
    // in finally. It is not handed back while the delete is still in progress.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // This is the number of rows removed, 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByCategoryId(final long categoryId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins, and the count of deleted rows is dropped.
    _stmt.bindLong(_argIndex, categoryId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  @Override
  public List<Scoop> getAllScoopImages(final long userId) {
    // != 'folder' also drops rows whose scoop_type is NULL, because comparing NULL yields NULL
    // rather than true. This filter tests scoop_type, while getAllScoopFolders tests is_folder.
    final String _sql = "SELECT * FROM scoops WHERE created_by = ? AND scoop_type != 'folder' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final List<Scoop> _result = new ArrayList<Scoop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Scoop _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        // The constructor takes six fields, so is_folder and scoop_type are set through setters
        // afterwards. The row's values replace whatever the constructor left in those two fields.
        _item = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        // Any nonzero is_folder reads back as true.
        _tmpIsFolder = _tmp != 0;
        _item.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _item.setScoopType(_tmpScoopType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Scoop> getAllScoopFolders(final long userId) {
    // Folders are picked by is_folder = 1 exactly. A row holding some other nonzero value would be
    // skipped here, even though the mapping below reads it as true.
    final String _sql = "SELECT * FROM scoops WHERE created_by = ? AND is_folder = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final List<Scoop> _result = new ArrayList<Scoop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Scoop _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _tmpIsFolder = _tmp != 0;
        _item.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _item.setScoopType(_tmpScoopType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Scoop> getAllScoops() {
    // There is no filter, so this returns the scoops of every user and every category.
    final String _sql = "SELECT * FROM scoops";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final List<Scoop> _result = new ArrayList<Scoop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Scoop _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _tmpIsFolder = _tmp != 0;
        _item.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _item.setScoopType(_tmpScoopType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Scoop> getByCategoryId(final long categoryId) {
    // Bound with a long, this matches the same rows that deleteByCategoryId removes for that id. A
    // row with a NULL category_id never matches.
    final String _sql = "SELECT * FROM scoops WHERE category_id is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final List<Scoop> _result = new ArrayList<Scoop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Scoop _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        // A NULL category_id reads back as 0 through getLong.
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _tmpIsFolder = _tmp != 0;
        _item.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _item.setScoopType(_tmpScoopType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Scoop getById(final long id) {
    final String _sql = "SELECT * FROM scoops WHERE id is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final Scoop _result;
      // Only the first row is read. If no row has this id, the method returns null, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _result = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _tmpIsFolder = _tmp != 0;
        _result.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _result.setScoopType(_tmpScoopType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Scoop getByPath(final String path) {
    final String _sql = "SELECT * FROM scoops WHERE path is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path is bound as NULL. Because the query uses IS, it then matches rows whose path is
    // NULL, where = would match none.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfScoopName = CursorUtil.getColumnIndexOrThrow(_cursor, "scoopName");
      final int _cursorIndexOfScoopFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
      final int _cursorIndexOfScoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoop_type");
      final Scoop _result;
      // Only the first match is used when several rows share a path; the result is null when no
      // row matches.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpScoopName;
        _tmpScoopName = _cursor.getString(_cursorIndexOfScoopName);
        final long _tmpScoopFolderId;
        _tmpScoopFolderId = _cursor.getLong(_cursorIndexOfScoopFolderId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _result = new Scoop(_tmpId,_tmpUserId,_tmpScoopName,_tmpScoopFolderId,_tmpImagePath,_tmpImageName);
        final boolean _tmpIsFolder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
        _tmpIsFolder = _tmp != 0;
        _result.setFolder(_tmpIsFolder);
        final String _tmpScoopType;
        _tmpScoopType = _cursor.getString(_cursorIndexOfScoopType);
        _result.setScoopType(_tmpScoopType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
