package com.evmeria.camfind.stubs.servers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Message
import android.os.Messenger
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Stands in for Google Play services (the com.google.android.gms app of a device, which Robolectric
 * has not) in its one part that the app's start-up and sign-in need: FCM registration. Firebase
 * InstanceId asks Play services for the push token with a "com.google.iid.TOKEN_REQUEST" broadcast
 * that carries a Messenger and the request's "kid"; this answers on that Messenger with a
 * "com.google.android.c2dm.intent.REGISTRATION" intent whose registration_id is the kid followed
 * by a token made here. Nothing leaves the process.
 */
object PlayServices {

    private const val PACKAGE = "com.google.android.gms"

    /** Installs the stand-in into the application's (Robolectric) device. */
    @JvmStatic
    fun install(app: Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            // Below 12000000 Firebase InstanceId talks to Play services by broadcast, not binding.
            @Suppress("DEPRECATION")
            versionCode = 11_000_000
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val reply = intent.getParcelableExtra<Messenger>("google.messenger") ?: return
                val token = "local-fcm-" + UUID.nameUUIDFromBytes(
                    "${intent.getStringExtra("app_ver")}:${context.packageName}".toByteArray())
                reply.send(Message.obtain().apply {
                    obj = Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", intent.getStringExtra("kid") + token)
                })
            }
        }, IntentFilter("com.google.iid.TOKEN_REQUEST"))
    }
}
