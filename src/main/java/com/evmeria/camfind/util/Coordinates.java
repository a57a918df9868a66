package com.evmeria.camfind.util;

import java.io.Serializable;

/**
 * A place's coordinate as a local search result gives it ("coordinate": {"latitude",
 * "longitude"}), kept as text because it is passed on as string extras.
 */
public class Coordinates implements Serializable {
    private static final long serialVersionUID = 1L;

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
