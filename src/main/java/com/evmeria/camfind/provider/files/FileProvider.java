/*
 * Connects TableProvider to the files table. The metadata classes give the URI path, table name,
 * sort order, MIME types and content URI, ID is the column left NULL on empty inserts, and
 * FileDatabaseHelper opens the database.
 */
package com.evmeria.camfind.provider.files;

import android.database.sqlite.SQLiteOpenHelper;

import com.evmeria.camfind.provider.TableProvider;

/**
 * Provider for FileProviderMetaData.AUTHORITY, which FileProviderHelper reaches through the
 * ContentResolver.
 */
public class FileProvider extends TableProvider {

    public FileProvider() {
        super(FileProviderMetaData.AUTHORITY, FileTableMetaData.TABLE_NAME, FileProviderMetaData.POINTS_TABLE_NAME,
                FileTableMetaData.ID, FileTableMetaData.DEFAULT_SORT_ORDER, FileTableMetaData.CONTENT_TYPE,
                FileTableMetaData.CONTENT_ITEM_TYPE, FileTableMetaData.CONTENT_URI);
    }

    @Override
    protected SQLiteOpenHelper createDatabaseHelper() {
        return new FileDatabaseHelper(getContext());
    }
}
