/*
 * Holds constants naming the stream provider's authority, database file, schema version and table;
 * the private constructor blocks instantiation.
 */
package com.evmeria.camfind.provider.stream;

public final class StreamProviderMetaData {

    /**
     * StreamTableMetaData builds its CONTENT_URI from this value, so it has to match the authority
     * the provider is registered under.
     */
    public static final String AUTHORITY = "com.evmeria.camfind.provider.stream.StreamProvider";
    public static final String DATABASE_NAME = "stream.db";

    public static final int DATABASE_VERSION = 1;
    public static final String POINTS_TABLE_NAME = "streams";

    private StreamProviderMetaData() {
    }
}
