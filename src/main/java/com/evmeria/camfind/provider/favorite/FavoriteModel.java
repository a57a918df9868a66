package com.evmeria.camfind.provider.favorite;

/**
 * One favorite: the image id and the UTC time it was added (see FavoriteTableMetaData).
 */
public class FavoriteModel {

    private String id;
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
