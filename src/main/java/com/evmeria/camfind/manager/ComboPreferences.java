/*
 * Reads string settings from the app's default SharedPreferences, opened once in the constructor.
 * getString returns defValue when the key is absent and throws ClassCastException when the key
 * holds a value that is not a string.
 */
package com.evmeria.camfind.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The camera's preferences, kept in the app's default preferences.
 */
public class ComboPreferences {

    private final SharedPreferences mPreferences;

    public ComboPreferences(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
