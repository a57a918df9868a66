package com.evmeria.camfind.provider.files;

/**
 * One stored file: its id and path (see FileTableMetaData).
 */
public class FileModel {

    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
