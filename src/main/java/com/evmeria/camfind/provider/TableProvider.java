/*
 * Maps content URIs onto one SQLite table. A subclass passes the authority, path, table name, sort
 * order and MIME types to the constructor and supplies the open helper; this class then answers
 * query, getType, insert, delete and update. On a row URI, where() adds an _id placeholder and
 * whereArgs() puts the id first among the arguments, so the two must be applied to the same URI
 * together. Any URI outside the two registered patterns makes every one of these operations throw
 * IllegalArgumentException.
 */
package com.evmeria.camfind.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A provider of one table, the form the older version's *ProviderHelper classes reach through the
 * ContentResolver. Like HistoryProvider it accepts the collection URI and a single-row URI ending
 * in a numeric _ID, and every write notifies observers of the URI it was called with.
 */
public abstract class TableProvider extends ContentProvider {

    private static final int INCOMING_COLLECTION_URI_INDICATOR = 1;
    private static final int INCOMING_SINGLE_URI_INDICATOR = 2;

    /**
     * Built with NO_MATCH, so any URI outside the two patterns added in the constructor falls to
     * the throwing branches.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final String table;
    /**
     * Column that SQLite sets to NULL when insert gets empty values, so such an insert still
     * creates a row.
     */
    private final String nullColumnHack;
    private final String defaultSortOrder;
    private final String contentType;
    private final String contentItemType;
    private final Uri contentUri;

    private SQLiteOpenHelper databaseHelper;

    protected TableProvider(String authority, String uriPath, String table, String nullColumnHack,
                            String defaultSortOrder, String contentType, String contentItemType, Uri contentUri) {
        // '#' matches digits only, so path/12 is a row URI but path/abc matches nothing.
        uriMatcher.addURI(authority, uriPath, INCOMING_COLLECTION_URI_INDICATOR);
        uriMatcher.addURI(authority, uriPath + "/#", INCOMING_SINGLE_URI_INDICATOR);
        this.table = table;
        this.nullColumnHack = nullColumnHack;
        this.defaultSortOrder = defaultSortOrder;
        this.contentType = contentType;
        this.contentItemType = contentItemType;
        this.contentUri = contentUri;
    }

    protected abstract SQLiteOpenHelper createDatabaseHelper();

    @Override
    public boolean onCreate() {
        // Building the helper opens no database; the file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        databaseHelper = createDatabaseHelper();
        return true;
    }

    /**
     * The where clause for the URI: the caller's own on the collection URI; on a row URI, that
     * row's _ID (its value the first argument) and the caller's clause, if any.
     */
    private String where(Uri uri, String where) {
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                return where;

            case INCOMING_SINGLE_URI_INDICATOR:
                // The caller's clause is wrapped in parentheses so an OR inside it cannot escape
                // the id test: "a=? OR b=?" on path/7 gives "_id=? AND (a=? OR b=?)".
                return android.provider.BaseColumns._ID + "=?" + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : "");

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private String[] whereArgs(Uri uri, String[] whereArgs) {
        if (uriMatcher.match(uri) != INCOMING_SINGLE_URI_INDICATOR) {
            return whereArgs;
        }
        String[] args = new String[1 + (whereArgs == null ? 0 : whereArgs.length)];
        // When uriPath is one segment, the second path segment is the id: path/7 with caller args
        // ["x"] gives ["7", "x"], matching the placeholders where() builds.
        args[0] = uri.getPathSegments().get(1);
        if (whereArgs != null) {
            System.arraycopy(whereArgs, 0, args, 1, whereArgs.length);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(table);
        String orderBy = TextUtils.isEmpty(sortOrder) ? defaultSortOrder : sortOrder;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, orderBy);

        // Lets the cursor's observers receive the notifyChange calls that delete and update make
        // on this same URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                return contentType;

            case INCOMING_SINGLE_URI_INDICATOR:
                return contentItemType;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Inserts on the collection URI only. Returns the new row's URI, or null when the insert fails.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) != INCOMING_COLLECTION_URI_INDICATOR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        long rowId = db.insert(table, nullColumnHack, values);
        // SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as success.
        // The notified URI is built from contentUri, not from the incoming URI.
        if (rowId > 0) {
            Uri rowUri = ContentUris.withAppendedId(contentUri, rowId);
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count = db.delete(table, where(uri, where), whereArgs(uri, whereArgs));
        // Observers are told even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count = db.update(table, values, where(uri, where), whereArgs(uri, whereArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
