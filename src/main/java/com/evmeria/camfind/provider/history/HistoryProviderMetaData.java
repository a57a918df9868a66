/*
 * Constants for the history provider: the authority, database file name, schema version, and the
 * table name that HistoryProvider's UriMatcher and queries use.
 */
package com.evmeria.camfind.provider.history;

public final class HistoryProviderMetaData {

    public static final String AUTHORITY = "com.evmeria.camfind.provider.history.HistoryProvider";

    public static final String DATABASE_NAME = "history.db";
    public static final int  DATABASE_VERSION = 5;
    public static final String POINTS_TABLE_NAME = "history";

    private HistoryProviderMetaData () {}
}
