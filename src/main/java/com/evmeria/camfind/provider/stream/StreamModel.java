/*
 * Holds one stream image's id, name, URL, like count and favorite count, with plain getters and
 * setters and no checks.
 */
package com.evmeria.camfind.provider.stream;

import java.io.Serializable;

/**
 * One image of the public stream (see StreamTableMetaData); passed between screens as an intent
 * extra.
 */
public class StreamModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * changing it makes older serialized objects fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String url;
    /**
     * The counts are long to match the table's INTEGER columns; the table's SAVED_TIME column has
     * no field here.
     */
    private long likesCount;
    private long favoritesCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(long likesCount) {
        this.likesCount = likesCount;
    }

    public long getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(long favoritesCount) {
        this.favoritesCount = favoritesCount;
    }
}
