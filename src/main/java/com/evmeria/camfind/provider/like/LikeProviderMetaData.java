/*
 * Holds constants naming the like provider's authority, database file, schema version and table;
 * the private constructor blocks instantiation.
 */
package com.evmeria.camfind.provider.like;

public final class LikeProviderMetaData {

    /**
     * LikeTableMetaData builds its CONTENT_URI from this value, so it has to match the authority
     * the provider is registered under.
     */
    public static final String AUTHORITY = "com.evmeria.camfind.provider.like.LikeProvider";
    public static final String DATABASE_NAME = "like.db";

    public static final int DATABASE_VERSION = 1;
    public static final String POINTS_TABLE_NAME = "likes";

    private LikeProviderMetaData() {
    }
}
