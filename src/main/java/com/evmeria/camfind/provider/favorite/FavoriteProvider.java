/*
 * Binds TableProvider to the favorites table. The URI path, SQL table, sort order, MIME types and
 * content URI all come from the metadata classes, ID serves as the null-column hack for empty
 * inserts, and FavoriteDatabaseHelper opens the database.
 */
package com.evmeria.camfind.provider.favorite;

import android.database.sqlite.SQLiteOpenHelper;

import com.evmeria.camfind.provider.TableProvider;

/**
 * Provider for FavoriteProviderMetaData.AUTHORITY, which FavoriteProviderHelper reaches through the
 * ContentResolver.
 */
public class FavoriteProvider extends TableProvider {

    public FavoriteProvider() {
        super(FavoriteProviderMetaData.AUTHORITY, FavoriteTableMetaData.TABLE_NAME, FavoriteProviderMetaData.POINTS_TABLE_NAME,
                FavoriteTableMetaData.ID, FavoriteTableMetaData.DEFAULT_SORT_ORDER, FavoriteTableMetaData.CONTENT_TYPE,
                FavoriteTableMetaData.CONTENT_ITEM_TYPE, FavoriteTableMetaData.CONTENT_URI);
    }

    @Override
    protected SQLiteOpenHelper createDatabaseHelper() {
        return new FavoriteDatabaseHelper(getContext());
    }
}
