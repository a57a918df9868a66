package com.evmeria.camfind.provider.stream;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Provider for StreamProviderMetaData.AUTHORITY, which StreamProviderHelper reaches through the
 * ContentResolver. Like HistoryProvider it accepts the collection URI and a single-row URI ending
 * in a numeric _ID, and every write notifies observers of the URI it was called with.
 */
public class StreamProvider extends ContentProvider {

    private static final int INCOMING_COLLECTION_URI_INDICATOR = 1;
    private static final int INCOMING_SINGLE_URI_INDICATOR = 2;

    private static final UriMatcher uriMatcher;

    private StreamDatabaseHelper databaseHelper;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(StreamProviderMetaData.AUTHORITY,
                StreamTableMetaData.TABLE_NAME,
                INCOMING_COLLECTION_URI_INDICATOR);
        uriMatcher.addURI(StreamProviderMetaData.AUTHORITY,
                StreamTableMetaData.TABLE_NAME + "/#",
                INCOMING_SINGLE_URI_INDICATOR);
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new StreamDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(StreamProviderMetaData.POINTS_TABLE_NAME);
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                break;

            case INCOMING_SINGLE_URI_INDICATOR:
                qb.appendWhere(StreamTableMetaData._ID + "=" + uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String orderBy = TextUtils.isEmpty(sortOrder) ? StreamTableMetaData.DEFAULT_SORT_ORDER : sortOrder;

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);

        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                return StreamTableMetaData.CONTENT_TYPE;

            case INCOMING_SINGLE_URI_INDICATOR:
                return StreamTableMetaData.CONTENT_ITEM_TYPE;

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
        long rowId = db.insert(StreamProviderMetaData.POINTS_TABLE_NAME, StreamTableMetaData.ID, values);
        if (rowId > 0) {
            Uri rowUri = ContentUris.withAppendedId(StreamTableMetaData.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                count = db.delete(StreamProviderMetaData.POINTS_TABLE_NAME, where, whereArgs);
                break;

            case INCOMING_SINGLE_URI_INDICATOR:
                count = db.delete(StreamProviderMetaData.POINTS_TABLE_NAME,
                        StreamTableMetaData._ID + "=" + uri.getPathSegments().get(1)
                                + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                        whereArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case INCOMING_COLLECTION_URI_INDICATOR:
                count = db.update(StreamProviderMetaData.POINTS_TABLE_NAME, values, where, whereArgs);
                break;

            case INCOMING_SINGLE_URI_INDICATOR:
                count = db.update(StreamProviderMetaData.POINTS_TABLE_NAME, values,
                        StreamTableMetaData._ID + "=" + uri.getPathSegments().get(1)
                                + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                        whereArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
