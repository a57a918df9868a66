// Stand-in for the Lyft SDK's RideTypeEnum (lyft-android-sdk, not served here).
package com.lyft.lyftbutton;

public enum RideTypeEnum {
    CLASSIC
}
