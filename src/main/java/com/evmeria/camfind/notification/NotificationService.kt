/*
 * Turns each Firebase Cloud Messaging data payload into a system notification, and forwards
 * refreshed FCM tokens to the API. For each message the "nt" type first makes sure a channel
 * exists. The same type then selects the channel, the title, how the "iu" image is shown, and
 * whether Approve and Decline actions are attached. The "ri" requester id serves as the
 * notification id and as the base of the action request codes, which ties the posted notification
 * to the cancel call in ActionReceiver. The image is downloaded synchronously inside
 * onMessageReceived, which FirebaseMessagingService invokes off the main thread.
 */
package com.evmeria.camfind.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evmeria.camfind.R
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.SplashActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.net.URL

class NotificationService: FirebaseMessagingService() {
    /**
     * Called when FCM issues a new registration token. Null tokens are ignored.
     */
    override fun onNewToken(token: String?) {
        if (token != null) {
            updateToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Payload keys read below: "nt" is the type, "title" is the body text, "iu" is the image
        // URL and "ri" is the requester id. Any of them may be absent, which gives null.
        val nt = remoteMessage?.data?.get("nt")

        // Must run before notify, because on Android O and later a notification posted to a
        // channel that doesn't exist is not shown.
        createNotificationChannel(notificationManager, nt)

        val intent = Intent(this, SplashActivity::class.java)
        // Combining CLEAR_TASK with NEW_TASK makes a tap restart the app from SplashActivity
        // instead of resuming the existing task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Every message uses request code 0, so all notifications share one PendingIntent. The
        // intent carries no extras, so they all behave the same.
        val notifyPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // The builder's sound applies only below Android O; from O onward the channel's settings
        // decide the sound.
        val soundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification)

        val builder = NotificationCompat.Builder(this, getChanelIdByType(remoteMessage?.data?.get("nt")))
                .setContentText(remoteMessage?.data?.get("title"))
                .setSmallIcon(R.drawable.ic_app_logo)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentIntent(notifyPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
                .setSound(soundUri)

        // Unknown types get the name "default", so those notifications have no title and show only
        // the text.
        if (getChanelNameByType(remoteMessage?.data?.get("nt")) != default_chanel_id){
            builder.setContentTitle(getChanelNameByType(remoteMessage?.data?.get("nt")))
        }

        if (!remoteMessage?.data?.get("iu").isNullOrEmpty()){
            // A bad URL, a failed download or a decode error gives null, and the notification is
            // then posted without an image.
            val image = try {
                val url = URL(remoteMessage?.data?.get("iu"))
                (url.content as InputStream).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }

            // Both branches set the large icon. Only post_created also gets the expanded
            // big-picture style.
            if (getChanelIdByType(remoteMessage?.data?.get("nt")) == user_follow_chanel_id){
                builder.setLargeIcon(image)
            }
            else {
                builder.setLargeIcon(image)
                if (remoteMessage?.data?.get("nt") == post_created){
                    // bigLargeIcon(null) hides the large icon in the expanded view, so the picture
                    // isn't shown twice.
                    builder.setStyle(NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .bigLargeIcon(null))
                }
            }
        }

        // The two broadcasts differ only in extras, which don't count when matching
        // PendingIntents. Request codes derived from the requester id keep them apart, and apart
        // from the pending intents of other requesters' follow requests.
        if (remoteMessage?.data?.get("nt") == user_subscribe){
            val approveIntent = Intent(getBaseContext(), ActionReceiver::class.java )
            val declineIntent = Intent(getBaseContext(), ActionReceiver::class.java )
            approveIntent.putExtra(user_subscribe, "approve")
            // A non-numeric "ri" throws NumberFormatException here, and a missing one stores a
            // null extra.
            approveIntent.putExtra("user_id", if (remoteMessage?.data != null && remoteMessage.data!!["ri"] != null) remoteMessage.data!!["ri"]?.let { Integer.parseInt(it) } else null)
            declineIntent.putExtra(user_subscribe, "decline")
            declineIntent.putExtra("user_id", if (remoteMessage?.data != null && remoteMessage.data!!["ri"] != null) remoteMessage.data!!["ri"]?.let { Integer.parseInt(it) } else null)
            // For example, "ri" = 42 gives requestCode 84, so approve uses 85 and decline uses 86.
            // Requester 43 gets 87 and 88, so the codes never overlap. A missing "ri" gives 0, so
            // approve and decline use 1 and 2.
            val requestCode = (remoteMessage?.data?.get("ri")?.toIntOrNull() ?: 0) * 2
            val approvePendingIntent = PendingIntent.getBroadcast(getBaseContext(), requestCode + 1, approveIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val declinePendingIntent = PendingIntent.getBroadcast(getBaseContext(), requestCode + 2, declineIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            builder
                    .addAction(R.drawable.ic_done, getString(R.string.text_approve), approvePendingIntent)
                    .addAction(R.drawable.ic_do_not_disturb, getString(R.string.text_decline), declinePendingIntent)
                    .setOngoing(true)
        }

        // The sender id doubles as notification id so that ActionReceiver can cancel it
        var notificationId = 0
        if (remoteMessage != null){
            if (remoteMessage.data != null && remoteMessage.data!!["ri"] != null){
                // A non-numeric "ri" throws here. Without "ri" the id stays 0, so each such
                // notification replaces the previous one.
                notificationId = remoteMessage.data!!["ri"]?.let { Integer.parseInt(it) }!!
            }
        }

        notificationManager.notify(notificationId, builder.build())
    }

    private fun updateToken(token: String?) {
        // The result is ignored, so a failed upload is not retried by this method.
        NetworkModule.provideCamFindApi().updateFCMToken(fcm_id = token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            //success
                        },
                        {
                            //error
                        }
                )
    }

    private fun createNotificationChannel(notificationManager: NotificationManager, notificationType: String?) {
        // Skipped below Android O, where channels don't exist, and when a channel with this id is
        // already registered, so the channel is built only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(getChanelIdByType(notificationType)) == null) {
            // IMPORTANCE_HIGH lets these notifications appear as heads-up banners.
            val notificationChannel = NotificationChannel(getChanelIdByType(notificationType), getChanelNameByType(notificationType), NotificationManager.IMPORTANCE_HIGH)

            // The group is looked up by the channel id of the type, both for the check and the
            // assignment.
            if (getChanelGroupId(getChanelIdByType(notificationType)) != default_chanel_id){
                notificationChannel.group = getChanelGroupId(getChanelIdByType(notificationType))
            }

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
