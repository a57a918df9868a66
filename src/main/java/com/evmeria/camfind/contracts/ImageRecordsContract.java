/*
 * Declares the single SQLite table of image records and the column list used to read it back. Each
 * row holds file paths, a token and URL, a recognition flag and description, barcode data, an
 * audio path, a language and a blob. Its table name and create statement sit in one-element
 * arrays, alongside the content URI under the provider's authority.
 */
package com.evmeria.camfind.contracts;

import android.net.Uri;
import android.provider.BaseColumns;

import com.evmeria.camfind.provider.EvmeRiaContentProvider;

public final class ImageRecordsContract {
    private ImageRecordsContract() {
    }

    public final static Uri AUTHORITY_URI = EvmeRiaContentProvider.AUTHORITY_URI;
    public static final String[] TABLE_NAMES = new String[]{
            ImageRecords.TABLE_NAME,
    };
    public static final String[] SQL_CREATE_TABLES = new String[]{
            ImageRecords.CREATE_TABLE,
    };

    public static final class ImageRecords implements BaseColumns {
        public static final String TABLE_NAME = "image_records";
        public static final String PATH = "images";
        /**
         * Resolves to the provider authority with /images appended. That path differs from the
         * table name image_records.
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(ImageRecordsContract.AUTHORITY_URI, PATH);
        public static final String KEY_IMAGE_PATH = "imagepath";
        public static final String KEY_THUMBNAIL_PATH = "thumbnailpath";
        public static final String KEY_IMAGE_URI_STR = "image_uri";
        public static final String KEY_SEARCH_TIME = "search_date";
        public static final String KEY_RECOGNITION_FLAG = "recognition_flag";
        public static final String KEY_DESCRIPTION = "description";
        public static final String KEY_BARCODE_CODE = "barcode_code";
        public static final String KEY_BARCODE_TYPE = "barcode_type";
        public static final String KEY_AUDIO_PATH = "audiopath";
        public static final String KEY_LANGUAGE = "language";
        public static final String KEY_DATA = "data";
        public static final String KEY_TIME_STAMP = "time_stamp";
        public static final String KEY_IMAGE_URL = "image_url";
        public static final String KEY_IMAGE_TOKEN = "image_token";

        /**
         * Only time_stamp is NOT NULL, and SQLite fills it with CURRENT_TIMESTAMP when an insert
         * omits it. The value is UTC text in YYYY-MM-DD HH:MM:SS form. Every other column accepts
         * null.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                _ID + " INTEGER PRIMARY KEY," +
                KEY_IMAGE_PATH + " TEXT," +
                KEY_THUMBNAIL_PATH + " TEXT," +
                KEY_IMAGE_URI_STR + " TEXT," +
                KEY_IMAGE_TOKEN + " TEXT, " +
                KEY_IMAGE_URL + " TEXT, " +
                KEY_SEARCH_TIME + " TEXT," +
                KEY_RECOGNITION_FLAG + " INTEGER," +
                KEY_DESCRIPTION + " TEXT," +
                KEY_BARCODE_CODE + " TEXT," +
                KEY_BARCODE_TYPE + " TEXT," +
                KEY_AUDIO_PATH + " TEXT," +
                KEY_LANGUAGE + " TEXT," +
                KEY_DATA + " BLOB," +
                KEY_TIME_STAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL" +
                ");";

        /**
         * Recognition flags are distinct bits, so they combine in one integer: a record with both
         * set stores 1 | 2 = 3. A test such as (flag & FLAG_RECOGNITION_DONE) != 0 reads a single
         * bit, and FLAG_NONE means no bits set.
         */
        public static final int FLAG_NONE = 0;
        public static final int FLAG_VALID_KEYWORD = 1;
        /**
         * Shifting 1 left by one gives 2, the next bit above FLAG_VALID_KEYWORD.
         */
        public static final int FLAG_RECOGNITION_DONE = FLAG_VALID_KEYWORD << 1;

        /**
         * When used as a query projection, this order fixes cursor column indices: _ID is index 0
         * and time_stamp is the last.
         */
        public static final String[] PROJECTION = {
                _ID,
                KEY_IMAGE_PATH,
                KEY_THUMBNAIL_PATH,
                KEY_IMAGE_TOKEN,
                KEY_IMAGE_URL,
                KEY_SEARCH_TIME,
                KEY_RECOGNITION_FLAG,
                KEY_DESCRIPTION,
                KEY_BARCODE_CODE,
                KEY_BARCODE_TYPE,
                KEY_AUDIO_PATH,
                KEY_LANGUAGE,
                KEY_DATA,
                KEY_TIME_STAMP,
        };

        /**
         * The private constructor stops instantiation, since the class only carries constants.
         */
        private ImageRecords() {
        }
    }
}
