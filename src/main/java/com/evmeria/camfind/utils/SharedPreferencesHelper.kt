/*
 * Typed accessors over the app's default SharedPreferences, used as one static store for session
 * data, camera and speech settings, result filters and one-time flags. Every getter supplies a
 * default for a missing key. Every setter commits with apply(), which updates memory at once and
 * writes to disk in the background. The companion's initializers run in textual order on first
 * access, so the preferences instance exists before the init block writes the location permission
 * state.
 */
package com.evmeria.camfind.utils

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager

import androidx.core.content.ContextCompat

import com.evmeria.camfind.base.App

import io.fotoapparat.parameter.Flash

import java.util.Locale

class SharedPreferencesHelper {
    companion object {

        /**
         * Resolved when the companion is first touched, so App.applicationContext() must already
         * be available by then.
         */
        private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.applicationContext())

        const val PERMISSION_GRANTED = "PERMISSION_GRANTED"
        const val PERMISSION_DENIED = "PERMISSION_DENIED"
        const val PERMISSION_NOT_ASKED = "PERMISSION_NOT_ASKED"

        /**
         * Keyed by the permission name itself and holding one of the three constants above. A
         * missing key reads as PERMISSION_NOT_ASKED.
         */
        var locationPermission: String
            get() = sharedPreferences.getString(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_NOT_ASKED) ?: PERMISSION_NOT_ASKED
            set(locationPermission) = sharedPreferences.edit().putString(Manifest.permission.ACCESS_FINE_LOCATION, locationPermission).apply()

        init {
            // This only upgrades the stored state to PERMISSION_GRANTED, and only when the
            // permission is currently held. It never writes DENIED or NOT_ASKED, so those values
            // come only from callers of the setter.
            if (ContextCompat.checkSelfPermission(App.applicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                locationPermission = PERMISSION_GRANTED
        }

        private const val JWT_TOKEN = "JWT_TOKEN"
        private const val USER_ID = "USER_ID"
        private const val TUTORIAL_SHOWN = "TUTORIAL_SHOWN"
        private const val FLASHLIGHT_STATUS = "FLASHLIGHT_STATUS"
        private const val SPEECH_SPEED = "SPEECH_SPEED"
        private const val SPEECH_STATUS = "SPEECH_STATUS"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val BARCODE = "BARCODE"
        private const val WEB_SEARCH_FILTER = "WEB_SEARCH_FILTER"
        private const val LOCAL_RESULTS_FILTER = "LOCAL_RESULTS_FILTER"
        private const val VIDEOS_FILTER = "VIDEOS_FILTER"
        private const val RELATED_IMAGES_FILTER = "RELATED_IMAGES_FILTER"
        private const val RELATED_POSTS_FILTER = "RELATED_POSTS_FILTER"
        private const val LANGUAGE = "LANGUAGE"
        private const val USERNAME = "USERNAME"
        private const val NOTIFICATION_GROUPS_INITED = "NOTIFICATION_GROUPS_INITED"
        private const val LAST_FEED_POST_ID = "LAST_FEED_POST_ID"
        private const val PROFILE_TUTORIAL_SHOWED = "PROFILE_TUTORIAL_SHOWED"

        /**
         * Both tutorial flags default to false until set.
         */
        var tutorialShown: Boolean
            get() = sharedPreferences.getBoolean(TUTORIAL_SHOWN, false)
            set(tutorialShown) = sharedPreferences.edit().putBoolean(TUTORIAL_SHOWN, tutorialShown).apply()

        var profileTutorialShowed: Boolean
            get() = sharedPreferences.getBoolean(PROFILE_TUTORIAL_SHOWED, false)
            set(value) = sharedPreferences.edit().putBoolean(PROFILE_TUTORIAL_SHOWED, value).apply()

        /**
         * The elvis maps a null stored value to the same default, giving a non-null String.
         */
        var jwtToken: String
            get() = sharedPreferences.getString(JWT_TOKEN, "") ?: ""
            set(jwtToken) = sharedPreferences.edit().putString(JWT_TOKEN, jwtToken).apply()

        /**
         * Reads 0 when no user id has been stored.
         */
        var userId: Long
            get() = sharedPreferences.getLong(USER_ID, 0L)
            set(userId) = sharedPreferences.edit().putLong(USER_ID, userId).apply()

        // Stored as 0 = off, 1 = on, 2 = auto
        var cameraFlashStatus: Flash
            get() {
                // The default of 2 means an unset preference reads as Auto, and so does any stored
                // value other than 0 or 1.
                val flash = sharedPreferences.getInt(FLASHLIGHT_STATUS, 2)
                return if (flash == 0) {
                    Flash.Off
                } else if (flash == 1) {
                    Flash.On
                } else {
                    Flash.Auto
                }
            }
            set(flashStatus) {
                // Anything other than On or Off, Auto included, is stored as 2 and so reads back
                // as Auto.
                val flash = if (flashStatus == Flash.On) {
                    1
                } else if (flashStatus == Flash.Off) {
                    0
                } else {
                    2
                }
                sharedPreferences.edit().putInt(FLASHLIGHT_STATUS, flash).apply()
            }

        /**
         * Defaults to 1 when never set.
         */
        var speechSpeed: Float
            get() = sharedPreferences.getFloat(SPEECH_SPEED, 1F)
            set(speed) = sharedPreferences.edit().putFloat(SPEECH_SPEED, speed).apply()

        /**
         * Defaults to true when never set.
         */
        var speechStatus: Boolean
            get() = sharedPreferences.getBoolean(SPEECH_STATUS, true)
            set(status) = sharedPreferences.edit().putBoolean(SPEECH_STATUS, status).apply()

        var deviceId: String
            get() = sharedPreferences.getString(DEVICE_ID, "") ?: ""
            set(deviceId) = sharedPreferences.edit().putString(DEVICE_ID, deviceId).apply()

        var barcodeStatus: Boolean
            get() = sharedPreferences.getBoolean(BARCODE, true)
            set(status) = sharedPreferences.edit().putBoolean(BARCODE, status).apply()

        /**
         * This and the four filter flags after it all default to true until a value is stored.
         */
        var relatedImagesFilterStatus: Boolean
            get() = sharedPreferences.getBoolean(RELATED_IMAGES_FILTER, true)
            set(status) = sharedPreferences.edit().putBoolean(RELATED_IMAGES_FILTER, status).apply()

        var localResultsFilterStatus: Boolean
            get() = sharedPreferences.getBoolean(LOCAL_RESULTS_FILTER, true)
            set(status) = sharedPreferences.edit().putBoolean(LOCAL_RESULTS_FILTER, status).apply()

        var videosFilterStatus: Boolean
            get() = sharedPreferences.getBoolean(VIDEOS_FILTER, true)
            set(status) = sharedPreferences.edit().putBoolean(VIDEOS_FILTER, status).apply()

        var webSearchFilterStatus: Boolean
            get() = sharedPreferences.getBoolean(WEB_SEARCH_FILTER, true)
            set(status) = sharedPreferences.edit().putBoolean(WEB_SEARCH_FILTER, status).apply()

        var relatedPostsFilterStatus: Boolean
            get() = sharedPreferences.getBoolean(RELATED_POSTS_FILTER, true)
            set(status) = sharedPreferences.edit().putBoolean(RELATED_POSTS_FILTER, status).apply()

        /**
         * Falls back to the device locale's language code, read at call time, so until a value is
         * stored the result follows system language changes.
         */
        var language: String
            get() = sharedPreferences.getString(LANGUAGE, Locale.getDefault().language)
                ?: Locale.getDefault().language
            set(lang) = sharedPreferences.edit().putString(LANGUAGE, lang).apply()

        /**
         * Read-only property; writes go through setUserName.
         */
        val username: String
            get() = sharedPreferences.getString(USERNAME, "") ?: ""

        fun setUserName(username: String) = sharedPreferences.edit().putString(USERNAME, username).apply()

        /**
         * Defaults to false until set.
         */
        var notificationGroupsInited: Boolean
            get() = sharedPreferences.getBoolean(NOTIFICATION_GROUPS_INITED, false)
            set(inited) = sharedPreferences.edit().putBoolean(NOTIFICATION_GROUPS_INITED, inited).apply()

        /**
         * Reads 0 when no post id has been stored.
         */
        var lastFeedPostId: Long
            get() = sharedPreferences.getLong(LAST_FEED_POST_ID, 0L)
            set(postId) = sharedPreferences.edit().putLong(LAST_FEED_POST_ID, postId).apply()
    }
}
