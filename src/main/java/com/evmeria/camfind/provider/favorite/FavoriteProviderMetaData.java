/*
 * Constants for the favorites provider: the authority that FavoriteTableMetaData uses to build
 * CONTENT_URI, plus the database file name, schema version and table name.
 */
package com.evmeria.camfind.provider.favorite;

public final class FavoriteProviderMetaData {

    public static final String AUTHORITY = "com.evmeria.camfind.provider.favorite.FavoriteProvider";

    public static final String DATABASE_NAME = "favorite.db";
    public static final int DATABASE_VERSION = 2;
    public static final String POINTS_TABLE_NAME = "favorites";

    private FavoriteProviderMetaData() {
    }
}
