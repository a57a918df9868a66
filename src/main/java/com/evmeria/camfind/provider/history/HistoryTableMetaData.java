/*
 * Defines the history table's column names, content URI, MIME types and default sort, all used by
 * HistoryProvider and HistoryProviderHelper. The _ID column inherited from BaseColumns is the row
 * id that single-item URIs address.
 */
package com.evmeria.camfind.provider.history;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * History table
 */
public final class HistoryTableMetaData implements BaseColumns {

    public static final String TABLE_NAME = "history";

    private HistoryTableMetaData(){}

    public static final String ID = "id";
    public static final String TIMESTAMP = "timestamp";
    public static final String TOKEN = "token";
    public static final String URL = "url";

    public static final String DESCRIPTION = "description";

    /**
     * The four flag columns hold 0 or 1 integers, and FOCUS_X and FOCUS_Y hold the focus point,
     * which is read back as floats. The provider fills in 0 for any of these left out of an
     * insert.
     */
    public static final String BARCODE = "barcode";
    public static final String SOUND = "sound";
    public static final String NOT_RECOGNIZED = "not_recognized";
    public static final String FOCUSED = "focused";
    public static final String FOCUS_X = "focus_x";
    public static final String FOCUS_Y = "focus_y";

    // Content Uri: 'content://' + authority + path
    public static final Uri CONTENT_URI = Uri
            .parse("content://" + HistoryProviderMetaData.AUTHORITY
                    + "/" + HistoryTableMetaData.TABLE_NAME);

    // Create a content type
    public static final String CONTENT_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE
                    + "/vnd.evmeria.history";

    // Create a content item type
    public static final String CONTENT_ITEM_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE +
                    "/vnd.evmeria.history";

    // Default sort order - sort by timestamp in descending order
    public static final String DEFAULT_SORT_ORDER = TIMESTAMP + " DESC";

}
