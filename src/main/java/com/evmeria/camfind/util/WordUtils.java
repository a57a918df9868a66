package com.evmeria.camfind.util;

/**
 * Word case helpers, as commons-lang's WordUtils has them.
 */
public class WordUtils {

    private WordUtils() {
    }

    /**
     * Each whitespace-separated word gets an upper-case first letter and lower-case rest: "rED
     * apple" gives "Red Apple". Null stays null.
     */
    public static String capitalizeFully(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        char[] chars = str.toLowerCase().toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                chars[i] = Character.toTitleCase(chars[i]);
                capitalizeNext = false;
            }
        }
        return new String(chars);
    }
}
