/*
 * Points TableProvider at the likes table. The URI path, SQL table, sort order, MIME types and
 * content URI come from the metadata classes, ID is the null-column hack, and LikeDatabaseHelper
 * opens the database.
 */
package com.evmeria.camfind.provider.like;

import android.database.sqlite.SQLiteOpenHelper;

import com.evmeria.camfind.provider.TableProvider;

/**
 * Provider for LikeProviderMetaData.AUTHORITY, which LikeProviderHelper reaches through the
 * ContentResolver.
 */
public class LikeProvider extends TableProvider {

    public LikeProvider() {
        super(LikeProviderMetaData.AUTHORITY, LikeTableMetaData.TABLE_NAME, LikeProviderMetaData.POINTS_TABLE_NAME,
                LikeTableMetaData.ID, LikeTableMetaData.DEFAULT_SORT_ORDER, LikeTableMetaData.CONTENT_TYPE,
                LikeTableMetaData.CONTENT_ITEM_TYPE, LikeTableMetaData.CONTENT_URI);
    }

    @Override
    protected SQLiteOpenHelper createDatabaseHelper() {
        return new LikeDatabaseHelper(getContext());
    }
}
