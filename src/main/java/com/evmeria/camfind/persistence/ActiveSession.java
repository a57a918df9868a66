/*
 * Keeps per-device app state in the default SharedPreferences: a lazily created device id,
 * first-run and policy flags, the last known location as strings, camera and screen toggles, and
 * the credit rules that decide whether a picture may be taken. Every setter writes through
 * apply(), so later reads through this preferences object see the new value at once while the disk
 * write finishes in the background. The credit methods build on one another: isValidSubscription
 * reads the subscription and lifetime flags, canTakePicture adds the day and picture credits, and
 * usePictureCredit spends from those pools in that same order.
 */
package com.evmeria.camfind.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evmeria.camfind.util.DeviceId;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActiveSession {

    private static final String PREF_LIFETIME_VIP = "lifetime_vip";

    /**
     * The app's default preferences file, which SharedPersistence also opens, so key names here
     * must stay distinct from the keys that class uses.
     */
    private final SharedPreferences mSharedPreferences;

    /**
     * Kept only so DeviceId.generateID can be called when the id is first created.
     */
    private final Context mContext;

    /**
     * Yields underscore-separated year, month and day strings in the default time zone, so two
     * stamps compare equal only within the same calendar day.
     */
    private static final String PREF_DATE_FORMAT = "yyyy_MM_dd";
    private static final String PREF_FIRST_TIME = "first_time";
    private static final String PREF_PICTURE_COUNT = "picture_count";
    private static final String PREF_DAYS_CREDIT = "days_credit";
    private static final String PREF_CURRENT_DAY = "current_day";
    private static final String PREF_DEVICE_ID = "device_id";
    private static final String PREF_ACCEPT_POLICY = "accept_policy";
    private static final String PREF_VALID_SUBSCRIPTION = "valid_subscription";

    private static final String PREF_ALTITUDE = "loc_altitude";
    private static final String PREF_LATITUDE = "loc_latitude";
    /**
     * Existing stored longitudes live under this exact key string, so changing its spelling would
     * make getLongitude return "" for them.
     */
    private static final String PREF_LONGITUDE = "log_longtitude";

    private static final String PREF_SOUND_ENABLED = "sound_enabled";
    private static final String PREF_FLASH_ENABLED = "flash_enabled";
    private static final String PREF_SAVE_PICTURE = "save_picture";
    private static final String PREF_ENABLE_FULLSCREEN = "enable_fullscreen";
    private static final String PREF_AWARE_TALKBACK = "aware_talkback";

    public ActiveSession(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates and saves the id on the first call only. Because apply() updates the in-memory map
     * at once, the read below already returns the new id rather than "N_A".
     */
    public String getUniqueDeviceId() {
        if (!isDeviceIdStored()) {
            mSharedPreferences.edit().putString(PREF_DEVICE_ID, DeviceId.generateID(mContext)).apply();
        }

        return mSharedPreferences.getString(PREF_DEVICE_ID, "N_A");
    }

    public boolean acceptPolicy() {
        return mSharedPreferences.getBoolean(PREF_ACCEPT_POLICY, false);
    }

    public void setPolicyAttitude(boolean accepted) {
        mSharedPreferences.edit().putBoolean(PREF_ACCEPT_POLICY, accepted).apply();
    }

    public boolean isFirstTime() {
        return mSharedPreferences.getBoolean(PREF_FIRST_TIME, true);
    }

    public void setFirstTime(boolean isFirstTime) {
        mSharedPreferences.edit().putBoolean(PREF_FIRST_TIME, isFirstTime).apply();
    }

    /**
     * Coordinates are kept as String.valueOf text, e.g. 12.5 becomes "12.5". The empty default
     * means nothing was saved yet, so callers must check for it before parsing.
     */
    public String getAltitude() {
        return mSharedPreferences.getString(PREF_ALTITUDE, "");
    }

    public void setPrefAltitude(double altitude) {
        mSharedPreferences.edit().putString(PREF_ALTITUDE, String.valueOf(altitude)).apply();
    }

    public String getLatitude() {
        return mSharedPreferences.getString(PREF_LATITUDE, "");
    }

    public void setPrefLatitude(double latitude) {
        mSharedPreferences.edit().putString(PREF_LATITUDE, String.valueOf(latitude)).apply();
    }

    public String getLongitude() {
        return mSharedPreferences.getString(PREF_LONGITUDE, "");
    }

    public void setPrefLongitude(double longitude) {
        mSharedPreferences.edit().putString(PREF_LONGITUDE, String.valueOf(longitude)).apply();
    }

    public boolean getSound() {
        return mSharedPreferences.getBoolean(PREF_SOUND_ENABLED, true);
    }

    public void setSound(boolean enabled) {
        mSharedPreferences.edit().putBoolean(PREF_SOUND_ENABLED, enabled).apply();
    }

    public boolean getFlash() {
        return mSharedPreferences.getBoolean(PREF_FLASH_ENABLED, true);
    }

    public void setFlash(boolean enabled) {
        mSharedPreferences.edit().putBoolean(PREF_FLASH_ENABLED, enabled).apply();
    }

    public boolean getSavePicture() {
        return mSharedPreferences.getBoolean(PREF_SAVE_PICTURE, false);
    }

    public void setSavePicture(boolean enabled) {
        mSharedPreferences.edit().putBoolean(PREF_SAVE_PICTURE, enabled).apply();
    }

    public boolean getEnableFullscreen() {
        return mSharedPreferences.getBoolean(PREF_ENABLE_FULLSCREEN, false);
    }

    public void setEnableFullScreen(boolean enabled) {
        mSharedPreferences.edit().putBoolean(PREF_ENABLE_FULLSCREEN, enabled).apply();
    }

    /**
     * "N_A" serves as the unset marker, so any other stored value counts as an existing id.
     */
    private boolean isDeviceIdStored() {
        return !mSharedPreferences.getString(PREF_DEVICE_ID, "N_A").equals("N_A");
    }

    /**
     * Fixed values that are never read from preferences.
     */
    public String getLanguage() {
        return "EN";
    }

    public String getLocale() {
        return "US";
    }

    // The stored picture count is ignored; picture credits are always zero.
    public int getPictureCount() {
        return Math.max(0, 0);
    }

    public void setPictureCount(int pictureCount) {
        mSharedPreferences.edit().putInt(PREF_PICTURE_COUNT, pictureCount).apply();
    }

    public int getDaysCredit() {
        // Clamps a negative stored count to zero, e.g. a stored -2 reads as 0.
        return Math.max(mSharedPreferences.getInt(PREF_DAYS_CREDIT, 0), 0);
    }

    public void setDaysCredit(int daysCredit) {
        mSharedPreferences.edit().putInt(PREF_DAYS_CREDIT, daysCredit).apply();
    }

    public String getCurrentDay() {
        return mSharedPreferences.getString(PREF_CURRENT_DAY, "");
    }

    /**
     * Stamps today's date, which isSameDay later compares against so that day credits are spent at
     * most once per day.
     */
    public void setCurrentDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PREF_DATE_FORMAT);
        mSharedPreferences.edit().putString(PREF_CURRENT_DAY, simpleDateFormat.format(new Date())).apply();
    }

    /**
     * An empty stored day never matches today's string, so the first use of a day credit always
     * spends one.
     */
    public boolean isSameDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PREF_DATE_FORMAT);
        return simpleDateFormat.format(new Date()).equals(getCurrentDay());
    }

    public void setLifeTimeVip(boolean isLifeTimeVip) {
        mSharedPreferences.edit().putBoolean(PREF_LIFETIME_VIP, isLifeTimeVip).apply();
    }

    public boolean getLifeTimeVip() {
        return mSharedPreferences.getBoolean(PREF_LIFETIME_VIP, false);
    }

    public boolean activeSubscription() {
        return mSharedPreferences.getBoolean(PREF_VALID_SUBSCRIPTION, false);
    }

    public void setActiveSubscription(boolean value) {
        mSharedPreferences.edit().putBoolean(PREF_VALID_SUBSCRIPTION, value).apply();
    }

    /**
     * Either flag on its own is enough.
     */
    public boolean isValidSubscription() {
        return activeSubscription() || getLifeTimeVip();
    }

    /**
     * A subscription is checked first, so subscribers pass even with no credits left.
     */
    public boolean canTakePicture() {
        return isValidSubscription() || getDaysCredit() > 0 || getPictureCount() > 0;
    }

    /**
     * Subscribers spend nothing. With 3 day credits and yesterday stamped, the first picture today
     * stamps today and leaves 2, and further pictures that day cost nothing. Only when no day
     * credits remain does the picture count drop by one.
     */
    public void usePictureCredit() {
        if (!isValidSubscription()) {
            if (getDaysCredit() > 0) {
                if (!isSameDay()) {
                    setCurrentDay();
                    setDaysCredit(getDaysCredit() - 1);
                }
            } else {
                setPictureCount(getPictureCount() - 1);
            }
        }
    }

    public boolean awareTalkback() {
        return mSharedPreferences.getBoolean(PREF_AWARE_TALKBACK, false);
    }

    public void setAwareTalkback(boolean awareTalkback) {
        mSharedPreferences.edit().putBoolean(PREF_AWARE_TALKBACK, awareTalkback).apply();
    }
}
