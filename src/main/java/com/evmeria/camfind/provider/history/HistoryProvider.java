/*
 * Serves the history table as a content provider. A UriMatcher sorts incoming URIs into the
 * whole-table form (the table name) and the single-row form (the table name plus a numeric row
 * id), and every operation rejects any other URI with IllegalArgumentException. query, insert,
 * delete and update all reach the database through the helper built in onCreate. Writes call
 * notifyChange on the affected URI, and query registers its cursor for notifications on the URI it
 * was asked for, so open cursors learn when the data changes. insert requires the history item id
 * and fills defaults for every other column.
 */
package com.evmeria.camfind.provider.history;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class HistoryProvider extends ContentProvider {

    /**
     * Codes returned by uriMatcher: 1 for the whole table, 2 for one row addressed by its _ID.
     */
    private static final int INCOMING_POINT_COLLECTION_URI_INDICATOR = 1;
    private static final int INCOMING_SINGLE_POINT_URI_INDICATOR = 2;

    private static final UriMatcher uriMatcher;

    private static HashMap<String, String> pointsProjectionMap;

    private HistoryDatabaseHelper categoryDatabaseHelper;

    static {
        // NO_MATCH is returned for the root and for any unregistered path, and each method turns
        // that into an IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(HistoryProviderMetaData.AUTHORITY,
                HistoryProviderMetaData.POINTS_TABLE_NAME,
                INCOMING_POINT_COLLECTION_URI_INDICATOR);
        // The "#" wildcard only matches digits, so the id later read from path segment 1 is
        // numeric; "history/42" matches, but "history/abc" does not.
        uriMatcher.addURI(HistoryProviderMetaData.AUTHORITY,
                HistoryProviderMetaData.POINTS_TABLE_NAME + "/#",
                INCOMING_SINGLE_POINT_URI_INDICATOR);
        // Maps each of the 12 public column names to itself. With the map set, the query builder
        // uses it to expand a null projection and rejects a requested column name that is not
        // listed.
        pointsProjectionMap = new HashMap<String, String>();
        pointsProjectionMap.put(HistoryTableMetaData._ID, 
            HistoryTableMetaData._ID);
        pointsProjectionMap.put(HistoryTableMetaData.ID, 
            HistoryTableMetaData.ID);
        pointsProjectionMap.put(HistoryTableMetaData.TOKEN, 
            HistoryTableMetaData.TOKEN);
        pointsProjectionMap.put(HistoryTableMetaData.URL, 
            HistoryTableMetaData.URL);
        
        pointsProjectionMap.put(HistoryTableMetaData.DESCRIPTION, 
            HistoryTableMetaData.DESCRIPTION);
        pointsProjectionMap.put(HistoryTableMetaData.TIMESTAMP, 
            HistoryTableMetaData.TIMESTAMP);
        pointsProjectionMap.put(HistoryTableMetaData.BARCODE, 
            HistoryTableMetaData.BARCODE);
        pointsProjectionMap.put(HistoryTableMetaData.SOUND, 
            HistoryTableMetaData.SOUND);
        pointsProjectionMap.put(HistoryTableMetaData.NOT_RECOGNIZED, 
            HistoryTableMetaData.NOT_RECOGNIZED);
        pointsProjectionMap.put(HistoryTableMetaData.FOCUSED, 
            HistoryTableMetaData.FOCUSED);
        pointsProjectionMap.put(HistoryTableMetaData.FOCUS_X, 
            HistoryTableMetaData.FOCUS_X);
        pointsProjectionMap.put(HistoryTableMetaData.FOCUS_Y, 
            HistoryTableMetaData.FOCUS_Y);
    }

    /**
     * Only builds the helper object; returning true tells the system that the provider loaded.
     */
    public boolean onCreate() {
        categoryDatabaseHelper = new HistoryDatabaseHelper(getContext());
        return true;
    }

    // Handles requests for history data
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // The switch fixes the table and projection map for both URI forms, and only the
        // single-row form adds a where clause.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {

            case INCOMING_POINT_COLLECTION_URI_INDICATOR:
                qb.setTables(HistoryProviderMetaData.POINTS_TABLE_NAME);
                qb.setProjectionMap(pointsProjectionMap);
                break;

            case INCOMING_SINGLE_POINT_URI_INDICATOR:
                qb.setTables(HistoryProviderMetaData.POINTS_TABLE_NAME);
                qb.setProjectionMap(pointsProjectionMap);
                // Path segment 0 is the table name and segment 1 is the row id, so a URI ending in
                // "history/7" restricts the query to _id=7, which the builder ANDs with any
                // selection the caller passes.
                qb.appendWhere(HistoryTableMetaData._ID + "=" +
                        uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String orderBy;
        // A null or empty sortOrder falls back to timestamp descending.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = HistoryTableMetaData.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }

        SQLiteDatabase db = categoryDatabaseHelper.getReadableDatabase();
        // There is no GROUP BY or HAVING; selectionArgs fill the '?' placeholders of the caller's
        // selection.
        Cursor c = qb.query(
                db,
                projection,
                selection,
                selectionArgs,
                null,  // no  group
                null,  // no filter
                orderBy
        );

        // Tells the Cursor what URI to watch, so it knows when its source data changes
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Maps the two URI forms to the directory and single-item MIME types defined in
     * HistoryTableMetaData.
     */
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case INCOMING_POINT_COLLECTION_URI_INDICATOR:
                return HistoryTableMetaData.CONTENT_TYPE;

            case INCOMING_SINGLE_POINT_URI_INDICATOR:
                return HistoryTableMetaData.CONTENT_ITEM_TYPE;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    public Uri insert(Uri uri, ContentValues initialValues) {

        ContentValues values;

        // Check incoming URI, inserts are only supported on the collection URI
        if (uriMatcher.match(uri) != INCOMING_POINT_COLLECTION_URI_INDICATOR) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The incoming values are copied so that the defaults filled in below do not alter the
        // caller's object; a null argument starts from an empty set.
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // The history item id is required, the other columns get default values
        if (values.containsKey(HistoryTableMetaData.ID) == false) {
            // The insert is refused before any default is applied when no ID key is present. An ID
            // key holding a null value still passes this check.
            throw new SQLException("Failed to insert row because History Item Id is needed " + uri);
        }


        // Each absent column gets a default: an empty string for URL, TOKEN, DESCRIPTION and
        // TIMESTAMP, and 0 for the flag and focus columns. As a result, every inserted row has all
        // 11 data columns set.
        if (values.containsKey(HistoryTableMetaData.URL) == false) {
            values.put(HistoryTableMetaData.URL, "");
        }

        if (values.containsKey(HistoryTableMetaData.TOKEN) == false) {
            values.put(HistoryTableMetaData.TOKEN, "");
        }

        if (values.containsKey(HistoryTableMetaData.DESCRIPTION) == false) {
            values.put(HistoryTableMetaData.DESCRIPTION, "");
        }

        if (values.containsKey(HistoryTableMetaData.TIMESTAMP) == false) {
            values.put(HistoryTableMetaData.TIMESTAMP, "");
        }

        if (values.containsKey(HistoryTableMetaData.BARCODE) == false) {
            values.put(HistoryTableMetaData.BARCODE, 0);
        }

        if (values.containsKey(HistoryTableMetaData.SOUND) == false) {
            values.put(HistoryTableMetaData.SOUND, 0);
        }

        if (values.containsKey(HistoryTableMetaData.NOT_RECOGNIZED) == false) {
            values.put(HistoryTableMetaData.NOT_RECOGNIZED, 0);
        }

        if (values.containsKey(HistoryTableMetaData.FOCUSED) == false) {
            values.put(HistoryTableMetaData.FOCUSED, 0);
        }

        if (values.containsKey(HistoryTableMetaData.FOCUS_X) == false) {
            values.put(HistoryTableMetaData.FOCUS_X, 0);
        }

        if (values.containsKey(HistoryTableMetaData.FOCUS_Y) == false) {
            values.put(HistoryTableMetaData.FOCUS_Y, 0);
        }

        SQLiteDatabase db = categoryDatabaseHelper.getWritableDatabase();
        // ID is passed as the null-column hack, which only matters when values is empty; here
        // values always holds at least ID and the defaults.
        long rowId = db.insert(
                HistoryProviderMetaData.POINTS_TABLE_NAME,
                HistoryTableMetaData.ID,  // String that contains default column value of NULL
                // in case ContentValues object is empty
                values
        );

        // If rowId > 0 means ids is successfully inserted
        if (rowId > 0) {

            // SQLiteDatabase.insert returns -1 on failure. On success it returns the new _ID; for
            // example, rowId 12 gives CONTENT_URI with "/12" appended, and that URI is both
            // notified and returned.
            Uri categoryUri = ContentUris.withAppendedId(
                    HistoryTableMetaData.CONTENT_URI, rowId);

            getContext().getContentResolver().notifyChange(categoryUri, null);
            return categoryUri;
        }

        // Reached when the insert did not report a positive row id, so callers get an exception
        // instead of a null URI.
        throw new SQLException("Failed to insert row into " + uri);
    }

    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = categoryDatabaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case INCOMING_POINT_COLLECTION_URI_INDICATOR:
                count = db.delete(HistoryProviderMetaData.POINTS_TABLE_NAME,
                        where, whereArgs);
                break;

            case INCOMING_SINGLE_POINT_URI_INDICATOR:
                String pointId = uri.getPathSegments().get(1);
                // The row id from the URI is combined with the caller's clause in parentheses.
                // With where "token = ?" this deletes on "_id=7 AND (token = ?)", which keeps an
                // OR inside where from escaping the id restriction.
                count = db.delete(HistoryProviderMetaData.POINTS_TABLE_NAME,
                        HistoryTableMetaData._ID + "=" + pointId +
                                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                        whereArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers of the given URI are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Mirrors delete: the collection form updates every row matching where, and the single-row
     * form adds the same parenthesised _id restriction. values is passed straight through with no
     * defaults.
     */
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = categoryDatabaseHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case INCOMING_POINT_COLLECTION_URI_INDICATOR:
                count = db.update(HistoryProviderMetaData.POINTS_TABLE_NAME, values, where, whereArgs);
                break;

            case INCOMING_SINGLE_POINT_URI_INDICATOR:
                String pointId = uri.getPathSegments().get(1);
                count = db.update(HistoryProviderMetaData.POINTS_TABLE_NAME, values,
                        HistoryTableMetaData._ID + "=" + pointId +
                                (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
                        whereArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
