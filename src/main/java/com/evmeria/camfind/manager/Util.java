package com.evmeria.camfind.manager;

/**
 * Small helpers of the camera code.
 */
public class Util {

    private Util() {
    }

    public static void Assert(boolean cond) {
        if (!cond) {
            throw new AssertionError();
        }
    }

    /**
     * The index of the first element equal to the key, or -1.
     */
    public static int indexOf(String[] array, String key) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
