/*
 * Wraps the default SharedPreferences for user settings and server-related values: barcode and
 * public flags, speech speed, a three-state flash mode, registration and device token, location
 * strings, language and locale, user id, IP address, mute, the first-run flag and an image count.
 * Each getter supplies its own default when a key is absent, and each setter writes with apply().
 * It shares one preferences file with ActiveSession but uses different key names, so its first-run
 * flag and location values are separate entries from that class's values.
 */
package com.evmeria.camfind.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPersistence {

    private final String KEY_REGISTER = "register";
    private final String KEY_DEVICETOKEN = "devicetoken";
    private final String KEY_LATITUDE = "latitude";
    private final String KEY_LONGITUDE = "longitude";
    private final String KEY_ALTITUDE = "altitude";
    private final String KEY_LANGUAGE = "language";
    private final String KEY_LANGUAGE_NAME = "language-name";
    private final String KEY_LOCALE = "locale";
    private final String KEY_IPADDRESS = "ipaddress";
    private final String KEY_MUTE = "mute";
    private final String KEY_FIRSTTIME = "firsttime";
    private final String KEY_IMAGECOUNT = "imageCount";
    private final String KEY_USERID = "userId";
    private final String KEY_SPEECHSPEED = "speechSpeed";
    private final String KEY_FLASH = "flash";
    private final String KEY_BARCODE_SCAN = "barcode_scan";
    private final String KEY_SHOW_PUBLIC = "show_public";

    /**
     * Flash modes stored as a plain int. getFlash falls back to FLASH_AUTO, and setFlash stores
     * any int without checking that it is one of these three.
     */
    public static final int FLASH_AUTO = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_OFF = 2;

    private final SharedPreferences mPrefs;
    private final Context mContext;

    public SharedPersistence(Context context) {
        mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public boolean getBarcodeScan() {
        return mPrefs.getBoolean(KEY_BARCODE_SCAN, true);
    }

    public void setBarcodeScan(boolean barcodeScan) {
        mPrefs.edit().putBoolean(KEY_BARCODE_SCAN, barcodeScan).apply();
    }

    public boolean getShowPublic() {
        return mPrefs.getBoolean(KEY_SHOW_PUBLIC, false);
    }

    public void setShowPublic(boolean showPublic) {
        mPrefs.edit().putBoolean(KEY_SHOW_PUBLIC, showPublic).apply();
    }

    /**
     * Returns 1.0 until a speed has been saved.
     */
    public float getSpeechVoice() {
        return mPrefs.getFloat(KEY_SPEECHSPEED, 1f);
    }

    public void setSpeechVoice(float voiceSpeed) {
        mPrefs.edit().putFloat(KEY_SPEECHSPEED, voiceSpeed).apply();
    }

    public int getFlash() {
        return mPrefs.getInt(KEY_FLASH, FLASH_AUTO);
    }

    public void setFlash(int flash) {
        mPrefs.edit().putInt(KEY_FLASH, flash).apply();
    }

    public void setRegister(boolean register) {
        mPrefs.edit().putBoolean(KEY_REGISTER, register).apply();
    }

    public boolean getRegister() {
        return mPrefs.getBoolean(KEY_REGISTER, false);
    }

    public String getDeviceToken() {
        return mPrefs.getString(KEY_DEVICETOKEN, "");
    }

    public void setDeviceToken(String token) {
        mPrefs.edit().putString(KEY_DEVICETOKEN, token).apply();
    }

    /**
     * Latitude and longitude fall back to "0.0" but altitude falls back to "", so only altitude
     * needs an empty check before it is parsed as a number.
     */
    public String getCurrentLat() {
        return mPrefs.getString(KEY_LATITUDE, "0.0");
    }

    public void setCurrentLat(String lat) {
        mPrefs.edit().putString(KEY_LATITUDE, lat).apply();
    }

    public String getCurrentLong() {
        return mPrefs.getString(KEY_LONGITUDE, "0.0");
    }

    public void setCurrentLong(String long_) {
        mPrefs.edit().putString(KEY_LONGITUDE, long_).apply();
    }

    public String getCurrentAltitude() {
        return mPrefs.getString(KEY_ALTITUDE, "");
    }

    public void setAltitude(String altitude) {
        mPrefs.edit().putString(KEY_ALTITUDE, altitude).apply();
    }

    public String getLanguage() {
        return mPrefs.getString(KEY_LANGUAGE, "en");
    }

    /**
     * A stored name takes priority. With none stored, "en" maps to "English" and any other code is
     * returned as its own name, e.g. "fr" gives "fr".
     */
    public String getLanguageName() {
        String defaultName = getLanguage().equals("en") ? "English" : getLanguage();
        return mPrefs.getString(KEY_LANGUAGE_NAME, defaultName);
    }

    /**
     * Both keys are written in one edit so the name and code are saved together. Note that the
     * name comes first in the argument order.
     */
    public void setLanguage(String languageName, String language) {
        mPrefs.edit().putString(KEY_LANGUAGE, language).putString(KEY_LANGUAGE_NAME, languageName).apply();
    }

    public String getLocale() {
        return mPrefs.getString(KEY_LOCALE, "en_US");
    }

    /** The country of the kept locale: "US" of "en_US". */
    public String getCountry() {
        // The greedy pattern removes everything up to the last underscore, so a locale without
        // one, such as "en", comes back unchanged.
        return getLocale().replaceFirst(".*_", "");
    }

    public void setLocale(String locale) {
        mPrefs.edit().putString(KEY_LOCALE, locale).apply();
    }

    public String getUserId() {
        return mPrefs.getString(KEY_USERID, "");
    }

    public void setUserId(String userId) {
        mPrefs.edit().putString(KEY_USERID, userId).apply();
    }

    /**
     * Falls back to the loopback address until a value is saved.
     */
    public String getIPAdress() {
        return mPrefs.getString(KEY_IPADDRESS, "127.0.0.1");
    }

    public void setIPAddress(String ipaddress) {
        mPrefs.edit().putString(KEY_IPADDRESS, ipaddress).apply();
    }

    public boolean getIsMute() {
        return mPrefs.getBoolean(KEY_MUTE, false);
    }

    public void setMute(boolean mute) {
        mPrefs.edit().putBoolean(KEY_MUTE, mute).apply();
    }

    public boolean getFirstTime() {
        return mPrefs.getBoolean(KEY_FIRSTTIME, true);
    }

    public void setFirstTime(boolean first) {
        mPrefs.edit().putBoolean(KEY_FIRSTTIME, first).apply();
    }

    /**
     * Reads 0 until a count has been saved.
     */
    public int getImageCount() {
        return mPrefs.getInt(KEY_IMAGECOUNT, 0);
    }

    public void setImageCount(int imageCount) {
        mPrefs.edit().putInt(KEY_IMAGECOUNT, imageCount).apply();
    }

}
