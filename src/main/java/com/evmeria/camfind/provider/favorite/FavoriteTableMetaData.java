package com.evmeria.camfind.provider.favorite;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Favorites table
 */
public final class FavoriteTableMetaData implements BaseColumns {

    /**
     * Must stay equal to FavoriteProviderMetaData.POINTS_TABLE_NAME. It is the last path segment
     * of CONTENT_URI.
     */
    public static final String TABLE_NAME = "favorites";

    private FavoriteTableMetaData() {
    }

    /**
     * App-level string id, a separate column from BaseColumns._ID.
     */
    public static final String ID = "id";
    /**
     * Text in yyyy-MM-dd HH:mm:ss form, in UTC, as written by addFavorite.
     */
    public static final String TIMESTAMP = "timestamp";

    // Content Uri: 'content://' + authority + path
    public static final Uri CONTENT_URI = Uri
            .parse("content://" + FavoriteProviderMetaData.AUTHORITY
                    + "/" + FavoriteTableMetaData.TABLE_NAME);

    // Create a content type
    public static final String CONTENT_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE
                    + "/vnd.evmeria.favorite";

    // Create a content item type
    public static final String CONTENT_ITEM_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE +
                    "/vnd.evmeria.favorite";

    // Default sort order - sort by id
    public static final String DEFAULT_SORT_ORDER = ID;

}
