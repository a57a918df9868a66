package com.evmeria.camfind.provider.files;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Files table
 */
public final class FileTableMetaData implements BaseColumns {

    /**
     * Must stay equal to FileProviderMetaData.POINTS_TABLE_NAME. It is the last path segment of
     * CONTENT_URI.
     */
    public static final String TABLE_NAME = "file";

    private FileTableMetaData() {
    }

    public static final String ID = "id";
    /**
     * The path column is the one removeFileByPath matches on.
     */
    public static final String PATH = "path";

    // Content Uri: 'content://' + authority + path
    public static final Uri CONTENT_URI = Uri
            .parse("content://" + FileProviderMetaData.AUTHORITY
                    + "/" + FileTableMetaData.TABLE_NAME);

    // Create a content type
    public static final String CONTENT_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE
                    + "/vnd.evmeria.file";

    // Create a content item type
    public static final String CONTENT_ITEM_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE +
                    "/vnd.evmeria.file";

    // Default sort order - sort by path in descending order
    public static final String DEFAULT_SORT_ORDER = PATH + " DESC";

}
