/*
 * Exposes the app's SQLite tables as a ContentProvider. A static UriMatcher maps each content URI
 * path to a code, and query, insert, delete and update switch on that code to choose a table or
 * throw IllegalArgumentException. Queries are built directly with SQLiteQueryBuilder on
 * mOpenHelper's database, while each write creates a SqliteHelper for the chosen table and
 * delegates to it. Successful writes call notifyChange, which refreshes cursors that query
 * registered on the same URI. Every path uses mOpenHelper, so onCreate must run first.
 */
package com.evmeria.camfind.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.evmeria.camfind.database.BaseSqliteHelper;
import com.evmeria.camfind.database.ImageKeywordsSqliteHelper;
import com.evmeria.camfind.database.ImageRecordsSqliteHelper;
import com.evmeria.camfind.database.EvmeRiaSQLiteOpenHelper;

/**
 * Serves the image_records, keywords and image_keywords tables under AUTHORITY, all from one
 * EvmeRiaSQLiteOpenHelper.
 */
public class EvmeRiaContentProvider extends ContentProvider {

    public static final String SCHEME = "content";

    public static final String AUTHORITY = "com.evmeria.camfind.provider";

    public static final Uri AUTHORITY_URI = new Uri.Builder().scheme(SCHEME).authority(AUTHORITY).build();

    private static final String TAG = "EvmeRiaContentProvider";

    /**
     * Match codes that sURIMatcher returns and the switch statements test. Each code must be
     * distinct.
     */
    private static final int IMAGES = 26;
    private static final int IMAGE_ID = 27;
    private static final int KEYWORDS = 101;
    private static final int KEYWORD_ID = 102;
    private static final int IMAGE_KEYWORDS = 103;

    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "#" wildcard matches only a numeric segment, so "images/abc" yields NO_MATCH and
        // every method throws for it.
        sURIMatcher.addURI(AUTHORITY, "images", IMAGES);
        sURIMatcher.addURI(AUTHORITY, "images/#", IMAGE_ID);

        sURIMatcher.addURI(AUTHORITY, "keywords", KEYWORDS);
        sURIMatcher.addURI(AUTHORITY, "keywords/#", KEYWORD_ID);

        sURIMatcher.addURI(AUTHORITY, "imagekeys", IMAGE_KEYWORDS);
    }

    /**
     * Implemented by the per-table helpers. The provider calls insert, delete and update on them,
     * while its own query method builds SQL itself.
     */
    public interface SqliteHelper {
        long insert(ContentValues contentValues);

        int delete(String where, String[] args);

        int update(ContentValues contentValues, String where, String[] args);

        Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder);

    }

    /**
     * Created in onCreate and shared by every request.
     */
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        mOpenHelper = new EvmeRiaSQLiteOpenHelper(context);
        return mOpenHelper != null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        switch (sURIMatcher.match(uri)) {
            case IMAGES:
                builder.setTables("image_records");
                break;
            case IMAGE_ID:
                builder.setTables("image_records");
                // Segment 1 is the numeric id after "images". For example, images/42 adds _id=42,
                // which the builder ANDs with any selection the caller passes.
                builder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case KEYWORDS:
                builder.setTables("keywords");
                break;
            case IMAGE_KEYWORDS:
                builder.setTables("image_keywords");
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        Cursor cursor = builder.query(mOpenHelper.getWritableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        // Registers the cursor for this URI, so a notifyChange on it from insert, delete or update
        // tells the cursor's observers to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Stays null when the helper reports a negative id, and in that case no change is
        // announced.
        Uri returnUri = null;
        long id = 0;
        SqliteHelper sqliteHelper;

        switch (sURIMatcher.match(uri)) {
            case IMAGES:
                sqliteHelper = new BaseSqliteHelper(getContext(), mOpenHelper, "image_records");
                break;
            case KEYWORDS:
                sqliteHelper = new BaseSqliteHelper(getContext(), mOpenHelper, "keywords");
                break;
            case IMAGE_KEYWORDS:
                // The link table uses its own helper class, while images and keywords share
                // BaseSqliteHelper.
                sqliteHelper = new ImageKeywordsSqliteHelper(getContext(), mOpenHelper, "image_keywords");
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        id = sqliteHelper.insert(contentValues);
        if (id >= 0) {
            // For example, an insert on .../images that returns id 5 gives .../images/5.
            returnUri = ContentUris.withAppendedId(uri, id);
            ContentResolver contentResolver = getContext().getContentResolver();
            // Both the new row's URI and the collection URI are notified, so observers of either
            // one refresh.
            contentResolver.notifyChange(returnUri, null);
            contentResolver.notifyChange(uri, null);
        }
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int rowsDeleted = 0;
        SqliteHelper sqliteHelper;

        // Only collection URIs are accepted here. An id URI falls to the default case and throws,
        // so a single row is deleted by passing a where clause on _id.
        switch (sURIMatcher.match(uri)) {
            case IMAGES:
                sqliteHelper = new BaseSqliteHelper(getContext(), mOpenHelper, "image_records");
                break;
            case KEYWORDS:
                sqliteHelper = new BaseSqliteHelper(getContext(), mOpenHelper, "keywords");
                break;
            case IMAGE_KEYWORDS:
                sqliteHelper = new ImageKeywordsSqliteHelper(getContext(), mOpenHelper, "image_keywords");
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        rowsDeleted = sqliteHelper.delete(where, whereArgs);
        // No notification is sent when nothing was removed.
        if (rowsDeleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String where, String[] selectionArgs) {
        int rowsUpdated = 0;
        SqliteHelper sqliteHelper;

        // Only image records can be updated. Keyword and link URIs throw.
        switch (sURIMatcher.match(uri)) {
            case IMAGES:
                sqliteHelper = new ImageRecordsSqliteHelper(getContext(), mOpenHelper, "image_records");
                break;
            case IMAGE_ID:
                String id = uri.getPathSegments().get(1);

                where = "_id=" + id + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : "");

                sqliteHelper = new ImageRecordsSqliteHelper(getContext(), mOpenHelper, "image_records");
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri update: " + uri);
        }

        rowsUpdated = sqliteHelper.update(contentValues, where, selectionArgs);

        // Observers are notified only when at least one row actually changed.
        if (rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }
}
