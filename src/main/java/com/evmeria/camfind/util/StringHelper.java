package com.evmeria.camfind.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Text helpers of the older version.
 */
public class StringHelper {

    private StringHelper() {
    }

    /**
     * URL-decodes an encoded link, e.g. "http%3A%2F%2Fa.example%2F" gives "http://a.example/". A
     * text that does not decode is returned as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
