/*
 * Ties TableProvider to the stream table. The metadata classes supply the URI path, table name,
 * sort order, MIME types and content URI, ID is the column left NULL on empty inserts, and
 * StreamDatabaseHelper opens the database.
 */
package com.evmeria.camfind.provider.stream;

import android.database.sqlite.SQLiteOpenHelper;

import com.evmeria.camfind.provider.TableProvider;

/**
 * Provider for StreamProviderMetaData.AUTHORITY, which StreamProviderHelper reaches through the
 * ContentResolver.
 */
public class StreamProvider extends TableProvider {

    public StreamProvider() {
        super(StreamProviderMetaData.AUTHORITY, StreamTableMetaData.TABLE_NAME, StreamProviderMetaData.POINTS_TABLE_NAME,
                StreamTableMetaData.ID, StreamTableMetaData.DEFAULT_SORT_ORDER, StreamTableMetaData.CONTENT_TYPE,
                StreamTableMetaData.CONTENT_ITEM_TYPE, StreamTableMetaData.CONTENT_URI);
    }

    @Override
    protected SQLiteOpenHelper createDatabaseHelper() {
        return new StreamDatabaseHelper(getContext());
    }
}
