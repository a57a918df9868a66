/*
 * Sets up process-wide services when the application starts. onCreate initializes analytics,
 * date-time support, the Uber, Facebook and Twitter SDKs, the shared image loader and
 * text-to-speech. It then creates notification channel groups and refreshes user data when stored
 * state calls for it. The constructor stores the single App instance in the companion object, so
 * any code running after the application object is built can reach a Context without one being
 * passed in.
 */
package com.evmeria.camfind.base

import android.app.Application
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmeria.camfind.R
import com.evmeria.camfind.notification.MY_PERSONAL_NOTIFCATION_GROUP
import com.evmeria.camfind.notification.NEW_POSTS_GROUP
import com.evmeria.camfind.notification.SYSTEM_GROUP
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.TTSHelper
import com.evmeria.camfind.utils.UserSettings
import com.evmeria.camfind.utils.config
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.uber.sdk.android.core.UberSdk
import net.danlew.android.joda.JodaTimeAndroid

class App : Application() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        instance = this
    }

    companion object {

        /**
         * Set in the constructor. Reading it through applicationContext() before App is
         * constructed throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        fun applicationContext() : App {
            return instance
        }

    }

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        JodaTimeAndroid.init(this)
        // config here is the top-level value imported from utils, not the TwitterConfig declared
        // further down in this method.
        UberSdk.initialize(config)
        FirebaseApp.initializeApp(this)

        // The disk cache holds at most 300 files, and only one size of each image is kept in
        // memory.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(applicationContext)
            .diskCacheFileCount(300)
            .denyCacheImageMultipleSizesInMemory()
            .defaultDisplayImageOptions(DisplayImageOptions.Builder().build())
            .writeDebugLogs()
            .build())
        FacebookSdk.sdkInitialize(applicationContext)

        // Called only so the singleton is created at startup; the returned instance is not kept.
        TTSHelper.getInstance()

        val config = TwitterConfig.Builder(this)
            .twitterAuthConfig(
                TwitterAuthConfig(getString(R.string.twitter_api_id),getString(R.string.twitter_api_secret)))
            .build()
        Twitter.initialize(config)

        // Groups are created only while the stored flag reads false.
        if (!SharedPreferencesHelper.notificationGroupsInited) {
            createNotificationGroups()
        }

        // User data is refreshed only when a non-empty JWT token is stored.
        if(SharedPreferencesHelper.jwtToken != "") {
            UserSettings.getInstance().updateUserData()
        }
    }

    /**
     * Notification channel groups exist only from API 26 (O); on older versions this method does
     * nothing.
     */
    private fun createNotificationGroups() {
        // Create channel groups
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    MY_PERSONAL_NOTIFCATION_GROUP,
                    App.applicationContext().getString(R.string.text_my_personal_notifications)))
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    NEW_POSTS_GROUP,
                    App.applicationContext().getString(R.string.text_new_posts)))
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    SYSTEM_GROUP,
                    App.applicationContext().getString(R.string.text_system)))
        }
    }
}
