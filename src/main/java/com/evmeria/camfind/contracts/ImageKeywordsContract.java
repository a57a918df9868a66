/*
 * Declares the SQLite schema and content URIs for keywords and their link to images. One table
 * holds each distinct keyword once, and a join table pairs an image id with a keyword id. Both
 * URIs are built on the content provider's authority.
 */
package com.evmeria.camfind.contracts;

import android.net.Uri;
import android.provider.BaseColumns;

import com.evmeria.camfind.provider.EvmeRiaContentProvider;

public final class ImageKeywordsContract {
    private ImageKeywordsContract() {
    }

    public final static Uri AUTHORITY_URI = EvmeRiaContentProvider.AUTHORITY_URI;
    /**
     * Table names and create statements are parallel arrays in the same order, so index 0 of each
     * is the keyword table and index 1 the join table.
     */
    public static final String[] TABLE_NAMES = new String[]{
            Keywords.TABLE_NAME,
            ImageKeywords.TABLE_NAME,
    };
    public static final String[] SQL_CREATE_TABLES = new String[]{
            Keywords.CREATE_TABLE,
            ImageKeywords.CREATE_TABLE,
    };

    public static final class Keywords implements BaseColumns {
        public static final String TABLE_NAME = "keywords";
        public static final String PATH = "keywords";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(ImageKeywordsContract.AUTHORITY_URI, PATH);
        public static final String KEY_KEYWORD = "keyword";

        /**
         * The UNIQUE constraint makes an insert of keyword text that already exists conflict, so
         * each word keeps a single _id.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                _ID + " INTEGER PRIMARY KEY," +
                KEY_KEYWORD + " TEXT NOT NULL UNIQUE);";
    }

    public static final class ImageKeywords implements BaseColumns {
        public static final String TABLE_NAME = "image_keywords";
        /**
         * The URI path segment differs from the table name, so URIs end in /imagekeys while SQL
         * uses image_keywords.
         */
        public static final String PATH = "imagekeys";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(ImageKeywordsContract.AUTHORITY_URI, PATH);

        public static final String KEY_IMAGE_ID = "image_id";
        public static final String KEY_KEYWORD_ID = "keyword_id";
        public static final String KEY_KEYWORD = "keyword";

        /**
         * A given image id and keyword id pair may appear only once. The keyword text is stored
         * again beside the ids, with no constraint of its own.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                _ID + " INTEGER PRIMARY KEY," +
                KEY_IMAGE_ID + " INTEGER," +
                KEY_KEYWORD_ID + " INTEGER," +
                KEY_KEYWORD + " TEXT," +
                "UNIQUE(" + KEY_IMAGE_ID + ", " + KEY_KEYWORD_ID + ")" + ");";
    }
}
