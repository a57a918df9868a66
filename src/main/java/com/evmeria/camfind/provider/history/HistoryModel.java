/*
 * Holds one history row in memory, with a getter and a setter for each field, flags and focus
 * point included; it does no checking and touches no database itself.
 */
package com.evmeria.camfind.provider.history;

/**
 * One history entry, as the history table stores it (see HistoryTableMetaData).
 */
public class HistoryModel {

    /**
     * Value of the text ID column, kept apart from the table's integer _ID key, which this model
     * does not hold.
     */
    private String id;
    /**
     * Kept as text, as the table's TIMESTAMP column is TEXT.
     */
    private String timestamp;
    private String token;
    private String url;
    private String description;
    /**
     * These four flags match the INTEGER columns HistoryDatabaseHelper creates for them. Their
     * setters are named setIsX, while the getters are isX.
     */
    private boolean isBarcode;
    private boolean isSound;
    private boolean isNotRecognized;
    private boolean isFocused;
    /**
     * Focus point, stored in REAL columns; UploadImageRequest sends its focus coordinates to the
     * server only when its isFocused flag is set.
     */
    private float focusX;
    private float focusY;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isBarcode() {
        return isBarcode;
    }

    public void setIsBarcode(boolean isBarcode) {
        this.isBarcode = isBarcode;
    }

    public boolean isSound() {
        return isSound;
    }

    public void setIsSound(boolean isSound) {
        this.isSound = isSound;
    }

    public boolean isNotRecognized() {
        return isNotRecognized;
    }

    public void setIsNotRecognized(boolean isNotRecognized) {
        this.isNotRecognized = isNotRecognized;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setIsFocused(boolean isFocused) {
        this.isFocused = isFocused;
    }

    public float getFocusX() {
        return focusX;
    }

    public void setFocusX(float focusX) {
        this.focusX = focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public void setFocusY(float focusY) {
        this.focusY = focusY;
    }
}
