/*
 * Defines the likes table's content URI, MIME types, default sort order and id column, as used by
 * LikeProviderHelper.
 */
package com.evmeria.camfind.provider.like;

import android.net.Uri;
import android.provider.BaseColumns;

public final class LikeTableMetaData implements BaseColumns {

    private LikeTableMetaData() {
    }

    public static final String TABLE_NAME = "likes";

    public static final Uri CONTENT_URI = Uri
            .parse("content://" + LikeProviderMetaData.AUTHORITY + "/"
                    + TABLE_NAME);

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.evmeria.like";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.evmeria.like";

    public static final String DEFAULT_SORT_ORDER = "id";

    /**
     * A string id column of the app's own, separate from the _ID inherited from BaseColumns.
     */
    public static final String ID = "id";
}
