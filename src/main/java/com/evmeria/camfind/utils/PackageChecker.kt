/*
 * Reports whether the Twitter package is installed: getPackageInfo throws NameNotFoundException
 * for an absent package, which becomes false.
 */
package com.evmeria.camfind.utils

import android.content.pm.PackageManager
import com.evmeria.camfind.base.App

object PackageChecker {
    private const val TWITTER_PACKAGE = "com.twitter.android"

    fun isTwitterAppInstalled(): Boolean = try {
        App.applicationContext().packageManager.getPackageInfo(TWITTER_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
