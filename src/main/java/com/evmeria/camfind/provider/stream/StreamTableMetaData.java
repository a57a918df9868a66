/*
 * Defines the streams table's content URI, MIME types, default sort order and column names.
 * StreamProviderHelper uses these names on both insert and read, so renaming a column here changes
 * both sides together.
 */
package com.evmeria.camfind.provider.stream;

import android.net.Uri;
import android.provider.BaseColumns;

public final class StreamTableMetaData implements BaseColumns {

    private StreamTableMetaData() {
    }

    public static final String TABLE_NAME = "streams";

    public static final Uri CONTENT_URI = Uri
            .parse("content://" + StreamProviderMetaData.AUTHORITY + "/"
                    + TABLE_NAME);

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.netideasllc.stream";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.netideasllc.stream";

    /**
     * Newest saved first, using the SAVED_TIME column that addFavorite fills with
     * System.currentTimeMillis().
     */
    public static final String DEFAULT_SORT_ORDER = "saved_time DESC";

    /**
     * A string id column of the app's own, separate from the _ID inherited from BaseColumns;
     * removeFavorite matches on it.
     */
    public static final String ID = "id";
    public static final String URL = "url";
    public static final String NAME = "name";

    // Count
    public static final String LIKES_COUNT = "likes_count";
    public static final String FAVORITES_COUNT = "favorites_count";

    // for default record order
    public static final String SAVED_TIME = "saved_time";
}
