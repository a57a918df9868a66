/*
 * Constants for the file provider: the authority that FileTableMetaData uses for CONTENT_URI, plus
 * the database file name, schema version and table name.
 */
package com.evmeria.camfind.provider.files;

public final class FileProviderMetaData {

    public static final String AUTHORITY = "com.evmeria.camfind.provider.files.FileProvider";

    public static final String DATABASE_NAME = "file.db";
    public static final int DATABASE_VERSION = 1;
    public static final String POINTS_TABLE_NAME = "file";

    private FileProviderMetaData() {
    }
}
