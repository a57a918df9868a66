package com.evmeria.camfind.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Makes the id that ActiveSession keeps for this installation.
 */
public class DeviceId {

    private DeviceId() {
    }

    /**
     * The device's ANDROID_ID, or a random UUID when the device has none.
     */
    public static String generateID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }
}
