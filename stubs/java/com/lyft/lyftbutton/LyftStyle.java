// Stand-in for the Lyft SDK's LyftStyle (lyft-android-sdk, not served here): the button's
// background and text colours.
package com.lyft.lyftbutton;

public enum LyftStyle {
    MULBERRY_LIGHT(0xFFFFFFFF, 0xFF352384);

    final int backgroundColor;
    final int textColor;

    LyftStyle(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
