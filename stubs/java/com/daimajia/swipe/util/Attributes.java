// Stand-in for AndroidSwipeLayout's Attributes (com.daimajia.swipe, not served here): how many
// rows of a swipe adapter may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        /** Opening one row closes the others. */
        Single
    }
}
