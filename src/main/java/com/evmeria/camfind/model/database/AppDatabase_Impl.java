/*
 * Backs AppDatabase with a SQLite database through Room. The open helper built in createOpenHelper
 * creates five tables on a new database, drops them on a destructive migration, and on each open
 * checks that the stored schema matches the expected columns. createInvalidationTracker names the
 * same five tables so observers hear of writes to them. clearAllTables empties those tables in one
 * transaction, and each DAO getter makes its DAO once, lazily, and returns that same object
 * afterwards.
 */
package com.evmeria.camfind.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked first check in the getters see a DAO that another thread made, once
   * its reference is written.
   */
  private volatile CamFindScoopsDao _camFindScoopsDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile PostDao _postDao;

  private volatile CamFindPostCategoryDao _camFindPostCategoryDao;

  private volatile CamFindPostCommentDao _camFindPostCommentDao;

  private volatile UserInterestsDao _userInterestsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper calls this delegate to create, drop, open and validate the
    // tables, and checks the identity hashes passed after it against the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // scoops is the only table with AUTOINCREMENT, so its ids keep rising and a deleted id is
        // not handed out again; scoop_type is its one nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scoops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_by` INTEGER NOT NULL, `scoopName` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `imageName` TEXT NOT NULL, `is_folder` INTEGER NOT NULL, `scoop_type` TEXT)");
        // search_history is keyed by a TEXT id, so two rows cannot share one id; image is its one
        // nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `pseudo` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // receiver_id is the one nullable column of post_comment; every other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_comment` (`approved_answer` INTEGER NOT NULL, `author_avatar` TEXT NOT NULL, `author_id` INTEGER NOT NULL, `author_username` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `post_id` INTEGER NOT NULL, `receiver_id` INTEGER, `receiver_username` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row holding the
        // current identity hash, even when the tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3399ae7c6103576c5b238a8668521a02')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table stays, and its row is
        // replaced when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `scoops`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `post`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `post_comment`");
        // Callbacks given to the database builder are told of the destructive migration after the
        // tables are gone, in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Builder callbacks hear of a new database only through this loop, and mCallbacks is null
        // when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for the base class's methods, then starts change tracking on it;
        // callbacks run last, after both are set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's full-text sync triggers before a migration changes the tables, so none is
        // left behind pointing at an old shape.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's check builds the expected columns, with type, NOT NULL flag and primary-key
        // position, and compares them with what TableInfo.read finds in the database. The first
        // table that differs ends the check with a failure that names the table and shows both
        // shapes.
        final HashMap<String, TableInfo.Column> _columnsScoops = new HashMap<String, TableInfo.Column>(8);
        // The 1 marks id as the first and only column of the primary key; 0 marks a column outside
        // the key.
        _columnsScoops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("created_by", new TableInfo.Column("created_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("scoopName", new TableInfo.Column("scoopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoops.put("is_folder", new TableInfo.Column("is_folder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the nullable scoop_type column; making it NOT NULL in the CREATE statement
        // alone would make this check fail on open.
        _columnsScoops.put("scoop_type", new TableInfo.Column("scoop_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that scoops is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScoops = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScoops = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoops = new TableInfo("scoops", _columnsScoops, _foreignKeysScoops, _indicesScoops);
        // Reads the columns, keys and indices the table really has in the open database.
        final TableInfo _existingScoops = TableInfo.read(_db, "scoops");
        if (! _infoScoops.equals(_existingScoops)) {
          // The message names the table and the class stored in it, then the expected and found
          // shapes; RoomOpenHelper reports it when it refuses the database.
          return new RoomOpenHelper.ValidationResult(false, "scoops(com.evmeria.camfind.model.Scoop).\n"
                  + " Expected:\n" + _infoScoops + "\n"
                  + " Found:\n" + _existingScoops);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        // search_history's key is its TEXT id at position 1, matching PRIMARY KEY(`id`) in the
        // CREATE statement.
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.evmeria.camfind.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(1);
        // post has a single column, which is also its key.
        _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "post");
        if (! _infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "post(com.evmeria.camfind.model.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsCategory.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is declared second in the CREATE statement, but the maps are compared by column name,
        // so column order does not affect the check.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("pseudo", new TableInfo.Column("pseudo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.evmeria.camfind.model.PostCategory).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsPostComment = new HashMap<String, TableInfo.Column>(10);
        _columnsPostComment.put("approved_answer", new TableInfo.Column("approved_answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("author_avatar", new TableInfo.Column("author_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("author_username", new TableInfo.Column("author_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the nullable receiver_id; a null receiver is allowed while every other
        // column of the comment must be set.
        _columnsPostComment.put("receiver_id", new TableInfo.Column("receiver_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostComment.put("receiver_username", new TableInfo.Column("receiver_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostComment = new TableInfo("post_comment", _columnsPostComment, _foreignKeysPostComment, _indicesPostComment);
        final TableInfo _existingPostComment = TableInfo.read(_db, "post_comment");
        if (! _infoPostComment.equals(_existingPostComment)) {
          return new RoomOpenHelper.ValidationResult(false, "post_comment(com.evmeria.camfind.model.CamFindPostComment).\n"
                  + " Expected:\n" + _infoPostComment + "\n"
                  + " Found:\n" + _existingPostComment);
        }
        // Reached only when all five tables match; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3399ae7c6103576c5b238a8668521a02", "3836ef1d52cc5d0193a17694b0a69189");
    // The helper uses the database name from the configuration, where a null name gives an
    // in-memory database, and routes create, upgrade and open events through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation opens the file; this method
    // supplies the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is shadowed by a full-text table, and no view reads from these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These five names are the tables whose writes are reported to observers; a table missing from
    // this list would not notify anyone of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scoops","search_history","post","category","post_comment");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block until they
    // finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the deletes in one transaction means either all five tables are emptied or, if a
      // statement throws, none is, because setTransactionSuccessful is then never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scoops`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `post`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `post_comment`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure and commits only when setTransactionSuccessful
      // was reached.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM compacts it;
      // the cursor is closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when the caller already
      // had one open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CamFindScoopsDao camFindScoopsDao() {
    // The unlocked read returns an existing DAO cheaply; only the first calls take the lock.
    if (_camFindScoopsDao != null) {
      return _camFindScoopsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have made the DAO between the
        // first check and taking the lock; without it two instances could be created.
        if(_camFindScoopsDao == null) {
          _camFindScoopsDao = new CamFindScoopsDao_Impl(this);
        }
        return _camFindScoopsDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Same once-only creation as camFindScoopsDao, guarded by the same lock on this database.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public PostDao postDao() {
    // Same once-only creation; PostDao_Impl works on the post table created above.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public CamFindPostCategoryDao camFindPostCategoryDao() {
    // Same once-only creation for the category DAO.
    if (_camFindPostCategoryDao != null) {
      return _camFindPostCategoryDao;
    } else {
      synchronized(this) {
        if(_camFindPostCategoryDao == null) {
          _camFindPostCategoryDao = new CamFindPostCategoryDao_Impl(this);
        }
        return _camFindPostCategoryDao;
      }
    }
  }

  @Override
  public CamFindPostCommentDao camFindPostCommentDao() {
    // Same once-only creation for the comment DAO.
    if (_camFindPostCommentDao != null) {
      return _camFindPostCommentDao;
    } else {
      synchronized(this) {
        if(_camFindPostCommentDao == null) {
          _camFindPostCommentDao = new CamFindPostCommentDao_Impl(this);
        }
        return _camFindPostCommentDao;
      }
    }
  }

  @Override
  public UserInterestsDao camFindUserInterestsDao() {
    // Same once-only creation; the object is kept in _userInterestsDao and returned by
    // camFindUserInterestsDao.
    if (_userInterestsDao != null) {
      return _userInterestsDao;
    } else {
      synchronized(this) {
        if(_userInterestsDao == null) {
          _userInterestsDao = new UserInterestsDao_Impl(this);
        }
        return _userInterestsDao;
      }
    }
  }
}
